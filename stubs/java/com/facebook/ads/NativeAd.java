// Stand-in for the Facebook Audience Network (com.facebook.ads): the ad service is not rebuilt here.
package com.facebook.ads;

import android.content.Context;

public class NativeAd implements Ad {

    public NativeAd(Context context, String placementId) {
    }

    public AdLoadConfig.Builder buildLoadAdConfig() {
        return new AdLoadConfig.Builder(this);
    }

    public void loadAd(AdLoadConfig config) {
        config.noFill();
    }

    public boolean isAdLoaded() {
        return false;
    }

    public void destroy() {
    }
}
