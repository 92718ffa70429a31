/*
 * Shows a full-screen video ad dialog and cycles through the video ad list held in AllAdsKeyPlace.
 * Each close notifies the caller, advances videoAdsPos (wrapping to 0 after the last entry) and
 * prepares the next video. The isVideoShowingAd flag blocks a repeat preparation until a close
 * clears it. The two public entry points show the ad, and ChangeActivityWithAds also opens a
 * screen once the ad closes.
 */
package com.talnovo.whatsweb.AdsCode;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;

import com.talnovo.whatsweb.AppController;
import com.talnovo.whatsweb.R;

public class AllVideoIntertitialAds {

    /**
     * Set when a video is prepared and cleared on close, so repeated prepare calls in between do
     * nothing.
     */
    private static boolean isVideoShowingAd = false;
    /**
     * Prepares the next video dialog once per cycle; the dialog is not shown here. The proxy call
     * removes this dialog as a cache listener.
     */
    static void LoadVideoInterstitialAd(final Context mContext) {
        if (isVideoShowingAd == false){
            isVideoShowingAd = true;
            try {
                final VideoIntertitialAd videointerstitialAds = new VideoIntertitialAd(mContext, R.style.interstitial_full_screen_theme);
                videointerstitialAds.setCanceledOnTouchOutside(false);
                videointerstitialAds.setAnimationEnable(false);
                AppController.getProxy(mContext).unregisterCacheListener(videointerstitialAds);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Shows a video ad dialog that cannot be cancelled. It closes through its close button, or by
     * the back key only while AllAdsKeyPlace.closeFlag is true.
     */
    private static void ShowVideoInterstitialAd(final Context mContext,final String finishTag,final onInterstitialAdsClose interstitialAdsListener){
        try{
            final VideoIntertitialAd interstitialAds = new VideoIntertitialAd(mContext, R.style.interstitial_full_screen_theme);
            interstitialAds.setCanceledOnTouchOutside(false);
            interstitialAds.setAnimationEnable(false);
            interstitialAds.setCancelable(false);
            interstitialAds.setOnCloseListener(new VideoIntertitialAd.OnCloseListener() {
                @Override
                public void onAdsCloseClick() {
                    isVideoShowingAd = false;
                    interstitialAds.dismiss();
                    interstitialAdsListener.onAdsClose();
                    // Advances the index with wrap-around. With three videos, position 2 goes back
                    // to 0 and position 1 moves on to 2.
                    if (AllAdsKeyPlace.videoAdsPos == (AllAdsKeyPlace.videoAds.size()-1)) {
                        AllAdsKeyPlace.videoAdsPos = 0;
                        LoadVideoInterstitialAd(mContext);
                    }else {
                        AllAdsKeyPlace.videoAdsPos = AllAdsKeyPlace.videoAdsPos + 1;
                        LoadVideoInterstitialAd(mContext);
                    }
                }
            });
            interstitialAds.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_UP)) {
                        // Back is ignored until closeFlag allows closing, so the video cannot be
                        // skipped early by back.
                        if (AllAdsKeyPlace.closeFlag) {
                            isVideoShowingAd = false;
                            interstitialAds.dismiss();
                            interstitialAdsListener.onAdsClose();
                            if (AllAdsKeyPlace.videoAdsPos == (AllAdsKeyPlace.videoAds.size()-1)) {
                                AllAdsKeyPlace.videoAdsPos = 0;
                                LoadVideoInterstitialAd(mContext);
                            }else {
                                AllAdsKeyPlace.videoAdsPos = AllAdsKeyPlace.videoAdsPos + 1;
                                LoadVideoInterstitialAd(mContext);
                            }
                        }
                    }
                    return false;
                }
            });
            interstitialAds.show();
        }catch (Exception ex){
            ex.printStackTrace();
            // If the dialog fails to build or show, the caller is still notified, so navigation
            // goes ahead without an ad.
            interstitialAdsListener.onAdsClose();
        }
    }

    public static void ShowVideoAdsOnCreate(Context SourceActivity) {
        ShowVideoInterstitialAd(SourceActivity, "false", new onInterstitialAdsClose() {
            @Override
            public void onAdsClose() {
            }
        });
    }

    /**
     * Opens DestinationClass after the video closes. The source activity is finished only for the
     * exact tags "true", "True" or "TRUE".
     */
    public static void ChangeActivityWithAds(final Activity SourceActivity, final Class DestinationClass, final String finishTag) {
        ShowVideoInterstitialAd(SourceActivity, finishTag, new onInterstitialAdsClose() {
            @Override
            public void onAdsClose() {
                Intent i = new Intent(SourceActivity, DestinationClass);
                SourceActivity.startActivity(i);
                if (finishTag.equals("true") || finishTag.equals("True") || finishTag.equals("TRUE")) {
                    SourceActivity.finish();
                }
            }
        });
    }
}
