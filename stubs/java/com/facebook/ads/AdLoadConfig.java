// Stand-in for the Facebook Audience Network (com.facebook.ads): the ad service is not rebuilt here.
// The load configuration that buildLoadAdConfig().withAdListener(..).build() makes.
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

public class AdLoadConfig {

    private final Ad ad;
    private final AdListener listener;

    private AdLoadConfig(Ad ad, AdListener listener) {
        this.ad = ad;
        this.listener = listener;
    }

    // Every load answers "no fill" through its listener, posted to the main looper as the real SDK answers later.
    void noFill() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onError(ad, new AdError(AdError.NO_FILL_ERROR_CODE, "No fill"));
                }
            }
        });
    }

    public static class Builder {

        private final Ad ad;
        private AdListener listener;

        Builder(Ad ad) {
            this.ad = ad;
        }

        public Builder withAdListener(AdListener listener) {
            this.listener = listener;
            return this;
        }

        public AdLoadConfig build() {
            return new AdLoadConfig(ad, listener);
        }
    }
}
