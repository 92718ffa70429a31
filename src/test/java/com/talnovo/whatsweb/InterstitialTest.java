/*
 * Checks the interstitial step taken before opening a screen. With ads on and no network filling,
 * the own promo dialog shows instead and its close opens the target. While ads are still loading,
 * or with ads off and nothing to show, the target opens at once. The beta path is checked the same
 * way.
 */
package com.talnovo.whatsweb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import com.talnovo.whatsweb.AdsCode.AllAdsKeyPlace;
import com.talnovo.whatsweb.AdsCode.AllInterstitialAdPriority0;
import com.talnovo.whatsweb.AdsCode.SDKFullScreenAds;
import com.talnovo.whatsweb.activity.WebviewActivity;
import com.talnovo.whatsweb.sdkData.Common;
import com.talnovo.whatsweb.sdkData.activity.FirstActivity;
import com.talnovo.whatsweb.sdkData.activity.MoreAdActivity;

import org.junit.Test;

public class InterstitialTest extends AppHarness {

    /** Start on home once every network has answered no fill: the own promo ad shows, its close opens WhatsApp Web. */
    private void noFillEndsInTheOwnPromoAd(String priority) {
        adsOn(priority);
        promo(2);
        FirstActivity home = launch(FirstActivity.class);
        // Nothing is showing after launch, so the dialog found after the tap comes from the start
        // tap.
        assertNull(latestDialog());

        click(home, R.id.imgStart);
        Dialog ad = latestDialog();
        assertTrue(ad instanceof SDKFullScreenAds);
        // The first promo is Promo 0 because the harness reset SDKFullScreenAds.sdkPos to 0.
        assertEquals("Promo 0", ((TextView) ad.findViewById(R.id.txtAppName)).getText().toString());
        assertNull(nextStarted(home));
        // Install opens the store but leaves the dialog up; only close moves on.
        click(ad, R.id.txtInstall);
        assertEquals("market://details?id=com.example.promo0", nextStarted(home).getDataString());
        click(ad, R.id.imgClose);
        assertFalse(ad.isShowing());
        assertEquals(WebviewActivity.class.getName(), nextStarted(home).getComponent().getClassName());
    }

    @Test
    public void facebookFirstFallsBackToTheOwnPromoAd() {
        noFillEndsInTheOwnPromoAd("FB");
    }

    @Test
    public void adMobFirstFallsBackToTheOwnPromoAd() {
        noFillEndsInTheOwnPromoAd("AM");
    }

    @Test
    public void whileTheAdsAreStillLoadingTheDestinationOpensAtOnce() {
        adsOn("FB");
        promo(2);
        FirstActivity home = launch(FirstActivity.class);
        // Clearing the loaded flag and starting a load puts the ad code in its loading state,
        // where a tap skips the ad.
        AllInterstitialAdPriority0.FBCreateLoadedFlag = false;
        AllAdsKeyPlace.LoadInterstitialAds(home);
        // performClick without idle, so the destination is started synchronously inside the tap.
        home.findViewById(R.id.imgStart).performClick();
        assertNull(latestDialog());
        assertEquals(WebviewActivity.class.getName(), nextStarted(home).getComponent().getClassName());
    }

    @Test
    public void withAdsOffAndNothingToShowTheDestinationOpensAtOnce() {
        FirstActivity home = launch(FirstActivity.class);
        click(home, R.id.imgStart);
        assertNull(latestDialog());
        assertEquals(WebviewActivity.class.getName(), nextStarted(home).getComponent().getClassName());
        assertFalse(home.isFinishing());

        // The third argument "true" makes the call finish the calling activity as well, as checked
        // below.
        AllAdsKeyPlace.ShowInterstitialAds(home, MoreAdActivity.class, "true");
        assertEquals(MoreAdActivity.class.getName(), nextStarted(home).getComponent().getClassName());
        assertTrue(home.isFinishing());
    }

    @Test
    public void theBetaPathFallsBackToTheOwnPromoAd() {
        adsOn("AM");
        promo(1);
        FirstActivity home = launch(FirstActivity.class);
        AllAdsKeyPlace.ShowInterstitialBetaAds(home, MoreAdActivity.class, "False");
        Dialog ad = latestDialog();
        assertTrue(ad instanceof SDKFullScreenAds);
        click(ad, R.id.imgClose);
        assertEquals(MoreAdActivity.class.getName(), nextStarted(home).getComponent().getClassName());
    }

    @Test
    public void theBetaPathWithNothingLeftToShowStillOpensTheDestination() {
        adsOn("AM");
        promo(1);
        FirstActivity home = launch(FirstActivity.class);
        // idle lets launch-time work finish before the promo list is emptied, so the beta call
        // finds no promo to show.
        idle();
        Common.sdkAdData.clear();
        AllAdsKeyPlace.ShowInterstitialBetaAds(home, MoreAdActivity.class, "False");
        // No network ad and no promo is left, so the destination opens without any dialog.
        assertNull(latestDialog());
        assertEquals(MoreAdActivity.class.getName(), nextStarted(home).getComponent().getClassName());
    }
}
