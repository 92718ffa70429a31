// Stand-in for Google Mobile Ads (com.google.android.gms.ads): the ad service is not rebuilt here.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class MobileAds {

    public static void initialize(Context context, String appId) {
    }

    // Every load answers "no fill", posted to the main looper as the real SDK answers later.
    static void noFill(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }
}
