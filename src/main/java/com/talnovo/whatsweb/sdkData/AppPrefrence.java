/*
 * Stores ad-related settings as string values in one private SharedPreferences file named by
 * USER_PREFS, each setting under its own key held in a public String field. The constructor opens
 * that file and creates a single editor, and every setter reuses it to put one value and commit at
 * once, so the value is on disk when the call returns. Each getter reads its key back and, when
 * nothing was stored, returns an empty string, except getAM_AppID, which returns a fixed fallback.
 */
package com.talnovo.whatsweb.sdkData;

import android.content.Context;
import android.content.SharedPreferences;

public class AppPrefrence {
    /**
     * File name shared by every instance; changing it points all accessors at a different store,
     * so values saved under the old name would no longer be read.
     */
    public static final String USER_PREFS = "USER PREFS";
    /**
     * Public, so callers can also read other keys from the same file the accessors below use.
     */
    public SharedPreferences appSharedPref;
    /**
     * Created once per instance; because each setter commits right after its put, no edit is left
     * pending between calls.
     */
    public SharedPreferences.Editor prefEditor;

    public AppPrefrence(Context context) {
        this.appSharedPref = context.getSharedPreferences(USER_PREFS,
                Context.MODE_PRIVATE);
        this.prefEditor = appSharedPref.edit();
    }

    /**
     * Keys are instance fields rather than constants, so getter and setter use whatever string the
     * field holds; here the stored key ("ads_show_flag") differs from the field name.
     */
    public String Ads_On_Off = "ads_show_flag";

    public String getAds_On_Off() {
        // The default for an absent key is an empty string, not null.
        return appSharedPref.getString(Ads_On_Off, "");
    }

    public void setAds_On_Off(String status) {
        // commit() writes synchronously before returning. Passing null as the value removes the
        // key, after which the getter falls back to its default again.
        prefEditor.putString(Ads_On_Off, status).commit();
    }

    /**
     * Flags and priorities are kept as strings too; any meaning or parsing of the value is left to
     * callers.
     */
    public String AM_FB_Priority = "AM_FB_Priority";

    public String getAM_FB_Priority() {
        return appSharedPref.getString(AM_FB_Priority, "");
    }

    public void setAM_FB_Priority(String value) {
        prefEditor.putString(AM_FB_Priority, value).commit();
    }

    public String StartAppAds = "StartAppAds";

    public void setStartAppAds(String value) {
        prefEditor.putString(StartAppAds, value).commit();
    }

    public String getStartAppAds() {
        return appSharedPref.getString(StartAppAds, "");
    }

    /**
     * Keys for the FB settings; each of the seven has a getter and a setter below, and all of them
     * read back with an empty-string default.
     */
    public String FB_AppID = "FB_AppID";
    public String FB_INTERTITIAL = "FB_INTERTITIAL";
    public String FB_Native_Banner_HOME = "FB_Native_Banner_HOME";
    public String FB_NATIVE_BIG_HOME = "FB_NATIVE_BIG_HOME";
    public String FB_RECT_BIG_HOME = "FB_RECT_BIG_HOME";
    public String FB_BANNER_HOME = "FB_BANNER_HOME";
    public String FB_Rewarded_Video = "FB_Rewarded_Video";

    public String getFB_BANNER_HOME() {
        return appSharedPref.getString(FB_BANNER_HOME, "");
    }

    public String getFB_RECT_BIG_HOME() {
        return appSharedPref.getString(FB_RECT_BIG_HOME, "");
    }

    public String getFB_INTERTITIAL() {
        return appSharedPref.getString(FB_INTERTITIAL, "");
    }

    public String getFB_Native_Banner_HOME() {
        return appSharedPref.getString(FB_Native_Banner_HOME, "");
    }

    public String getFB_NATIVE_BIG_HOME() {
        return appSharedPref.getString(FB_NATIVE_BIG_HOME, "");
    }

    public String getFB_Rewarded_Video() {
        return appSharedPref.getString(FB_Rewarded_Video, "");
    }

    public String getFB_AppID() {
        return appSharedPref.getString(FB_AppID, "");
    }

    public void setFB_AppID(String value) {
        prefEditor.putString(FB_AppID, value).commit();
    }

    public void setFB_Rewarded_Video(String value) {
        prefEditor.putString(FB_Rewarded_Video, value).commit();
    }

    public void setFB_BANNER_HOME(String value) {
        prefEditor.putString(FB_BANNER_HOME, value).commit();
    }

    public void setFB_RECT_BIG_HOME(String value) {
        prefEditor.putString(FB_RECT_BIG_HOME, value).commit();
    }

    public void setFB_Native_Banner_HOME(String value) {
        prefEditor.putString(FB_Native_Banner_HOME, value).commit();
    }

    public void setFB_INTERTITIAL(String value) {
        prefEditor.putString(FB_INTERTITIAL, value).commit();
    }

    public void setFB_NATIVE_BIG_HOME(String value) {
        prefEditor.putString(FB_NATIVE_BIG_HOME, value).commit();
    }

    /**
     * Keys for the AM settings; each of the seven has a getter and a setter below.
     */
    public String AM_BETA = "AM_BETA";
    public String AM_AppID = "AM_AppID";
    public String AM_Rewarded_Video = "AM_Rewarded_Video";
    public String AM_Adaptive_Banner = "AM_Adaptive_Banner";
    public String AM_RECT_BIG_HOME = "AM_RECT_BIG_HOME";
    public String AM_INTERTITIAL = "AM_INTERTITIAL";
    public String AM_NATIVE_BIG_HOME = "AM_NATIVE_BIG_HOME";

    public String getAM_Adaptive_Banner() {
        return appSharedPref.getString(AM_Adaptive_Banner, "");
    }

    public String getAM_RECT_BIG_HOME() {
        return appSharedPref.getString(AM_RECT_BIG_HOME, "");
    }

    public String getAM_INTERTITIAL() {
        return appSharedPref.getString(AM_INTERTITIAL, "");
    }

    public String getAM_NATIVE_BIG_HOME() {
        return appSharedPref.getString(AM_NATIVE_BIG_HOME, "");
    }

    public String getAM_Rewarded_Video() {
        return appSharedPref.getString(AM_Rewarded_Video, "");
    }

    /**
     * Unlike every other getter, this one falls back to a fixed built-in identifier when the key
     * is absent, so it yields an empty string only when an empty string was explicitly saved.
     */
    public String getAM_AppID() {
        return appSharedPref.getString(AM_AppID, "ca-app-pub-3940256099942544~3347511713");
    }

    public void setAM_Rewarded_Video(String value) {
        prefEditor.putString(AM_Rewarded_Video, value).commit();
    }

    public void setAM_AppID(String value) {
        prefEditor.putString(AM_AppID, value).commit();
    }

    public void setAM_Adaptive_Banner(String value) {
        prefEditor.putString(AM_Adaptive_Banner, value).commit();
    }

    public void setAM_RECT_BIG_HOME(String value) {
        prefEditor.putString(AM_RECT_BIG_HOME, value).commit();
    }

    public void setAM_INTERTITIAL(String value) {
        prefEditor.putString(AM_INTERTITIAL, value).commit();
    }

    public void setAM_NATIVE_BIG_HOME(String value) {
        prefEditor.putString(AM_NATIVE_BIG_HOME, value).commit();
    }


    public String getAM_BETA() {
        return appSharedPref.getString(AM_BETA, "");
    }

    /**
     * Same write path as the other setters: one key, committed immediately.
     */
    public void setAM_BETA(String value) {
        prefEditor.putString(AM_BETA, value).commit();
    }
}
