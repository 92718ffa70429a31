/*
 * Preloads one full-screen interstitial and shows it when the app moves between screens. The ad
 * comes from Facebook Audience Network, AdMob, a Facebook native ad dialog or an in-app SDK ad
 * dialog. LoadInterstitialAd reads the on/off switch, the priority and the unit ids from
 * AppPrefrence and starts a loader chain. The failure callbacks of the Facebook, AdMob and native
 * loaders fall through to the next source in the priority order. All state is static:
 * FBCreateLoadedFlag marks a chain started but not yet shown, FBCreateRequestFlag marks a request
 * in flight, and FinishTag and adsListener carry the caller's tag and callback to the close
 * handlers. ShowInterstitialAd shows the first ready source; on close, unless the tag is "Fail",
 * the handlers start the next preload and then call the listener.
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

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.talnovo.whatsweb.R;
import com.talnovo.whatsweb.sdkData.AppPrefrence;
import com.talnovo.whatsweb.sdkData.Common;

public class AllInterstitialAdPriority0 {

    /**
     * Tag from the latest load or show call. Close handlers compare it with "Fail" to decide
     * whether to reload and notify, and pass it into the next LoadInterstitialAd.
     */
    private static String FinishTag = "";

    /**
     * True from the start of a load chain until a show consumes it, or until every source turns
     * out to be unavailable. While it is true, LoadInterstitialAd starts no new chain.
     * ShowInterstitialAd reads it to decide whether a network ad might be ready.
     */
    public static boolean FBCreateLoadedFlag = false;
    /**
     * True while a load request is pending. Load callbacks clear it, and so does running out of
     * sources. ChangeActivityWithAds and ShowAdsOnCreate show nothing while it is true.
     */
    public static boolean FBCreateRequestFlag = false;

    private static InterstitialAd AMInterstitial;
    private static com.facebook.ads.InterstitialAd ANInterstitialAd;

    /**
     * Context from the most recent load or show call, used by every loader and dialog.
     * LoadInterstitialAd casts it to Activity, so it must be an Activity there.
     */
    private static Context mContext;
    private static AppPrefrence appPrefrence;
    /**
     * Callback from the latest ShowInterstitialAd call. It runs after an ad closes, or at once
     * when nothing can be shown.
     */
    private static onInterstitialAdsClose adsListener;

    /**
     * Builds the fallback chain from preferences. An empty unit id skips that source. Priority
     * "FB" tries Facebook interstitial, native, AdMob, then SDK. "AM" tries AdMob, Facebook
     * interstitial, native, then SDK. Any other value goes straight to the SDK dialog and leaves
     * both flags alone.
     */
    public static void LoadInterstitialAd(final Context context, String finishTag) {

        mContext = context;
        appPrefrence = new AppPrefrence(mContext);

        // The compare ignores case, so "ON" also enables ads. Any other value makes the whole
        // method do nothing.
        if (appPrefrence.getAds_On_Off().equalsIgnoreCase("on")) {
            MobileAds.initialize(mContext, appPrefrence.getAM_AppID());

            com.facebook.FacebookSdk.setApplicationId(appPrefrence.getFB_AppID());
            com.facebook.FacebookSdk.sdkInitialize(mContext);
            // This cast is the reason the context passed in must be an Activity.
            AppEventsLogger.activateApp(((Activity) mContext).getApplication());
            AdSettings.addTestDevice(AllAdsKeyPlace.TestDeviceFB);

            if (appPrefrence.getAM_FB_Priority().equalsIgnoreCase("FB")) {
                // Prevents a second call before a show from starting a parallel chain. Because of
                // this, finishTag is recorded only when a new chain actually starts.
                if (!FBCreateLoadedFlag) {
                    Log.e("Ads", "FB Req");
                    FinishTag = finishTag;

                    // Both flags are set before the loader runs, because loader callbacks clear
                    // them later.
                    FBCreateLoadedFlag = true;
                    FBCreateRequestFlag = true;
                    if (!appPrefrence.getFB_INTERTITIAL().equals("")) {
                        loadFBInterstitialAd();
                    } else if (!appPrefrence.getFB_NATIVE_BIG_HOME().equals("")) {
                        LoadNativeInterstitialAd();
                    } else if (!appPrefrence.getAM_INTERTITIAL().equals("")) {
                        displayAdMobInAd();
                    } else {
                        if (Common.sdkAdData != null && Common.sdkAdData.size() != 0) {
                            LoadSDKInterstitialAd();
                        } else {
                            // No source is configured, so both flags are cleared. A later show
                            // then takes the no-ad path, and a later load can try again.
                            FBCreateLoadedFlag = false;
                            FBCreateRequestFlag = false;
                        }
                    }
                }

            } else if (appPrefrence.getAM_FB_Priority().equalsIgnoreCase("AM")) {
                // Same guard and flag handling as the FB branch, only with AdMob tried first.
                if (!FBCreateLoadedFlag) {
                    Log.e("Ads", "FB Req");
                    FinishTag = finishTag;

                    FBCreateLoadedFlag = true;
                    FBCreateRequestFlag = true;
                    if (!appPrefrence.getAM_INTERTITIAL().equals("")) {
                        displayAdMobInAd();
                    } else if (!appPrefrence.getFB_INTERTITIAL().equals("")) {
                        loadFBInterstitialAd();
                    } else if (!appPrefrence.getFB_NATIVE_BIG_HOME().equals("")) {
                        LoadNativeInterstitialAd();
                    } else {
                        if (Common.sdkAdData != null && Common.sdkAdData.size() != 0) {
                            LoadSDKInterstitialAd();
                        } else {
                            FBCreateLoadedFlag = false;
                            FBCreateRequestFlag = false;
                        }
                    }
                }
            } else {
                // Unknown priority: the SDK dialog is used alone, and no flags are touched.
                if (Common.sdkAdData != null && Common.sdkAdData.size() != 0) {
                    LoadSDKInterstitialAd();
                }
            }
        }
    }

    /**
     * Creates a new Facebook interstitial for the stored unit id. The ad is only loaded here;
     * ShowInterstitialAd displays it later.
     */
    private static void loadFBInterstitialAd() {

        ANInterstitialAd = new com.facebook.ads.InterstitialAd(mContext, appPrefrence.getFB_INTERTITIAL());
        // Create listeners for the Interstitial Ad
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial ad displayed callback

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback
                if (!FinishTag.equals("Fail")) {
                    // The next preload starts before the caller's callback runs. The show path has
                    // already cleared FBCreateLoadedFlag, so this call does begin a new chain.
                    LoadInterstitialAd(mContext, FinishTag);
                    adsListener.onAdsClose();
                }
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Under "AM" priority, AdMob was tried before Facebook, so AdMob is skipped here
                // and the chain cannot loop back to it. It continues with native, then SDK. Under
                // any other priority it goes native, then AdMob, then SDK.
                if (appPrefrence.getAM_FB_Priority().equalsIgnoreCase("AM")) {
                    if (!appPrefrence.getFB_NATIVE_BIG_HOME().equals("")) {
                        LoadNativeInterstitialAd();
                    } else {
                        if (Common.sdkAdData != null && Common.sdkAdData.size() != 0) {
                            LoadSDKInterstitialAd();
                        } else {
                            FBCreateLoadedFlag = false;
                            FBCreateRequestFlag = false;
                        }
                    }
                } else {
                    if (!appPrefrence.getFB_NATIVE_BIG_HOME().equals("")) {
                        LoadNativeInterstitialAd();
                    } else if (!appPrefrence.getAM_INTERTITIAL().equals("")) {
                        displayAdMobInAd();
                    } else {
                        if (Common.sdkAdData != null && Common.sdkAdData.size() != 0) {
                            LoadSDKInterstitialAd();
                        } else {
                            FBCreateLoadedFlag = false;
                            FBCreateRequestFlag = false;
                        }
                    }
                }
            }

            @Override
            public void onAdLoaded(Ad ad) {

                // Only the pending flag clears. FBCreateLoadedFlag stays true so
                // ShowInterstitialAd can pick this ad.
                FBCreateRequestFlag = false;
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        };

        ANInterstitialAd.loadAd(
                ANInterstitialAd.buildLoadAdConfig()
                        .withAdListener(interstitialAdListener)
                        .build());

    }

    /**
     * Loads the AdMob interstitial but does not show it; ShowInterstitialAd shows it later. Errors
     * while building the ad are only printed. The second try block then catches a failed loadAd on
     * a null ad.
     */
    private static void displayAdMobInAd() {

        try {
            AMInterstitial = new InterstitialAd(mContext);
            AMInterstitial.setAdUnitId(appPrefrence.getAM_INTERTITIAL());

        } catch (NullPointerException e1) {
            e1.printStackTrace();

        } catch (Exception e) {
            e.printStackTrace();
        }

        // The request registers the test device id kept in AllAdsKeyPlace.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(AllAdsKeyPlace.TestDeviceID)
                .build();

        try {
            AMInterstitial.loadAd(adRequest);
            AMInterstitial.setAdListener(new AdListener() {

                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    if (!FinishTag.equals("Fail")) {
                        LoadInterstitialAd(mContext, FinishTag);
                        adsListener.onAdsClose();
                    }
                }

                @Override
                public void onAdFailedToLoad(int i) {
                    super.onAdFailedToLoad(i);

                    // Under "AM", AdMob came first, so the chain continues with Facebook, native,
                    // then SDK. Under "FB", AdMob was reached only after Facebook and native
                    // failed, so only the SDK dialog remains.
                    if (appPrefrence.getAM_FB_Priority().equalsIgnoreCase("AM")) {
                        if (!appPrefrence.getFB_INTERTITIAL().equals("")) {
                            loadFBInterstitialAd();
                        } else if (!appPrefrence.getFB_NATIVE_BIG_HOME().equals("")) {
                            LoadNativeInterstitialAd();
                        } else {
                            if (Common.sdkAdData != null && Common.sdkAdData.size() != 0) {
                                LoadSDKInterstitialAd();
                            } else {
                                FBCreateLoadedFlag = false;
                                FBCreateRequestFlag = false;
                            }
                        }
                    } else {
                        if (Common.sdkAdData != null && Common.sdkAdData.size() != 0) {
                            LoadSDKInterstitialAd();
                        } else {
                            FBCreateLoadedFlag = false;
                            FBCreateRequestFlag = false;
                        }
                    }
                }

                @Override
                public void onAdLeftApplication() {
                    super.onAdLeftApplication();
                }

                @Override
                public void onAdOpened() {
                    super.onAdOpened();
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    // Loaded: the request is no longer pending, and FBCreateLoadedFlag stays set
                    // for the show path.
                    FBCreateRequestFlag = false;
                }

            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Last resort when no network ad is ready. It shows the SDK dialog if SDK ad data exists.
     * Otherwise it skips the ad: unless the tag is "Fail", it starts a reload and calls the
     * listener at once.
     */
    private static void OurThemeAd(final Context context) {

        if (Common.sdkAdData != null && Common.sdkAdData.size() != 0) {
            ShowSDKInterstitialAd();
        } else if (!FinishTag.equals("Fail")) {
            LoadInterstitialAd(mContext, FinishTag);
            adsListener.onAdsClose();
        }
    }

    /**
     * Shows the first ready source in this order: Facebook interstitial, native dialog (when
     * NativeAddLoaded is 1), AdMob interstitial, then OurThemeAd. If no chain is active, it goes
     * straight to the SDK dialog or the immediate callback. Each branch clears FBCreateLoadedFlag,
     * so the reload done by the close handlers can start a fresh chain.
     */
    public static void ShowInterstitialAd(Context context, final String finishTag, onInterstitialAdsClose listener) {
        mContext = context;

        if (FBCreateLoadedFlag) {
            try {
                adsListener = listener;

                // A Facebook ad is shown after a 1500 ms non-cancelable progress dialog. FinishTag
                // and the flag change only inside the delayed runnable. Until it runs, another
                // call still sees FBCreateLoadedFlag as true.
                if (ANInterstitialAd != null && ANInterstitialAd.isAdLoaded()) {
                    try {
                        final ProgressDialog progressDialog = new ProgressDialog(mContext);
                        progressDialog.setMessage("Loading Ads....");
                        progressDialog.setCanceledOnTouchOutside(false);
                        progressDialog.setCancelable(false);
                        progressDialog.show();

                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    progressDialog.dismiss();
                                    FinishTag = finishTag;
                                    ANInterstitialAd.show();
                                    // Cleared after show() so that the LoadInterstitialAd call in
                                    // onInterstitialDismissed passes its guard.
                                    FBCreateLoadedFlag = false;
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }, 1500);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // The flag is set outside the code shown here. This method only checks whether
                    // it equals 1, and the native close handlers reset it to 0.
                    if (AllAdsKeyPlace.NativeAddLoaded == 1) {
                        FinishTag = finishTag;
                        FBCreateLoadedFlag = false;
                        ShowNativeInterstitialAd();
                    } else if (AMInterstitial != null && AMInterstitial.isLoaded()) {
                        FinishTag = finishTag;
                        AMInterstitial.show();
                        FBCreateLoadedFlag = false;
                    } else {
                        // Nothing loaded although a chain was started. For example, when only SDK
                        // data exists, LoadSDKInterstitialAd leaves the loaded flag true and this
                        // branch shows the SDK dialog.
                        FBCreateLoadedFlag = false;
                        FinishTag = finishTag;
                        OurThemeAd(mContext);
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            adsListener = listener;

            // No chain is active. With SDK data, OurThemeAd shows the SDK dialog. Without it, the
            // listener runs immediately (unless the tag is "Fail"), so navigation goes on with no
            // ad.
            if (Common.sdkAdData != null && Common.sdkAdData.size() != 0) {
                FBCreateLoadedFlag = false;
                FinishTag = finishTag;
                OurThemeAd(mContext);
            } else {
                FBCreateLoadedFlag = false;
                FinishTag = finishTag;
                if (!FinishTag.equals("Fail")) {
                    LoadInterstitialAd(mContext, FinishTag);
                    adsListener.onAdsClose();
                }
            }
        }
    }

    /**
     * While a request is pending, it navigates at once without an ad. Otherwise it starts the
     * activity inside the close callback. The source is finished only for the exact strings
     * "true", "True" or "TRUE"; for example "tRUE" keeps it open.
     */
    public static void ChangeActivityWithAds(final Activity SourceActivity, final Class DestinationClass, final String finishTag) {
        if (!FBCreateRequestFlag) {
            ShowInterstitialAd(SourceActivity, finishTag, new onInterstitialAdsClose() {

                @Override
                public void onAdsClose() {
                    Intent intent = new Intent(SourceActivity, DestinationClass);
                    SourceActivity.startActivity(intent);

                    if (finishTag.equals("true") || finishTag.equals("True") || finishTag.equals("TRUE")) {
                        SourceActivity.finish();
                    }
                }

            });
        } else {
            Intent intent = new Intent(SourceActivity, DestinationClass);
            SourceActivity.startActivity(intent);

            if (finishTag.equals("true") || finishTag.equals("True") || finishTag.equals("TRUE")) {
                SourceActivity.finish();
            }
        }
    }

    /**
     * Uses tag "false" and an empty callback, so closing the ad only triggers the next preload.
     * Skipped while a request is pending.
     */
    public static void ShowAdsOnCreate(Context context) {
        if (!FBCreateRequestFlag) {
            ShowInterstitialAd(context, "false", new onInterstitialAdsClose() {
                @Override
                public void onAdsClose() {
                }
            });
        }
    }

    /**
     * Creates the native ad dialog without showing it, and wires its load callbacks.
     * ShowNativeInterstitialAd later builds a separate dialog to display.
     */
    private static void LoadNativeInterstitialAd() {
        try {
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
                    // Fallback after a native failure. Under "FB", Facebook was already tried, so
                    // AdMob and then SDK remain. Under "AM", AdMob and Facebook came earlier, so
                    // only SDK remains.
                    if (appPrefrence.getAM_FB_Priority().equalsIgnoreCase("FB")) {
                        if (!appPrefrence.getAM_INTERTITIAL().equals("")) {
                            displayAdMobInAd();
                        } else {
                            if (Common.sdkAdData != null && Common.sdkAdData.size() != 0) {
                                LoadSDKInterstitialAd();
                            } else {
                                FBCreateLoadedFlag = false;
                                FBCreateRequestFlag = false;
                            }
                        }
                    } else {
                        if (Common.sdkAdData != null && Common.sdkAdData.size() != 0) {
                            LoadSDKInterstitialAd();
                        } else {
                            FBCreateLoadedFlag = false;
                            FBCreateRequestFlag = false;
                        }
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a fresh native dialog and shows it. The close button and the back key do the same
     * cleanup: dismiss, reset NativeAddLoaded to 0, destroy the shared native ad if loaded, then
     * reload and notify unless the tag is "Fail".
     */
    private static void ShowNativeInterstitialAd() {
        try {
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
                    AllAdsKeyPlace.NativeAddLoaded = 0;
                    if (NativeAdsInterstitialAds.nativeAd.isAdLoaded()) {
                        NativeAdsInterstitialAds.nativeAd.destroy();
                    }
                    if (!FinishTag.equals("Fail")) {
                        LoadInterstitialAd(mContext, FinishTag);
                        adsListener.onAdsClose();
                    }
                }
            });

            interstitialAds.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    switch (keyCode) {
                        case KeyEvent.KEYCODE_BACK:
                            // Key events reach this listener for both press and release. Acting
                            // only on ACTION_UP runs the cleanup once per back press.
                            if (event.getAction() == KeyEvent.ACTION_UP) {
                                interstitialAds.dismiss();
                                AllAdsKeyPlace.NativeAddLoaded = 0;
                                if (NativeAdsInterstitialAds.nativeAd.isAdLoaded()) {
                                    NativeAdsInterstitialAds.nativeAd.destroy();
                                }
                                if (!FinishTag.equals("Fail")) {
                                    LoadInterstitialAd(mContext, FinishTag);
                                    adsListener.onAdsClose();
                                }
                            }
                            break;
                    }
                    // Returning false leaves the key unconsumed, so the dialog's default back
                    // handling still gets it.
                    return false;
                }
            });
            interstitialAds.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears the pending flag at once and leaves FBCreateLoadedFlag true. A later show therefore
     * falls through to OurThemeAd, which displays the SDK dialog. The dialog built here is never
     * shown.
     */
    private static void LoadSDKInterstitialAd() {
        try {
            FBCreateRequestFlag = false;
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
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows a fresh SDK ad dialog. Its close button and back key both dismiss it, then reload and
     * notify unless the tag is "Fail". Unlike the native path, there is no shared ad object to
     * reset or destroy.
     */
    private static void ShowSDKInterstitialAd() {

        try {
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
                        LoadInterstitialAd(mContext, FinishTag);
                        adsListener.onAdsClose();
                    }
                }
            });

            interstitialAds.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    switch (keyCode) {
                        case KeyEvent.KEYCODE_BACK:
                            // As in the native dialog, only the key release acts, so one back
                            // press closes the dialog and notifies once.
                            if (event.getAction() == KeyEvent.ACTION_UP) {
                                interstitialAds.dismiss();

                                if (!FinishTag.equals("Fail")) {
                                    LoadInterstitialAd(mContext, FinishTag);
                                    adsListener.onAdsClose();
                                }
                            }
                            break;
                    }
                    return false;
                }
            });
            interstitialAds.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
