// Stand-in for the Facebook Audience Network (com.facebook.ads): the ad service is not rebuilt here.
package com.facebook.ads;

public interface InterstitialAdListener extends AdListener {

    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);
}
