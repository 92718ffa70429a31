// Stand-in for the Facebook Audience Network (com.facebook.ads): the ad service is not rebuilt here.
package com.facebook.ads;

public class AdSize {

    public static final AdSize BANNER_HEIGHT_50 = new AdSize();
}
