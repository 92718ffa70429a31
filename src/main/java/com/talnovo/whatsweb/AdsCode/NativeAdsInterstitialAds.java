/*
 * Shows a full-window dialog holding one large native ad from the com.facebook.ads library, kept
 * in a static field that every instance shares. The constructor requests an ad only when none is
 * held or the held one has not loaded. It reports the outcome later through the ads listener, so
 * that listener can be attached after construction. onCreate renders the shared ad, and the close
 * image only forwards to the close listener.
 */
package com.talnovo.whatsweb.AdsCode;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;
import com.talnovo.whatsweb.R;
import com.talnovo.whatsweb.sdkData.AppPrefrence;

public class NativeAdsInterstitialAds extends Dialog {

    public static NativeAd nativeAd;
    public Context mContext;
    View contentView;
    private boolean mIsShowAnim;
    private OnAdsListener listener_ads;
    private OnCloseListener listener_close;

    public NativeAdsInterstitialAds(Context mContext, int themeResId) {
        super(mContext, themeResId);
        this.mContext = mContext;
        // When the shared ad is already loaded, no request is made, so neither ads-listener
        // callback fires for this instance.
        if (nativeAd == null || !nativeAd.isAdLoaded()) {
            nativeAd = new NativeAd(mContext, new AppPrefrence(mContext).getFB_NATIVE_BIG_HOME());
            nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(new NativeAdListener() {
                @Override
                public void onMediaDownloaded(Ad ad) {
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    // The callback arrives after the constructor returns, so a listener set by the
                    // chained setter is seen; without one, the error is dropped.
                    if (listener_ads != null) {
                        listener_ads.onAddErrorListener();
                    }
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    // Set before the listener runs, so code reacting to the load already reads 1;
                    // nothing here sets it back to 0.
                    AllAdsKeyPlace.NativeAddLoaded = 1;
                    if (listener_ads != null) {
                        listener_ads.onAddLoadedListener();
                    }
                }

                @Override
                public void onAdClicked(Ad ad) {
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                }
            }).build());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contentView = View.inflate(getContext(), R.layout.native_interstitial_ads, null);
        setContentView(contentView);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        RelativeLayout nativeContainer = contentView.findViewById(R.id.nativeContainer);
        // Reads the shared ad as it stands when the dialog is first created.
        nativeContainer.addView(NativeAdView.render(mContext, nativeAd, NativeAdView.Type.HEIGHT_300));
        ImageView imgClose = contentView.findViewById(R.id.imgClose);
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog never dismisses itself: closing is left to the close listener, and
                // without one the click does nothing.
                if (listener_close != null) {
                    listener_close.onAdsCloseClick();
                }
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart follows onCreate on each show, so contentView exists and the fade replays every
        // time the dialog is shown with animation on.
        if (mIsShowAnim) {
            contentView.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.fade_in));
        }
    }

    public NativeAdsInterstitialAds setAnimationEnable(boolean enable) {
        mIsShowAnim = enable;
        return this;
    }

    public NativeAdsInterstitialAds setOnAdsListener(OnAdsListener listener_ads) {
        this.listener_ads = listener_ads;
        return this;
    }

    public NativeAdsInterstitialAds setOnCloseListener(OnCloseListener listener_close) {
        this.listener_close = listener_close;
        return this;
    }

    public interface OnAdsListener {
        void onAddLoadedListener();

        void onAddErrorListener();
    }

    public interface OnCloseListener {
        void onAdsCloseClick();
    }
}
