/*
 * Routes each request to load or show an interstitial ad to one of three ad classes, chosen by the
 * static videoAds list. An empty list sends the call to AllInterstitialAdPriority0, or to
 * AllInterstitialAdPriorityBeta for the Beta methods. A non-empty list sends it to
 * AllVideoIntertitialAds. The public static fields hold state shared across the app.
 */
package com.talnovo.whatsweb.AdsCode;

import android.app.Activity;
import android.content.Context;

import com.talnovo.whatsweb.sdkData.VideoAd;

import java.util.ArrayList;

public class AllAdsKeyPlace {

    public static int AdsCounter = 0;
    public static String TestDeviceID = "B9B3CE41E2FC1BCF1CE409B019B27199";
    public static String TestDeviceFB = "";
    public static int NativeAddLoaded=0;

    public static int NativeAddLoaded1=0;

    public static int NativeAddLoaded2=0;
    public static boolean closeFlag = false;
    /**
     * This list's size decides the branch in every method below, so the order in which it is
     * filled relative to these calls sets which ad path runs.
     */
    public static ArrayList<VideoAd> videoAds = new ArrayList<>();
    public static int videoAdsPos;


    public static void LoadInterstitialAds(Context activity) {
        // A null list fails this test, so it takes the video branch, the same as a non-empty list.
        if (videoAds != null && videoAds.size() == 0) {
            AllInterstitialAdPriority0.LoadInterstitialAd(activity, "Fail");
        } else {
            AllVideoIntertitialAds.LoadVideoInterstitialAd(activity);
        }
    }

    public static void LoadInterstitialBetaAds(Context activity) {
        if (videoAds != null && videoAds.size() == 0) {
            AllInterstitialAdPriorityBeta.LoadInterstitialAd(activity, "Fail");
        } else {
            AllVideoIntertitialAds.LoadVideoInterstitialAd(activity);
        }
    }

    public static void ShowInterstitialAdsOnCreate(Context activity) {
        if (videoAds != null && videoAds.size() == 0) {
            AllInterstitialAdPriority0.ShowAdsOnCreate(activity);
        } else {
            AllVideoIntertitialAds.ShowVideoAdsOnCreate(activity);
        }
    }

    public static void ShowInterstitialBetaAdsOnCreate(Context activity) {
        if (videoAds != null && videoAds.size() == 0) {
            AllInterstitialAdPriorityBeta.ShowAdsOnCreate(activity);
        } else {
            AllVideoIntertitialAds.ShowVideoAdsOnCreate(activity);
        }
    }

    /**
     * Hands the target activity class and title to whichever ad class is chosen.
     */
    public static void ShowInterstitialAds(Activity activity, final Class aclass, final String title) {
        if (videoAds != null && videoAds.size() == 0) {
            AllInterstitialAdPriority0.ChangeActivityWithAds(activity, aclass, title);
        } else {
            AllVideoIntertitialAds.ChangeActivityWithAds(activity, aclass, title);
        }
    }

    public static void ShowInterstitialBetaAds(Activity activity, final Class aclass, final String title) {
        if (videoAds != null && videoAds.size() == 0) {
            AllInterstitialAdPriorityBeta.ChangeActivityWithAds(activity, aclass, title);
        } else {
            AllVideoIntertitialAds.ChangeActivityWithAds(activity, aclass, title);
        }
    }

    /**
     * Does nothing when videoAds is empty or null. Otherwise it clears closeFlag before showing
     * the video ad.
     */
    public static void ShowVideoInterstitialAdsOnCreate(Context activity) {
        if (videoAds != null && videoAds.size() != 0) {
            closeFlag = false;
            AllVideoIntertitialAds.ShowVideoAdsOnCreate(activity);
        }
    }

}
