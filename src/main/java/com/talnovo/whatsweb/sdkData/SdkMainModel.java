/*
 * Root object of the response returned by APIInterface.doGetListResources, gathering the ad flag,
 * four lists of entries and the JsonData settings object. Gson fills each field from the key named
 * in its @SerializedName; the getters hand back the same list instance held in the field, and the
 * setters replace it.
 */
package com.talnovo.whatsweb.sdkData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SdkMainModel {

    /**
     * The flag arrives as a string, so callers compare its text rather than treat it as a boolean.
     */
    @Expose
    @SerializedName("ads_show_flag")
    private String adsShowFlag;
    /**
     * The list fields start as null and stay null when the response omits the key, so callers must
     * check before iterating; an empty JSON array gives an empty list instead.
     */
    @Expose
    @SerializedName("All_hotlink")
    private List<AllHotlink> allHotlink = null;
    @Expose
    @SerializedName("Accountwise_App")
    private List<AccountwiseApp> accountwiseApp = null;
    @Expose
    @SerializedName("Cross_platform_data")
    private List<CrossPlatformDatum> crossPlatformData = null;
    @Expose
    @SerializedName("json_data")
    private JsonData jsonData;
    @Expose
    @SerializedName("video_ads")
    private List<VideoAd> videoAds = null;

    public String getAdsShowFlag() {
        return adsShowFlag;
    }

    public void setAdsShowFlag(String adsShowFlag) {
        this.adsShowFlag = adsShowFlag;
    }

    public List<AllHotlink> getAllHotlink() {
        return allHotlink;
    }

    public void setAllHotlink(List<AllHotlink> allHotlink) {
        this.allHotlink = allHotlink;
    }

    public List<AccountwiseApp> getAccountwiseApp() {
        return accountwiseApp;
    }

    public void setAccountwiseApp(List<AccountwiseApp> accountwiseApp) {
        this.accountwiseApp = accountwiseApp;
    }

    public List<CrossPlatformDatum> getCrossPlatformData() {
        return crossPlatformData;
    }

    public void setCrossPlatformData(List<CrossPlatformDatum> crossPlatformData) {
        this.crossPlatformData = crossPlatformData;
    }

    public JsonData getJsonData() {
        return jsonData;
    }

    public void setJsonData(JsonData jsonData) {
        this.jsonData = jsonData;
    }

    public List<VideoAd> getVideoAds() {
        return videoAds;
    }

    public void setVideoAds(List<VideoAd> videoAds) {
        this.videoAds = videoAds;
    }

}
