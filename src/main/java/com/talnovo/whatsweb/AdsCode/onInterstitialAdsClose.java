/*
 * Callback contract with a single no-argument, no-result method, so a lambda can implement it.
 */
package com.talnovo.whatsweb.AdsCode;

public interface onInterstitialAdsClose {
    void onAdsClose();
}
