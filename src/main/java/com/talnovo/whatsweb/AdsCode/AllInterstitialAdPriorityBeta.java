/*
 * Loads and shows one full-screen ad at a time, picking among a Facebook interstitial, a native-ad
 * dialog, an AdMob app-open ad and an in-app SDK ad dialog in an order set by the stored priority
 * preference ("FB" or "AM"). LoadInterstitialAd starts with the first configured source, and the
 * Facebook, native and AdMob failure callbacks move on to the next one. ShowInterstitialAd later
 * shows whichever source is ready, and each close path reloads the next ad and then calls the
 * caller's listener. All state is held in static fields shared across calls (context, loaded ads,
 * FinishTag and two flags), so a Load must come before a Show. ChangeActivityWithAds wraps Show
 * with screen navigation.
 */
package com.talnovo.whatsweb.AdsCode;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;

import com.facebook.FacebookSdk;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.talnovo.whatsweb.R;
import com.talnovo.whatsweb.sdkData.AppPrefrence;
import com.talnovo.whatsweb.sdkData.Common;

import java.util.Date;

public class AllInterstitialAdPriorityBeta {

    /**
     * Created by loadFBInterstitialAd and reused across calls; ShowInterstitialAd shows it only
     * when isAdLoaded reports true.
     */
    private static com.facebook.ads.InterstitialAd ANInterstitialAd;
    /**
     * Context from the latest Load or Show call; loaders and the dismissal callbacks use it to
     * reload, so it must stay an Activity.
     */
    private static Context mContext;
    /**
     * FBCreateLoadedFlag is set when a load cycle starts and cleared when an ad is shown or no
     * source is left; while it is true, LoadInterstitialAd starts nothing new. FBCreateRequestFlag
     * is true while a request is outstanding, and the navigation helpers skip the ad while it is
     * set.
     */
    public static boolean FBCreateLoadedFlag = false,FBCreateRequestFlag = false;
    private static AppPrefrence appPrefrence;
    private static onInterstitialAdsClose adsListener;
    /**
     * Caller's tag, kept in a field because the asynchronous close callbacks read it later; the
     * value "Fail" stops the reload and listener call after a close.
     */
    private static String FinishTag = "";
    private static AppOpenAd.AppOpenAdLoadCallback loadCallback;
    /**
     * App-open ad handed over by the AdMob load callback; it is cleared on dismissal so
     * isAdAvailable turns false until the next load.
     */
    private static AppOpenAd openAd = null;
    private static FullScreenContentCallback fullScreenContentCallback;

    /**
     * Starts one ad load cycle. An empty stored ad id means that source is not configured and is
     * skipped. With priority "FB" the order is Facebook interstitial, native dialog, AdMob
     * app-open, SDK ad; with "AM" it is AdMob, Facebook, native, SDK. For example, under "AM" with
     * an empty AdMob id and a set Facebook id, loadFBInterstitialAd runs. Any other priority value
     * only tries the SDK ad and leaves both flags untouched.
     */
    public static void LoadInterstitialAd(Context context,String finishTag) {
        mContext = context;
        appPrefrence = new AppPrefrence(mContext);
        // The whole method does nothing unless the ads switch preference is "on", ignoring case.
        if (appPrefrence.getAds_On_Off().equalsIgnoreCase("on")) {
            MobileAds.initialize(mContext, appPrefrence.getAM_AppID());
            FacebookSdk.setApplicationId(appPrefrence.getFB_AppID());
            FacebookSdk.sdkInitialize(context);
            // The context is cast to Activity here, so callers must pass an Activity.
            com.facebook.appevents.AppEventsLogger.activateApp(((Activity)mContext).getApplication());
            AdSettings.addTestDevice(AllAdsKeyPlace.TestDeviceFB);
            if (appPrefrence.getAM_FB_Priority().equalsIgnoreCase("FB")){
                // Stops a second load while an ad from the current cycle is still pending or
                // unshown.
                if (FBCreateLoadedFlag == false){
                    Log.e("Ads","FB Req");
                    // Tag and flags are set before the asynchronous load starts, so its callbacks
                    // see the new values.
                    FinishTag = finishTag;
                    FBCreateLoadedFlag = true;
                    FBCreateRequestFlag = true;
                    if (!appPrefrence.getFB_INTERTITIAL().equals("")){
                        loadFBInterstitialAd();
                    }else if (!appPrefrence.getFB_NATIVE_BIG_HOME().equals("")){
                        LoadNativeInterstitialAd();
                    }else if (!appPrefrence.getAM_BETA().equals("")) {
                        displayAdMobInAd();
                    }else {
                        if (Common.sdkAdData != null && Common.sdkAdData.size() != 0){
                            LoadSDKInterstitialAd();
                        }else {
                            // No source is configured, so both flags are reset and the next call
                            // can try again.
                            FBCreateLoadedFlag = false;
                            FBCreateRequestFlag = false;
                        }
                    }
                }
            }else if (appPrefrence.getAM_FB_Priority().equalsIgnoreCase("AM")){
                if (FBCreateLoadedFlag == false){
                    Log.e("Ads","FB Req");
                    FinishTag = finishTag;
                    FBCreateLoadedFlag = true;
                    FBCreateRequestFlag = true;
                    if (!appPrefrence.getAM_BETA().equals("")) {
                        displayAdMobInAd();
                    }else if (!appPrefrence.getFB_INTERTITIAL().equals("")){
                        loadFBInterstitialAd();
                    }else if (!appPrefrence.getFB_NATIVE_BIG_HOME().equals("")){
                        LoadNativeInterstitialAd();
                    }else {
                        if (Common.sdkAdData != null && Common.sdkAdData.size() != 0){
                            LoadSDKInterstitialAd();
                        }else {
                            FBCreateLoadedFlag = false;
                            FBCreateRequestFlag = false;
                        }
                    }
                }
            }else {
                // No flags are set on this path, so ShowInterstitialAd takes its branch for when
                // no load cycle is pending.
                if (Common.sdkAdData != null && Common.sdkAdData.size() != 0){
                    LoadSDKInterstitialAd();
                }
            }
        }
    }

/*********<-- All Ads Load -->***************/
    private static void loadFBInterstitialAd(){
        // Requests a Facebook interstitial using the stored placement id, with listener callbacks
        // that drive dismissal and fallback.
        ANInterstitialAd = new com.facebook.ads.InterstitialAd(mContext, appPrefrence.getFB_INTERTITIAL());
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // After the user closes the ad, the next ad is loaded before the caller is told,
                // so an ad is ready for the following Show.
                if (!FinishTag.equals("Fail")) {
                    LoadInterstitialAd(mContext,FinishTag);
                    adsListener.onAdsClose();
                }
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // On error the fallback depends on priority. Under "AM", AdMob was already tried
                // first, so only native and then SDK remain. Under "FB", the order is native, then
                // AdMob, then SDK.
                if (appPrefrence.getAM_FB_Priority().equalsIgnoreCase("AM")){
                    if (!appPrefrence.getFB_NATIVE_BIG_HOME().equals("")){
                        LoadNativeInterstitialAd();
                    }else {
                        if (Common.sdkAdData != null && Common.sdkAdData.size() != 0){
                            LoadSDKInterstitialAd();
                        }else {
                            FBCreateLoadedFlag = false;
                            FBCreateRequestFlag = false;
                        }
                    }
                }else {
                    if (!appPrefrence.getFB_NATIVE_BIG_HOME().equals("")){
                        LoadNativeInterstitialAd();
                    }else if (!appPrefrence.getAM_BETA().equals("")) {
                        displayAdMobInAd();
                    }else {
                        if (Common.sdkAdData != null && Common.sdkAdData.size() != 0){
                            LoadSDKInterstitialAd();
                        }else {
                            FBCreateLoadedFlag = false;
                            FBCreateRequestFlag = false;
                        }
                    }
                }
            }
            @Override
            public void onAdLoaded(Ad ad) {
                // Only the request flag is cleared; FBCreateLoadedFlag stays true so
                // ShowInterstitialAd enters its loaded branch.
                FBCreateRequestFlag = false;
            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }

            @Override
            public void onAdClicked(Ad ad) {

            }
        };
        ANInterstitialAd.loadAd(
                ANInterstitialAd.buildLoadAdConfig()
                        .withAdListener(interstitialAdListener)
                        .build());
    }

    /**
     * Loads an AdMob app-open ad under the stored beta unit id, in place of an interstitial.
     * Exceptions thrown while building or starting the request are only printed.
     */
    private static void displayAdMobInAd() {
        try {
            loadCallback =
                    new AppOpenAd.AppOpenAdLoadCallback() {
                        @Override
                        public void onAppOpenAdLoaded(AppOpenAd ad) {
                            openAd = ad;
                            // The load time feeds the four-hour freshness check in isAdAvailable.
                            loadTime = (new Date()).getTime();
                            FBCreateRequestFlag = false;
                        }

                        @Override
                        public void onAppOpenAdFailedToLoad(LoadAdError loadAdError) {
                            Log.e("AdmobBeta","Error- "+loadAdError.toString());
                            // Under "AM", AdMob came first, so Facebook, native and SDK are tried
                            // next. Under "FB", Facebook and native were already tried before
                            // AdMob, so only the SDK ad remains.
                            if (appPrefrence.getAM_FB_Priority().equalsIgnoreCase("AM")){
                                if (!appPrefrence.getFB_INTERTITIAL().equals("")) {
                                    loadFBInterstitialAd();
                                }else if (!appPrefrence.getFB_NATIVE_BIG_HOME().equals("")){
                                    LoadNativeInterstitialAd();
                                }else {
                                    if (Common.sdkAdData != null && Common.sdkAdData.size() != 0){
                                        LoadSDKInterstitialAd();
                                    }else {
                                        FBCreateLoadedFlag = false;
                                        FBCreateRequestFlag = false;
                                    }
                                }

                            }else {
                                if (Common.sdkAdData != null && Common.sdkAdData.size() != 0){
                                    LoadSDKInterstitialAd();
                                }else {
                                    FBCreateLoadedFlag = false;
                                    FBCreateRequestFlag = false;
                                }
                            }
                        }
                    };
            AdRequest request = new AdRequest.Builder().addTestDevice(AllAdsKeyPlace.TestDeviceID).build();
            // Requests a portrait app-open ad; the result arrives through loadCallback.
            AppOpenAd.load(
                    mContext,
                    appPrefrence.getAM_BETA(),
                    request,
                    AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
                    loadCallback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


/*********<-- All Ads Show -->***************/
    private static void OurThemeAd(Context mContext) {
        // Shows the in-app SDK ad when SDK ad data exists; otherwise, unless the tag is "Fail", it
        // reloads and tells the caller at once, so navigation is not held up.
        if (Common.sdkAdData != null && Common.sdkAdData.size() != 0){
            ShowSDKInterstitialAd();
        }else if (!FinishTag.equals("Fail")) {
            LoadInterstitialAd(mContext,FinishTag);
            adsListener.onAdsClose();
        }
    }
    /**
     * Shows whatever the last load cycle produced. The checks run in this order: a loaded Facebook
     * interstitial, a native ad flagged ready, a fresh AdMob app-open ad not already showing, and
     * then the SDK ad or an immediate close. If no cycle is pending (FBCreateLoadedFlag false), it
     * goes straight to the SDK ad or to the close path. The listener is stored in a static field,
     * so a later Show replaces it.
     */
    public static void ShowInterstitialAd(Context context,String finishTag,onInterstitialAdsClose interstitialAdsListener) {
        mContext = context;
        if (FBCreateLoadedFlag) {
            try {
                adsListener = interstitialAdsListener;
                if (ANInterstitialAd != null && ANInterstitialAd.isAdLoaded()) {
                    try{
                        // A blocking "Loading Ads" dialog runs for 1500 ms before the Facebook ad
                        // appears; it cannot be dismissed by touch or back.
                        final ProgressDialog progressDialog = new ProgressDialog(mContext);
                        progressDialog.setMessage("Loading Ads....");
                        progressDialog.setCanceledOnTouchOutside(false);
                        progressDialog.setCancelable(false);
                        progressDialog.show();
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                try {
                                    progressDialog.dismiss();
                                    FinishTag = finishTag;
                                    ANInterstitialAd.show();
                                    // Cleared only after show(), so the reload in
                                    // onInterstitialDismissed can start a fresh cycle.
                                    FBCreateLoadedFlag = false;
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }, 1500);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }else {
                    // A value of 1 marks a native ad as ready for ShowNativeInterstitialAd.
                    if (AllAdsKeyPlace.NativeAddLoaded == 1) {
                        FinishTag = finishTag;
                        FBCreateLoadedFlag = false;
                        ShowNativeInterstitialAd();
                    } else {
                        if (!isShowingAd && isAdAvailable()) {
                            FBCreateLoadedFlag = false;
                            FinishTag = finishTag;
                            if (!isShowingAd && isAdAvailable()) {
                                fullScreenContentCallback =
                                        new FullScreenContentCallback() {
                                            @Override
                                            public void onAdDismissedFullScreenContent() {
                                                // Clearing the ad and the showing flag makes
                                                // isAdAvailable false, so the reload can fetch a new
                                                // app-open ad.
                                                openAd = null;
                                                isShowingAd = false;
                                                if (!FinishTag.equals("Fail")) {
                                                    LoadInterstitialAd(mContext,FinishTag);
                                                    adsListener.onAdsClose();
                                                }
                                            }

                                            @Override
                                            public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
                                                if (!FinishTag.equals("Fail")) {
                                                    LoadInterstitialAd(mContext,FinishTag);
                                                    adsListener.onAdsClose();
                                                }
                                            }

                                            @Override
                                            public void onAdShowedFullScreenContent() {
                                                isShowingAd = true;
                                            }
                                        };
                                // Needs an Activity context, since the context is cast here.
                                openAd.show((Activity) mContext, fullScreenContentCallback);
                            } else {
                                if (!FinishTag.equals("Fail")) {
                                    LoadInterstitialAd(mContext,FinishTag);
                                    adsListener.onAdsClose();
                                }
                            }
                        } else {
                            FBCreateLoadedFlag = false;
                            FinishTag = finishTag;
                            OurThemeAd(mContext);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // No load cycle is pending, so the only option is the SDK ad; otherwise the caller is
            // released at once.
            adsListener = interstitialAdsListener;
            if (Common.sdkAdData != null && Common.sdkAdData.size() != 0){
                FBCreateLoadedFlag = false;
                FinishTag = finishTag;
                OurThemeAd(mContext);
            }else {
                FBCreateLoadedFlag = false;
                FinishTag = finishTag;
                // The close paths skip the listener when the tag is "Fail", so a "Fail" tag means
                // the caller's onAdsClose never runs.
                if (!finishTag.equals("Fail")) {
                    LoadInterstitialAd(mContext,FinishTag);
                    adsListener.onAdsClose();
                }
            }
        }
    }

/*********<-- Admob Show Check Code -->***************/
    private static boolean isShowingAd = false;
    private static long loadTime = 0;
    /**
     * True only when an app-open ad is held and was loaded under four hours ago. For example, an
     * ad loaded three hours back is available, and one loaded five hours back is not.
     */
    public static boolean isAdAvailable() {
        return openAd != null && wasLoadTimeLessThanNHoursAgo(4);
    }
    private static boolean wasLoadTimeLessThanNHoursAgo(long numHours) {
        // Elapsed milliseconds since the last AdMob load; four hours is 4 × 3,600,000 = 14,400,000
        // ms.
        long dateDifference = (new Date()).getTime() - loadTime;
        long numMilliSecondsPerHour = 3600000;
        return (dateDifference < (numMilliSecondsPerHour * numHours));
    }


/*********<-- Change Screen Code With Ads -->***************/
    public static void ChangeActivityWithAds(final Activity SourceActivity, final Class DestinationClass, final String finishTag) {
        // Opens DestinationClass after an ad closes, or opens it at once with no ad while a load
        // request is still outstanding. The source is finished only for the exact tags "true",
        // "True" or "TRUE", so "tRuE" leaves it open.
        if (!FBCreateRequestFlag) {
            ShowInterstitialAd(SourceActivity, finishTag, new onInterstitialAdsClose() {
                @Override
                public void onAdsClose() {
                    Intent i = new Intent(SourceActivity, DestinationClass);
                    SourceActivity.startActivity(i);
                    if (finishTag.equals("true") || finishTag.equals("True") || finishTag.equals("TRUE")) {
                        SourceActivity.finish();
                    }
                }
            });
        }else {
            Intent i = new Intent(SourceActivity, DestinationClass);
            SourceActivity.startActivity(i);
            if (finishTag.equals("true") || finishTag.equals("True") || finishTag.equals("TRUE")) {
                SourceActivity.finish();
            }
        }
    }

    /**
     * Shows a ready ad with tag "false" and a listener that does nothing; it is skipped while a
     * request is outstanding.
     */
    public static void ShowAdsOnCreate(final Context SourceActivity) {
        if (!FBCreateRequestFlag) {
            ShowInterstitialAd(SourceActivity, "false", new onInterstitialAdsClose() {
                @Override
                public void onAdsClose() {
                }
            });
        }
    }

/*********<-- Native And SDK Ads Load/Show -->***************/
    private static void LoadNativeInterstitialAd(){
        // Builds a native-ad dialog only to receive its load callbacks; it is not shown here.
        // ShowNativeInterstitialAd later builds a fresh dialog.
        try {
            NativeAdsInterstitialAds interstitialAds = new NativeAdsInterstitialAds(mContext, R.style.interstitial_full_screen_theme);
            interstitialAds.setCanceledOnTouchOutside(false);
            interstitialAds.setAnimationEnable(true);
            interstitialAds.setOnAdsListener(new NativeAdsInterstitialAds.OnAdsListener() {
                @Override
                public void onAddLoadedListener() {
                    FBCreateRequestFlag = false;
                }

                @Override
                public void onAddErrorListener() {
                    // Under "FB", Facebook was tried before native, so AdMob comes next and then
                    // SDK. Under "AM", AdMob and Facebook were tried earlier, so only SDK remains.
                    if (appPrefrence.getAM_FB_Priority().equalsIgnoreCase("FB")){
                        if (!appPrefrence.getAM_BETA().equals("")) {
                            displayAdMobInAd();
                        }else {
                            if (Common.sdkAdData != null && Common.sdkAdData.size() != 0){
                                LoadSDKInterstitialAd();
                            }else {
                                FBCreateLoadedFlag = false;
                                FBCreateRequestFlag = false;
                            }
                        }
                    }else {
                        if (Common.sdkAdData != null && Common.sdkAdData.size() != 0){
                            LoadSDKInterstitialAd();
                        }else {
                            FBCreateLoadedFlag = false;
                            FBCreateRequestFlag = false;
                        }
                    }
                }
            });
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    /**
     * Builds and shows a native-ad dialog. Closing it by the close button or by releasing back
     * clears the ready mark, destroys the shared native ad if it is loaded, and then reloads and
     * notifies the caller unless the tag is "Fail".
     */
    private static void ShowNativeInterstitialAd(){
        try{
            final NativeAdsInterstitialAds interstitialAds = new NativeAdsInterstitialAds(mContext, R.style.interstitial_full_screen_theme);
            interstitialAds.setCanceledOnTouchOutside(false);
            interstitialAds.setAnimationEnable(true);
            interstitialAds.setOnAdsListener(new NativeAdsInterstitialAds.OnAdsListener() {
                @Override
                public void onAddLoadedListener() {
                    FBCreateRequestFlag = false;
                }

                @Override
                public void onAddErrorListener() {
                    FBCreateRequestFlag = false;
                }
            });
            interstitialAds.setOnCloseListener(new NativeAdsInterstitialAds.OnCloseListener() {
                @Override
                public void onAdsCloseClick() {
                    interstitialAds.dismiss();
                    // Resetting the mark stops the next Show from picking a native ad that has
                    // been destroyed.
                    AllAdsKeyPlace.NativeAddLoaded = 0;
                    if (NativeAdsInterstitialAds.nativeAd.isAdLoaded()) {
                        NativeAdsInterstitialAds.nativeAd.destroy();
                    }
                    if (!FinishTag.equals("Fail")) {
                        LoadInterstitialAd(mContext,FinishTag);
                        adsListener.onAdsClose();
                    }
                }
            });
            interstitialAds.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_UP)) {
                        interstitialAds.dismiss();
                        AllAdsKeyPlace.NativeAddLoaded = 0;
                        if (NativeAdsInterstitialAds.nativeAd.isAdLoaded()) {
                            NativeAdsInterstitialAds.nativeAd.destroy();
                        }
                        if (!FinishTag.equals("Fail")) {
                            LoadInterstitialAd(mContext,FinishTag);
                            adsListener.onAdsClose();
                        }
                    }
                    // Returns false, so the key event still goes on to the dialog's default
                    // handling.
                    return false;
                }
            });
            interstitialAds.show();
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    /**
     * Clears the request flag before building the dialog, so navigation is never held back by an
     * SDK load. FBCreateLoadedFlag stays true, so ShowInterstitialAd falls through to OurThemeAd
     * for this source.
     */
    private static void LoadSDKInterstitialAd(){
        try {
            FBCreateRequestFlag = false;
            SDKFullScreenAds interstitialAds = new SDKFullScreenAds(mContext, R.style.interstitial_full_screen_theme);
            interstitialAds.setCanceledOnTouchOutside(false);
            interstitialAds.setAnimationEnable(true);
            interstitialAds.setOnAdsListener(new SDKFullScreenAds.OnAdsListener() {
                @Override
                public void onAddLoadedListener() {
                    FBCreateRequestFlag = false;
                }

                @Override
                public void onAddErrorListener() {
                    FBCreateRequestFlag = false;
                }
            });
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    /**
     * Shows the in-app SDK ad dialog. The close button or releasing back dismisses it, then
     * reloads and notifies the caller unless the tag is "Fail".
     */
    private static void ShowSDKInterstitialAd(){
        try{
            final SDKFullScreenAds interstitialAds = new SDKFullScreenAds(mContext, R.style.interstitial_full_screen_theme);
            interstitialAds.setCanceledOnTouchOutside(false);
            interstitialAds.setAnimationEnable(true);
            interstitialAds.setOnAdsListener(new SDKFullScreenAds.OnAdsListener() {
                @Override
                public void onAddLoadedListener() {
                    FBCreateRequestFlag = false;
                }

                @Override
                public void onAddErrorListener() {
                    FBCreateRequestFlag = false;
                }
            });
            interstitialAds.setOnCloseListener(new SDKFullScreenAds.OnCloseListener() {
                @Override
                public void onAdsCloseClick() {
                    interstitialAds.dismiss();
                    if (!FinishTag.equals("Fail")) {
                        LoadInterstitialAd(mContext,FinishTag);
                        adsListener.onAdsClose();
                    }
                }
            });
            interstitialAds.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    // Acting only on ACTION_UP makes one back press close the dialog once, not
                    // again on key down.
                    if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_UP)) {
                        interstitialAds.dismiss();
                        if (!FinishTag.equals("Fail")) {
                            LoadInterstitialAd(mContext,FinishTag);
                            adsListener.onAdsClose();
                        }
                    }
                    return false;
                }
            });
            interstitialAds.show();
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }
}
