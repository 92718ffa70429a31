// Stand-in for the Facebook Audience Network (com.facebook.ads): the ad service is not rebuilt here.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View implements Ad {

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    public AdLoadConfig.Builder buildLoadAdConfig() {
        return new AdLoadConfig.Builder(this);
    }

    public void loadAd(AdLoadConfig config) {
        config.noFill();
    }

    public void destroy() {
    }
}
