/*
 * Fills a caller's container with one of three ad formats (large native, small native banner and
 * plain banner), working down a fallback chain until something shows. Each public method reads an
 * on/off switch, a priority string and unit ids from AppPrefrence. The priority "AM" starts with
 * the com.google.android.gms.ads loader and "FB" starts with the com.facebook.ads SDK, and an
 * empty unit id skips that network. The second network is requested only from the first one's
 * failure callback, and the app list in Common.sdkAdData is used only after both fail or are
 * skipped, so the stages run one after another, never in parallel. The private sdk methods share
 * the static sdkPos cursor over that list, and BannerAds keeps the live com.facebook.ads banner in
 * the static adView field.
 */
package com.talnovo.whatsweb.AdsCode;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;
import com.facebook.ads.NativeBannerAd;
import com.facebook.ads.NativeBannerAdView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.talnovo.whatsweb.R;
import com.talnovo.whatsweb.sdkData.AppPrefrence;
import com.talnovo.whatsweb.sdkData.Common;

/**
 * All members are static, so the class is used without instances, and its two fields are shared by
 * every caller and every screen in the process.
 */
public class CommonAds {

    /**
     * Holds the most recent com.facebook.ads banner created by BannerAds. Each new one destroys
     * the previous one before replacing it, so at most one such banner is kept here. It is written
     * and read from SDK callbacks as well as from BannerAds itself.
     */
    static AdView adView;
    /**
     * Index into Common.sdkAdData of the entry the sdk methods last showed. It is shared by
     * sdkNative, sdkNativeBanner and sdkBanner, so their picks interleave. It starts at 0, and
     * those methods only ever set it to 0 or 1 (size minus one when the list has a single entry).
     */
    public static int sdkPos;
    /* Large Native Ad*/
    public static void NativeAdd(Context context, ViewGroup BannerContainer, ViewGroup fallbackView) {
        // Shows a large native ad in BannerContainer and hides fallbackView once any stage
        // succeeds. When the switch is not "on", nothing is requested and fallbackView is left as
        // it was, because this method has no else branch for that case, unlike NativeBannerAds.
        AppPrefrence appPrefrence = new AppPrefrence(context);
        // The try covers only the work done synchronously here, such as building requests and
        // inflating views. The listeners run later from the SDKs, so an exception thrown inside
        // them is not caught by this block.
        try {
            // equalsIgnoreCase lets "ON", "On" and "on" all enable ads; any other stored value
            // turns this method into a no-op.
            if (appPrefrence.getAds_On_Off().equalsIgnoreCase("on")) {
                // Priority "AM" (any case) tries the Google native unit first and the
                // com.facebook.ads unit second. "FB" reverses that order, and any other string
                // goes straight to the app list.
                if (appPrefrence.getAM_FB_Priority().equalsIgnoreCase("AM")) {
                    // An empty unit id means this network is not set up, so control moves on to
                    // the other network or to the app list without a request.
                    if (!appPrefrence.getAM_NATIVE_BIG_HOME().equals("")) {
                        // The template layout holds both a large and a small TemplateView. It is
                        // inflated with attachToRoot false, so the container keeps its current
                        // content until an ad actually arrives.
                        View templateLayout = LayoutInflater.from(context).inflate(R.layout.am_activity_native_ads_temp, BannerContainer, false);
                        TemplateView nativeAdLayout = templateLayout.findViewById(R.id.my_template_large);
                        TemplateView nativeAdLayoutSmall = templateLayout.findViewById(R.id.my_template_small);
                        // Both templates start hidden. Only the large one is made visible here,
                        // and only after a successful load.
                        nativeAdLayoutSmall.setVisibility(View.GONE);
                        nativeAdLayout.setVisibility(View.GONE);

                        // The builder is bound to the unit id from AppPrefrence. The loaded-ad
                        // listener and the failure listener are both attached before build() and
                        // loadAd run at the end of the chain.
                        AdLoader.Builder builder = new AdLoader.Builder(context, appPrefrence.getAM_NATIVE_BIG_HOME());
                        builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                            @Override
                            public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                                // A default NativeTemplateStyle, built with no options, is applied
                                // to every ad loaded on this path.
                                NativeTemplateStyle styles = new NativeTemplateStyle.Builder().build();
                                Log.e("AMNative", "Loadedf-");
                                // Clearing first keeps the container to a single child, so a
                                // fallback or an older ad shown earlier is replaced rather than
                                // stacked under the new one.
                                BannerContainer.removeAllViews();
                                BannerContainer.addView(templateLayout);
                                nativeAdLayout.setVisibility(View.VISIBLE);
                                // Hiding fallbackView marks the chain as finished for the caller.
                                // No later stage runs, because only a failure callback starts one.
                                fallbackView.setVisibility(View.GONE);
                                nativeAdLayout.setStyles(styles);
                                nativeAdLayout.setNativeAd(unifiedNativeAd);
                            }
                        });
                        builder.withAdListener(new AdListener() {
                            @Override
                            public void onAdFailedToLoad(int error) {
                                // This int overload receives only an error code. The code is
                                // logged, and then the com.facebook.ads unit is tried as the
                                // second stage.
                                Log.e("AMNative", "Error-" + error);
                                // Keeps the large template hidden. templateLayout was never added
                                // to the container on this path, so there is nothing else to undo.
                                nativeAdLayout.setVisibility(View.GONE);
                                if (!appPrefrence.getFB_NATIVE_BIG_HOME().equals("")) {
                                    // A new NativeAd is created for each attempt. The listener
                                    // below captures it, so onAdLoaded renders this exact
                                    // instance.
                                    NativeAd nativeAd = new NativeAd(context, appPrefrence.getFB_NATIVE_BIG_HOME());
                                    NativeAdListener nativeAdListener = new NativeAdListener() {
                                        @Override
                                        public void onError(Ad ad, AdError adError) {
                                            Log.e("FBNative", "Error=" + adError.getErrorCode() + "-" + adError.getErrorMessage());
                                            // Third stage: the app list from Common.sdkAdData.
                                            // sdkNative itself shows fallbackView when that list
                                            // is null or empty.
                                            sdkNative(context, BannerContainer, fallbackView);
                                        }

                                        @Override
                                        public void onAdLoaded(Ad ad) {
                                            try {
                                                // render builds a ready-made view of the HEIGHT_300
                                                // type from the loaded ad, so no custom layout is
                                                // needed for this network. It sits in its own try
                                                // because it runs in a callback, outside the outer
                                                // try.
                                                View adView = NativeAdView.render(context, nativeAd, NativeAdView.Type.HEIGHT_300);
                                                Log.e("Native Ad", "Loaded");
                                                // Here fallbackView is hidden before the container
                                                // is swapped, the reverse of the direct path below.
                                                // Both orders end in the same visible state.
                                                fallbackView.setVisibility(View.GONE);
                                                BannerContainer.removeAllViews();
                                                BannerContainer.addView(adView);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }

                                        @Override
                                        public void onAdClicked(Ad ad) {
                                        }

                                        @Override
                                        public void onLoggingImpression(Ad ad) {
                                        }

                                        @Override
                                        public void onMediaDownloaded(Ad ad) {

                                        }
                                    };

                                    // Request an ad
                                    nativeAd.loadAd(
                                            nativeAd.buildLoadAdConfig()
                                                    .withAdListener(nativeAdListener)
                                                    .build());
                                } else {
                                    // No com.facebook.ads unit is set, so the failed first stage
                                    // goes straight to the app list.
                                    sdkNative(context, BannerContainer, fallbackView);
                                }
                            }
                        }).build().loadAd(new AdRequest.Builder().addTestDevice(AllAdsKeyPlace.TestDeviceID).build());
                    } else if (!appPrefrence.getFB_NATIVE_BIG_HOME().equals("")) {
                        // Reached when the priority is "AM" but its unit id is empty. The
                        // com.facebook.ads unit becomes the only network stage, and its failure
                        // leads straight to the app list.
                        NativeAd nativeAd = new NativeAd(context, appPrefrence.getFB_NATIVE_BIG_HOME());

                        NativeAdListener nativeAdListener = new NativeAdListener() {
                            @Override
                            public void onMediaDownloaded(Ad ad) {
                                // Native ad finished downloading all assets
                            }

                            @Override
                            public void onError(Ad ad, AdError adError) {
                                // Native ad failed to load
                                Log.e("FBNative", "Error=" + adError.getErrorCode() + "-" + adError.getErrorMessage());
                                sdkNative(context, BannerContainer, fallbackView);
                            }

                            @Override
                            public void onAdLoaded(Ad ad) {
                                // Native ad is loaded and ready to be displayed
                                try {
                                    View adView = NativeAdView.render(context, nativeAd, NativeAdView.Type.HEIGHT_300);
                                    Log.e("Native Ad", "Loaded");
                                    BannerContainer.removeAllViews();
                                    fallbackView.setVisibility(View.GONE);
                                    BannerContainer.addView(adView);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onAdClicked(Ad ad) {
                                // Native ad clicked
                            }

                            @Override
                            public void onLoggingImpression(Ad ad) {
                                // Native ad impression
                            }
                        };

                        // Request an ad
                        nativeAd.loadAd(
                                nativeAd.buildLoadAdConfig()
                                        .withAdListener(nativeAdListener)
                                        .build());
                    } else {
                        // Neither unit id is set, so the app list is used immediately without any
                        // network request.
                        sdkNative(context, BannerContainer, fallbackView);
                    }
                } else if (appPrefrence.getAM_FB_Priority().equalsIgnoreCase("FB")) {
                    // Mirror of the "AM" branch with the order swapped. The com.facebook.ads unit
                    // is requested first, and the Google loader is only built inside its onError.
                    if (!appPrefrence.getFB_NATIVE_BIG_HOME().equals("")) {
                        NativeAd nativeAd = new NativeAd(context, appPrefrence.getFB_NATIVE_BIG_HOME());
                        NativeAdListener nativeAdListener = new NativeAdListener() {
                            @Override
                            public void onMediaDownloaded(Ad ad) {
                                // Native ad finished downloading all assets
                            }

                            @Override
                            public void onError(Ad ad, AdError adError) {
                                // Native ad failed to load
                                Log.e("FBNative", "Error=" + adError.getErrorCode() + "-" + adError.getErrorMessage());
                                // The Google template is inflated only after the first network
                                // fails, so no layout is inflated when the first stage succeeds.
                                if (!appPrefrence.getAM_NATIVE_BIG_HOME().equals("")) {
                                    View templateLayout = LayoutInflater.from(context).inflate(R.layout.am_activity_native_ads_temp, BannerContainer, false);
                                    TemplateView nativeAdLayout = templateLayout.findViewById(R.id.my_template_large);
                                    TemplateView nativeAdLayoutSmall = templateLayout.findViewById(R.id.my_template_small);
                                    nativeAdLayoutSmall.setVisibility(View.GONE);
                                    nativeAdLayout.setVisibility(View.GONE);

                                    // Same loader setup as the "AM" path. On failure it goes
                                    // straight to the app list, since the other network has
                                    // already been tried.
                                    AdLoader.Builder builder = new AdLoader.Builder(context, appPrefrence.getAM_NATIVE_BIG_HOME());
                                    builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                                        @Override
                                        public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                                            NativeTemplateStyle styles = new NativeTemplateStyle.Builder().build();
                                            BannerContainer.removeAllViews();
                                            BannerContainer.addView(templateLayout);
                                            fallbackView.setVisibility(View.GONE);
                                            nativeAdLayout.setVisibility(View.VISIBLE);
                                            nativeAdLayout.setStyles(styles);
                                            nativeAdLayout.setNativeAd(unifiedNativeAd);
                                        }
                                    });
                                    builder.withAdListener(new AdListener() {
                                        @Override
                                        public void onAdFailedToLoad(int error) {
                                            Log.e("AMNative", "Error-" + error);
                                            nativeAdLayout.setVisibility(View.GONE);
                                            sdkNative(context, BannerContainer, fallbackView);
                                        }
                                    }).build().loadAd(new AdRequest.Builder().addTestDevice(AllAdsKeyPlace.TestDeviceID).build());
                                } else {
                                    // No Google unit is set, so the app list follows the failed
                                    // first stage directly.
                                    sdkNative(context, BannerContainer, fallbackView);
                                }
                            }

                            @Override
                            public void onAdLoaded(Ad ad) {
                                // Native ad is loaded and ready to be displayed
                                try {
                                    // On a successful first stage, the rendered view replaces the
                                    // container content and fallbackView is hidden. The Google
                                    // loader is then never built.
                                    View adView = NativeAdView.render(context, nativeAd, NativeAdView.Type.HEIGHT_300);
                                    Log.e("Native Ad", "Loaded");
                                    BannerContainer.removeAllViews();
                                    fallbackView.setVisibility(View.GONE);
                                    BannerContainer.addView(adView);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onAdClicked(Ad ad) {
                                // Native ad clicked
                            }

                            @Override
                            public void onLoggingImpression(Ad ad) {
                                // Native ad impression
                            }
                        };

                        // Request an ad
                        nativeAd.loadAd(
                                nativeAd.buildLoadAdConfig()
                                        .withAdListener(nativeAdListener)
                                        .build());
                    } else if (!appPrefrence.getAM_NATIVE_BIG_HOME().equals("")) {
                        // Priority "FB" with an empty com.facebook.ads unit: the Google loader
                        // becomes the only network stage.
                        View templateLayout = LayoutInflater.from(context).inflate(R.layout.am_activity_native_ads_temp, BannerContainer, false);
                        TemplateView nativeAdLayout = templateLayout.findViewById(R.id.my_template_large);
                        TemplateView nativeAdLayoutSmall = templateLayout.findViewById(R.id.my_template_small);
                        nativeAdLayoutSmall.setVisibility(View.GONE);
                        nativeAdLayout.setVisibility(View.GONE);
                        AdLoader.Builder builder = new AdLoader.Builder(context, appPrefrence.getAM_NATIVE_BIG_HOME());
                        builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                            @Override
                            public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                                NativeTemplateStyle styles = new NativeTemplateStyle.Builder().build();
                                BannerContainer.removeAllViews();
                                BannerContainer.addView(templateLayout);
                                fallbackView.setVisibility(View.GONE);
                                nativeAdLayout.setVisibility(View.VISIBLE);
                                nativeAdLayout.setStyles(styles);
                                nativeAdLayout.setNativeAd(unifiedNativeAd);
                            }
                        });
                        builder.withAdListener(new AdListener() {
                            @Override
                            public void onAdFailedToLoad(int error) {
                                Log.e("AMNative", "Error-" + error);
                                nativeAdLayout.setVisibility(View.GONE);
                                // The last network stage failed, so the app list decides whether
                                // an entry or the fallback view is shown.
                                sdkNative(context, BannerContainer, fallbackView);
                            }
                        }).build().loadAd(new AdRequest.Builder().addTestDevice(AllAdsKeyPlace.TestDeviceID).build());
                    } else {
                        sdkNative(context, BannerContainer, fallbackView);
                    }
                } else {
                    // The priority is neither "AM" nor "FB" (ignoring case), so both networks are
                    // skipped.
                    sdkNative(context, BannerContainer, fallbackView);
                }
            }
        } catch (Exception e) {
            // Only exceptions raised while setting up requests land here. They are printed, the
            // container is left as it was, and no later stage is started.
            e.printStackTrace();
        }
    }

    /* Small Native Banner*/
    public static void NativeBannerAds(Context context, ViewGroup BannerContainer, ViewGroup fallbackView) {
        // Same chain as NativeAdd but for a compact ad: the small template, NativeBannerAd
        // rendered at HEIGHT_120, and sdkNativeBanner's small layout. Unlike NativeAdd, ads
        // switched off still go to the app list.
        AppPrefrence appPrefrence = new AppPrefrence(context);
        try {
            if (appPrefrence.getAds_On_Off().equalsIgnoreCase("on")) {
                if (appPrefrence.getAM_FB_Priority().equalsIgnoreCase("AM")) {
                    // The Google stage reuses the AM_NATIVE_BIG_HOME unit id from the large
                    // format. Only the template that is made visible differs.
                    if (!appPrefrence.getAM_NATIVE_BIG_HOME().equals("")) {
                        View templateLayout = LayoutInflater.from(context).inflate(R.layout.am_activity_native_ads_temp, BannerContainer, false);
                        // The ids are swapped compared with NativeAdd. Here nativeAdLayout is the
                        // small template, and the large one stays hidden throughout.
                        TemplateView nativeAdLayout = templateLayout.findViewById(R.id.my_template_small);
                        TemplateView nativeAdLayoutBig = templateLayout.findViewById(R.id.my_template_large);
                        nativeAdLayoutBig.setVisibility(View.GONE);
                        nativeAdLayout.setVisibility(View.GONE);

                        AdLoader.Builder builder = new AdLoader.Builder(context, appPrefrence.getAM_NATIVE_BIG_HOME());
                        builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                            @Override
                            public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                                NativeTemplateStyle styles = new NativeTemplateStyle.Builder().build();
                                BannerContainer.removeAllViews();
                                BannerContainer.addView(templateLayout);
                                fallbackView.setVisibility(View.GONE);
                                nativeAdLayout.setVisibility(View.VISIBLE);
                                nativeAdLayout.setStyles(styles);
                                nativeAdLayout.setNativeAd(unifiedNativeAd);
                            }
                        });
                        builder.withAdListener(new AdListener() {
                            @Override
                            public void onAdFailedToLoad(int error) {
                                nativeAdLayout.setVisibility(View.GONE);
                                Log.e("AMNativeBanner", "Error-" + error);
                                if (!appPrefrence.getFB_Native_Banner_HOME().equals("")) {
                                    // NativeBannerAd takes the separate FB_Native_Banner_HOME unit
                                    // id, not the large native one.
                                    NativeBannerAd nativeAd = new NativeBannerAd(context, appPrefrence.getFB_Native_Banner_HOME());

                                    NativeAdListener nativeAdListener = new NativeAdListener() {
                                        @Override
                                        public void onMediaDownloaded(Ad ad) {
                                            // Native ad finished downloading all assets
                                        }

                                        @Override
                                        public void onError(Ad ad, AdError adError) {
                                            // Native ad failed to load
                                            Log.e("FBNativeBanner", "Error-" + adError.getErrorCode() + "-" + adError.getErrorMessage());
                                            sdkNativeBanner(context, BannerContainer, fallbackView);
                                        }

                                        @Override
                                        public void onAdLoaded(Ad ad) {
                                            // Native ad is loaded and ready to be displayed
                                            try {
                                                // Render Native Ad
                                                View adView = NativeBannerAdView.render(context, nativeAd, NativeBannerAdView.Type.HEIGHT_120);

                                                BannerContainer.removeAllViews();
                                                // The ads_back drawable and a 5-pixel padding on
                                                // every side are set on the container itself, only
                                                // when this network's ad loads. The Google and
                                                // app-list stages neither set nor reset them, so
                                                // they stay on the container afterwards.
                                                BannerContainer.setBackgroundResource(R.drawable.ads_back);
                                                BannerContainer.setPadding(5, 5, 5, 5);
                                                BannerContainer.addView(adView);
                                                // fallbackView is hidden after the view is added. An
                                                // exception in render or addView skips this line,
                                                // which leaves fallbackView as it was.
                                                fallbackView.setVisibility(View.GONE);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }

                                        @Override
                                        public void onAdClicked(Ad ad) {
                                            // Native ad clicked
                                        }

                                        @Override
                                        public void onLoggingImpression(Ad ad) {
                                            // Native ad impression
                                        }
                                    };

                                    // Request an ad
                                    nativeAd.loadAd(
                                            nativeAd.buildLoadAdConfig()
                                                    .withAdListener(nativeAdListener)
                                                    .build());
                                } else {
                                    // No com.facebook.ads banner unit is set, so the failed Google
                                    // stage goes straight to the app list.
                                    sdkNativeBanner(context, BannerContainer, fallbackView);
                                }
                            }
                        }).build().loadAd(new AdRequest.Builder().addTestDevice(AllAdsKeyPlace.TestDeviceID).build());
                    } else if (!appPrefrence.getFB_Native_Banner_HOME().equals("")) {
                        // Priority "AM" with no Google unit: the com.facebook.ads native banner is
                        // the only network stage.
                        NativeBannerAd nativeAd = new NativeBannerAd(context, appPrefrence.getFB_Native_Banner_HOME());

                        NativeAdListener nativeAdListener = new NativeAdListener() {
                            @Override
                            public void onMediaDownloaded(Ad ad) {
                                // Native ad finished downloading all assets
                            }

                            @Override
                            public void onError(Ad ad, AdError adError) {
                                // Native ad failed to load
                                Log.e("FBNativeBanner", "Error-" + adError.getErrorCode() + "-" + adError.getErrorMessage());
                                sdkNativeBanner(context, BannerContainer, fallbackView);
                            }

                            @Override
                            public void onAdLoaded(Ad ad) {
                                // Native ad is loaded and ready to be displayed
                                try {
                                    // Render Native Ad
                                    View adView = NativeBannerAdView.render(context, nativeAd, NativeBannerAdView.Type.HEIGHT_120);
                                    BannerContainer.removeAllViews();
                                    BannerContainer.setBackgroundResource(R.drawable.ads_back);
                                    BannerContainer.setPadding(5, 5, 5, 5);
                                    BannerContainer.addView(adView);
                                    fallbackView.setVisibility(View.GONE);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onAdClicked(Ad ad) {
                                // Native ad clicked
                            }

                            @Override
                            public void onLoggingImpression(Ad ad) {
                                // Native ad impression
                            }
                        };

                        // Request an ad
                        nativeAd.loadAd(
                                nativeAd.buildLoadAdConfig()
                                        .withAdListener(nativeAdListener)
                                        .build());
                    } else {
                        // Neither unit is set, so the app list is used without a network request.
                        sdkNativeBanner(context, BannerContainer, fallbackView);
                    }
                } else if (appPrefrence.getAM_FB_Priority().equalsIgnoreCase("FB")) {
                    // Priority "FB": the native banner is requested first, and the Google small
                    // template is built only from its onError.
                    if (!appPrefrence.getFB_Native_Banner_HOME().equals("")) {
                        NativeBannerAd nativeAd = new NativeBannerAd(context, appPrefrence.getFB_Native_Banner_HOME());

                        NativeAdListener nativeAdListener = new NativeAdListener() {
                            @Override
                            public void onMediaDownloaded(Ad ad) {
                                // Native ad finished downloading all assets
                            }

                            @Override
                            public void onError(Ad ad, AdError adError) {
                                // Native ad failed to load
                                Log.e("FBNativeBanner", "Error-" + adError.getErrorCode() + "-" + adError.getErrorMessage());
                                // The Google fallback uses the shared large-format unit id, as in
                                // the "AM" branch.
                                if (!appPrefrence.getAM_NATIVE_BIG_HOME().equals("")) {
                                    View templateLayout = LayoutInflater.from(context).inflate(R.layout.am_activity_native_ads_temp, BannerContainer, false);
                                    TemplateView nativeAdLayout = templateLayout.findViewById(R.id.my_template_small);
                                    TemplateView nativeAdLayoutBig = templateLayout.findViewById(R.id.my_template_large);
                                    nativeAdLayoutBig.setVisibility(View.GONE);
                                    nativeAdLayout.setVisibility(View.GONE);
                                    AdLoader.Builder builder = new AdLoader.Builder(context, appPrefrence.getAM_NATIVE_BIG_HOME());
                                    builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                                        @Override
                                        public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                                            NativeTemplateStyle styles = new NativeTemplateStyle.Builder().build();
                                            BannerContainer.removeAllViews();
                                            BannerContainer.addView(templateLayout);
                                            nativeAdLayout.setVisibility(View.VISIBLE);
                                            fallbackView.setVisibility(View.GONE);
                                            nativeAdLayout.setStyles(styles);
                                            nativeAdLayout.setNativeAd(unifiedNativeAd);
                                        }
                                    });
                                    builder.withAdListener(new AdListener() {
                                        @Override
                                        public void onAdFailedToLoad(int error) {
                                            nativeAdLayout.setVisibility(View.GONE);
                                            Log.e("AMNativeBanner", "Error-" + error);
                                            sdkNativeBanner(context, BannerContainer, fallbackView);
                                        }
                                    }).build().loadAd(new AdRequest.Builder().addTestDevice(AllAdsKeyPlace.TestDeviceID).build());
                                } else {
                                    sdkNativeBanner(context, BannerContainer, fallbackView);
                                }
                            }

                            @Override
                            public void onAdLoaded(Ad ad) {
                                // Native ad is loaded and ready to be displayed
                                try {
                                    // Render Native Ad
                                    View adView = NativeBannerAdView.render(context, nativeAd, NativeBannerAdView.Type.HEIGHT_120);
                                    BannerContainer.removeAllViews();
                                    BannerContainer.setBackgroundResource(R.drawable.ads_back);
                                    BannerContainer.setPadding(5, 5, 5, 5);
                                    BannerContainer.addView(adView);
                                    fallbackView.setVisibility(View.GONE);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onAdClicked(Ad ad) {
                                // Native ad clicked
                            }

                            @Override
                            public void onLoggingImpression(Ad ad) {
                                // Native ad impression
                            }
                        };

                        // Request an ad
                        nativeAd.loadAd(
                                nativeAd.buildLoadAdConfig()
                                        .withAdListener(nativeAdListener)
                                        .build());
                    } else if (!appPrefrence.getAM_NATIVE_BIG_HOME().equals("")) {
                        // Priority "FB" with no native banner unit: the Google small template is
                        // the only network stage.
                        View templateLayout = LayoutInflater.from(context).inflate(R.layout.am_activity_native_ads_temp, BannerContainer, false);
                        TemplateView nativeAdLayout = templateLayout.findViewById(R.id.my_template_small);
                        TemplateView nativeAdLayoutBig = templateLayout.findViewById(R.id.my_template_large);
                        nativeAdLayoutBig.setVisibility(View.GONE);
                        nativeAdLayout.setVisibility(View.GONE);
                        AdLoader.Builder builder = new AdLoader.Builder(context, appPrefrence.getAM_NATIVE_BIG_HOME());
                        builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                            @Override
                            public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                                NativeTemplateStyle styles = new NativeTemplateStyle.Builder().build();
                                BannerContainer.removeAllViews();
                                BannerContainer.addView(templateLayout);
                                fallbackView.setVisibility(View.GONE);
                                nativeAdLayout.setVisibility(View.VISIBLE);
                                nativeAdLayout.setStyles(styles);
                                nativeAdLayout.setNativeAd(unifiedNativeAd);
                            }
                        });
                        builder.withAdListener(new AdListener() {
                            @Override
                            public void onAdFailedToLoad(int error) {
                                nativeAdLayout.setVisibility(View.GONE);
                                Log.e("AMNativeBanner", "Error-" + error);
                                sdkNativeBanner(context, BannerContainer, fallbackView);
                            }
                        }).build().loadAd(new AdRequest.Builder().addTestDevice(AllAdsKeyPlace.TestDeviceID).build());
                    } else {
                        sdkNativeBanner(context, BannerContainer, fallbackView);
                    }
                } else {
                    // Unknown priority string, so both networks are skipped.
                    sdkNativeBanner(context, BannerContainer, fallbackView);
                }
            } else {
                // With ads switched off, this format still shows an app-list entry. Only a null or
                // empty list leaves fallbackView visible.
                sdkNativeBanner(context, BannerContainer, fallbackView);
            }
        } catch (Exception e) {
            // Setup failures are printed, and no later stage is started.
            e.printStackTrace();
        }
    }

    /* Banner*/
    public static void BannerAds(Context context, ViewGroup BannerContainer) {
        // Shows a banner in BannerContainer using the same priority chain. There is no
        // fallbackView, so when every stage fails or the app list is empty, the container keeps
        // whatever it already held. The Google banner takes an adaptive size from getAdSize, which
        // needs an Activity context.
        try {
            AppPrefrence appPrefrence = new AppPrefrence(context);
            if (appPrefrence.getAds_On_Off().equalsIgnoreCase("on")) {
                if (appPrefrence.getAM_FB_Priority().equalsIgnoreCase("AM")) {
                    if (!appPrefrence.getAM_Adaptive_Banner().equals("")) {
                        // A fresh Google AdView is built on each call and declared final so the
                        // listener can add this instance. It shadows the static adView field
                        // within this block, which is why the nested code below writes
                        // CommonAds.adView explicitly.
                        final com.google.android.gms.ads.AdView adView = new com.google.android.gms.ads.AdView(context);
                        // The size is derived from the screen width in dp; getAdSize shows the
                        // computation.
                        adView.setAdSize(getAdSize(context));
                        adView.setAdUnitId(appPrefrence.getAM_Adaptive_Banner());
                        adView.loadAd(new AdRequest.Builder().addTestDevice(AllAdsKeyPlace.TestDeviceID).build());
                        adView.setAdListener(new AdListener() {
                            @Override
                            public void onAdLoaded() {
                                super.onAdLoaded();
                                try {
                                    // removeAllViews followed by addView keeps a single banner in
                                    // the container. The try guards the callback, which runs
                                    // outside the outer try.
                                    BannerContainer.removeAllViews();
                                    BannerContainer.addView(adView);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onAdFailedToLoad(int error) {
                                super.onAdFailedToLoad(error);
                                Log.e("AMBanner", "Error-" + error);
                                if (!appPrefrence.getFB_BANNER_HOME().equals("")) {
                                    // Any previous com.facebook.ads banner is destroyed before the
                                    // field is overwritten, so only the newest one is kept and
                                    // referenced.
                                    if (CommonAds.adView != null) {
                                        CommonAds.adView.destroy();
                                    }
                                    try {
                                        // BANNER_HEIGHT_50 fixes the com.facebook.ads banner
                                        // height. The instance goes into the shared static field
                                        // so the next call can destroy it.
                                        CommonAds.adView = new AdView(context, appPrefrence.getFB_BANNER_HOME(), AdSize.BANNER_HEIGHT_50);
                                        // Create a listener for receiving ad callbacks
                                        com.facebook.ads.AdListener adListener = new com.facebook.ads.AdListener() {
                                            @Override
                                            public void onError(Ad ad, AdError adError) {
                                                Log.e("FBBanner", "Error-" + adError.getErrorCode() + "-" + adError.getErrorMessage());
                                                // Both networks failed, so sdkBanner shows an
                                                // app-list entry, or does nothing if the list is
                                                // empty.
                                                sdkBanner(context, BannerContainer);
                                            }

                                            @Override
                                            public void onAdLoaded(Ad ad) {
                                                try {
                                                    Log.e("Native Ad", "Loaded");
                                                    BannerContainer.removeAllViews();
                                                    BannerContainer.addView(CommonAds.adView);
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }

                                            @Override
                                            public void onAdClicked(Ad ad) {
                                            }

                                            @Override
                                            public void onLoggingImpression(Ad ad) {
                                            }
                                        };
                                        // Request an ad
                                        CommonAds.adView.loadAd(CommonAds.adView.buildLoadAdConfig().withAdListener(adListener).build());
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    // No com.facebook.ads banner unit is set, so the failed Google
                                    // banner goes straight to the app list.
                                    sdkBanner(context, BannerContainer);
                                }
                            }
                        });
                    } else if (!appPrefrence.getFB_BANNER_HOME().equals("")) {
                        // No local adView is in scope here, so adView is the static
                        // com.facebook.ads banner. The previous one is destroyed before it is
                        // replaced.
                        if (adView != null) {
                            adView.destroy();
                        }
                        try {
                            adView = new AdView(context, appPrefrence.getFB_BANNER_HOME(), AdSize.BANNER_HEIGHT_50);
                            // Create a listener for receiving ad callbacks
                            com.facebook.ads.AdListener adListener = new com.facebook.ads.AdListener() {
                                @Override
                                public void onError(Ad ad, AdError adError) {
                                    Log.e("FBBanner", "Error-" + adError.getErrorCode() + "-" + adError.getErrorMessage());
                                    sdkBanner(context, BannerContainer);
                                }

                                @Override
                                public void onAdLoaded(Ad ad) {
                                    try {
                                        Log.e("Native Ad", "Loaded");
                                        BannerContainer.removeAllViews();
                                        BannerContainer.addView(adView);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }

                                @Override
                                public void onAdClicked(Ad ad) {
                                }

                                @Override
                                public void onLoggingImpression(Ad ad) {
                                }
                            };
                            // Request an ad
                            adView.loadAd(adView.buildLoadAdConfig().withAdListener(adListener).build());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        // Neither banner unit is set, so the app list is used right away.
                        sdkBanner(context, BannerContainer);
                    }
                } else if (appPrefrence.getAM_FB_Priority().equalsIgnoreCase("FB")) {
                    // Priority "FB": the com.facebook.ads banner is requested first, and the
                    // adaptive Google banner is built only from its onError.
                    if (!appPrefrence.getFB_BANNER_HOME().equals("")) {
                        try {
                            if (adView != null) {
                                adView.destroy();
                            }
                            adView = new AdView(context, appPrefrence.getFB_BANNER_HOME(), AdSize.BANNER_HEIGHT_50);
                            // Create a listener for receiving ad callbacks
                            com.facebook.ads.AdListener adListener = new com.facebook.ads.AdListener() {
                                @Override
                                public void onError(Ad ad, AdError adError) {
                                    Log.e("FBBanner", "Error-" + adError.getErrorCode() + "-" + adError.getErrorMessage());
                                    if (!appPrefrence.getAM_Adaptive_Banner().equals("")) {

                                        // This final local adView shadows the static field only
                                        // inside onError. onAdLoaded below is a separate method,
                                        // where adView still names the static com.facebook.ads
                                        // banner.
                                        final com.google.android.gms.ads.AdView adView = new com.google.android.gms.ads.AdView(context);
                                        adView.setAdSize(getAdSize(context));
                                        adView.setAdUnitId(appPrefrence.getAM_Adaptive_Banner());
                                        adView.loadAd(new AdRequest.Builder().addTestDevice(AllAdsKeyPlace.TestDeviceID).build());
                                        adView.setAdListener(new AdListener() {
                                            @Override
                                            public void onAdLoaded() {
                                                super.onAdLoaded();
                                                try {
                                                    BannerContainer.removeAllViews();
                                                    BannerContainer.addView(adView);
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }

                                            @Override
                                            public void onAdFailedToLoad(int error) {
                                                super.onAdFailedToLoad(error);
                                                Log.e("AMBanner", "Error-" + error);
                                                // Both networks failed, so sdkBanner gets the last
                                                // chance.
                                                sdkBanner(context, BannerContainer);
                                            }
                                        });
                                    } else {
                                        sdkBanner(context, BannerContainer);
                                    }
                                }

                                @Override
                                public void onAdLoaded(Ad ad) {
                                    try {
                                        Log.e("Native Ad", "Loaded");
                                        BannerContainer.removeAllViews();
                                        BannerContainer.addView(adView);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }

                                @Override
                                public void onAdClicked(Ad ad) {
                                }

                                @Override
                                public void onLoggingImpression(Ad ad) {
                                }
                            };
                            // Request an ad
                            adView.loadAd(adView.buildLoadAdConfig().withAdListener(adListener).build());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (!appPrefrence.getAM_Adaptive_Banner().equals("")) {
                        // Priority "FB" with no com.facebook.ads banner unit: the adaptive Google
                        // banner is the only network stage.
                        final com.google.android.gms.ads.AdView adView = new com.google.android.gms.ads.AdView(context);
                        adView.setAdSize(getAdSize(context));
                        adView.setAdUnitId(appPrefrence.getAM_Adaptive_Banner());
                        adView.loadAd(new AdRequest.Builder().addTestDevice(AllAdsKeyPlace.TestDeviceID).build());
                        adView.setAdListener(new AdListener() {
                            @Override
                            public void onAdLoaded() {
                                super.onAdLoaded();
                                try {
                                    BannerContainer.removeAllViews();
                                    BannerContainer.addView(adView);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onAdFailedToLoad(int error) {
                                super.onAdFailedToLoad(error);
                                Log.e("AMBanner", "Error-" + error);
                                sdkBanner(context, BannerContainer);
                            }
                        });
                    } else {
                        sdkBanner(context, BannerContainer);
                    }
                } else {
                    // Unknown priority, so both networks are skipped.
                    sdkBanner(context, BannerContainer);
                }
            } else {
                // With ads switched off, an app-list banner is still shown when the list has
                // entries.
                sdkBanner(context, BannerContainer);
            }
        } catch (Exception e) {
            // Setup errors are printed here, and no stage after that point runs. One example is
            // getAdSize throwing on a non-Activity context in the "AM" branch.
            e.printStackTrace();
        }
    }

    /**
     * Converts the screen width from pixels to dp and asks the Google SDK for an anchored adaptive
     * banner of that width in the current orientation. The context is cast to Activity, so any
     * other Context throws ClassCastException. Example: 1080 pixels at density 2.75 gives 392.7,
     * which is truncated to 392 dp.
     */
    public static com.google.android.gms.ads.AdSize getAdSize(Context context) {
        // Determine the screen width in dp to use for the ad width.
        Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        // The int cast truncates rather than rounds, so the requested width never exceeds the
        // screen width in dp.
        int adWidth = (int) (widthPixels / density);
        // Get adaptive ad size and return for setting on the ad view.
        return com.google.android.gms.ads.AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidth);
    }

    /**
     * Last stage for the native banner. It shows fallbackView when Common.sdkAdData is null or
     * empty. Otherwise it picks an entry through sdkPos, fills the small layout with that entry's
     * logo, name and short description, and replaces the container content. The null check comes
     * first, so size() is never called on null.
     */
    private static void sdkNativeBanner(Context context, ViewGroup BannerContainer, ViewGroup fallbackView) {
        if (Common.sdkAdData == null || Common.sdkAdData.size() == 0) {
            fallbackView.setVisibility(View.VISIBLE);
        } else {
            fallbackView.setVisibility(View.GONE);
            // With one entry, size minus one gives 0. With two or more, sdkPos flips between 0 and
            // 1: with three entries and sdkPos at 0, successive calls show index 1, then 0, then
            // 1.
            if (Common.sdkAdData.size() == 1) {
                sdkPos = Common.sdkAdData.size() - 1;
            } else {
                if (sdkPos == 0) {
                    sdkPos++;
                } else {
                    sdkPos = 0;
                }
            }
            View viewSmall = LayoutInflater.from(context).inflate(R.layout.sdk_small_native_ads, BannerContainer, false);
            ImageView icon = viewSmall.findViewById(R.id.icon);
            TextView primary = viewSmall.findViewById(R.id.primary);
            TextView secondary = viewSmall.findViewById(R.id.secondary);
            // Glide loads the logo asynchronously into icon, so the view can be added to the
            // container before the image appears.
            Glide.with(context).load(Common.sdkAdData.get(sdkPos).getLogo())
                    .into(icon);
            primary.setText(Common.sdkAdData.get(sdkPos).getAppName());
            secondary.setText(Common.sdkAdData.get(sdkPos).getShortDiscription());
            View btn_download = viewSmall.findViewById(R.id.cta);
            // The package name is read once into a final local, so the click handler keeps the
            // entry shown now even if sdkPos changes on a later call.
            final String packageName = Common.sdkAdData.get(sdkPos).getPackageName();
            btn_download.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
                }
            });
            BannerContainer.removeAllViews();
            BannerContainer.addView(viewSmall);
        }
    }

    /**
     * Large-layout counterpart of sdkNativeBanner, with the same empty-list and sdkPos rules. It
     * also loads the promo banner image, with R.drawable.promo shown while that image loads.
     */
    private static void sdkNative(Context context, ViewGroup BannerContainer, ViewGroup fallbackView) {
        if (Common.sdkAdData == null || Common.sdkAdData.size() == 0) {
            fallbackView.setVisibility(View.VISIBLE);
        } else {
            fallbackView.setVisibility(View.GONE);
            // Same 0/1 toggle as sdkNativeBanner. Because sdkPos is shared, a call here right
            // after sdkNativeBanner picked 1 picks 0.
            if (Common.sdkAdData.size() == 1) {
                sdkPos = Common.sdkAdData.size() - 1;
            } else {
                if (sdkPos == 0) {
                    sdkPos++;
                } else {
                    sdkPos = 0;
                }
            }
            View viewLarge = LayoutInflater.from(context).inflate(R.layout.sdk_large_native_ads, BannerContainer, false);
            ImageView promoBanner = viewLarge.findViewById(R.id.media_view);
            ImageView icon = viewLarge.findViewById(R.id.icon);
            TextView primary = viewLarge.findViewById(R.id.primary);
            TextView secondary = viewLarge.findViewById(R.id.body);
            Glide.with(context).load(Common.sdkAdData.get(sdkPos).getPromoBanner())
                    .placeholder(R.drawable.promo).into(promoBanner);
            Glide.with(context).load(Common.sdkAdData.get(sdkPos).getLogo())
                    .into(icon);
            primary.setText(Common.sdkAdData.get(sdkPos).getAppName());
            secondary.setText(Common.sdkAdData.get(sdkPos).getShortDiscription());
            View btn_download = viewLarge.findViewById(R.id.cta);
            final String packageName = Common.sdkAdData.get(sdkPos).getPackageName();
            btn_download.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
                }
            });
            // Replaces whatever the container held, so only this entry is shown.
            BannerContainer.removeAllViews();
            BannerContainer.addView(viewLarge);
        }
    }

    /**
     * Last stage for banners. It does nothing when the list is null or empty, since BannerAds has
     * no fallback view. Otherwise it shows the chosen entry's logo and app name in the banner
     * layout, with no description.
     */
    private static void sdkBanner(Context context, ViewGroup BannerContainer) {
        if (Common.sdkAdData != null && Common.sdkAdData.size() != 0) {
            if (Common.sdkAdData.size() == 1) {
                // Same shared 0/1 toggle as the native methods, so successive banner and native
                // fallbacks can show different entries.
                sdkPos = Common.sdkAdData.size() - 1;
            } else {
                if (sdkPos == 0) {
                    sdkPos++;
                } else {
                    sdkPos = 0;
                }
            }
            View viewBanner = LayoutInflater.from(context).inflate(R.layout.sdk_banner_ads, BannerContainer, false);
            ImageView icon = viewBanner.findViewById(R.id.icon);
            TextView primary = viewBanner.findViewById(R.id.primary);
            Glide.with(context).load(Common.sdkAdData.get(sdkPos).getLogo())
                    .into(icon);
            primary.setText(Common.sdkAdData.get(sdkPos).getAppName());
            View btn_download = viewBanner.findViewById(R.id.cta);
            final String packageName = Common.sdkAdData.get(sdkPos).getPackageName();
            btn_download.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
                }
            });
            BannerContainer.removeAllViews();
            BannerContainer.addView(viewBanner);
        }
    }
}
