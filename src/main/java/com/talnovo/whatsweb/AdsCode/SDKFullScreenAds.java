/*
 * Shows a full-window dialog that promotes one of the app's own listed apps from Common.sdkAdData
 * in place of a network ad. A static counter shared by every instance picks the next app each time
 * a dialog is created, wrapping around the list. The install text opens that app's store page, and
 * the close image only forwards to the close listener.
 */
package com.talnovo.whatsweb.AdsCode;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.talnovo.whatsweb.R;
import com.talnovo.whatsweb.sdkData.Common;
import com.talnovo.whatsweb.sdkData.CrossPlatformDatum;

public class SDKFullScreenAds extends Dialog {

    /**
     * Reset to 0 by the test harness; otherwise it only grows, and the modulo in onCreate keeps
     * the index in range.
     */
    public static int sdkPos;
    public Context mContext;
    View contentView;
    ImageView imgBanner, imgLogo, imgClose;
    TextView txtAppName, txtDescription, txtInstall;
    private boolean mIsShowAnim;
    private OnAdsListener listener_ads;
    private OnCloseListener listener_close;

    public SDKFullScreenAds(Context mContext, int themeResId) {
        super(mContext, themeResId);
        this.mContext = mContext;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contentView = View.inflate(getContext(), R.layout.sdk_full_screen_ads, null);
        setContentView(contentView);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        imgBanner = contentView.findViewById(R.id.imgBanner);
        imgLogo = contentView.findViewById(R.id.imgLogo);
        imgClose = contentView.findViewById(R.id.imgClose);
        txtAppName = contentView.findViewById(R.id.txtAppName);
        txtDescription = contentView.findViewById(R.id.txtDescription);
        txtInstall = contentView.findViewById(R.id.txtInstall);

        // The list must hold at least one app, since the index is taken modulo its size. With 2
        // apps, sdkPos 0, 1, 2, 3 picks positions 0, 1, 0, 1.
        final CrossPlatformDatum datum = Common.sdkAdData.get(sdkPos % Common.sdkAdData.size());
        // Advanced at creation, so a dialog shown again keeps its app while the next new dialog
        // gets the following one.
        sdkPos++;
        Glide.with(mContext).load(datum.getPromoBanner()).placeholder(R.drawable.promo).into(imgBanner);
        Glide.with(mContext).load(datum.getLogo()).into(imgLogo);
        txtAppName.setText(datum.getAppName());
        txtDescription.setText(datum.getShortDiscription());
        txtInstall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + datum.getPackageName())));
            }
        });
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog does not dismiss itself; closing is up to the close listener.
                if (listener_close != null) {
                    listener_close.onAdsCloseClick();
                }
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (mIsShowAnim) {
            contentView.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.fade_in));
        }
    }

    public SDKFullScreenAds setAnimationEnable(boolean enable) {
        mIsShowAnim = enable;
        return this;
    }

    // The app's own ad is loaded at once: it is there when Common.sdkAdData holds an app.
    public SDKFullScreenAds setOnAdsListener(OnAdsListener listener_ads) {
        this.listener_ads = listener_ads;
        // Either callback runs before this method returns, so setters chained after it, such as
        // the close listener, are not applied yet when it fires.
        if (Common.sdkAdData.isEmpty()) {
            listener_ads.onAddErrorListener();
        } else {
            listener_ads.onAddLoadedListener();
        }
        return this;
    }

    public SDKFullScreenAds setOnCloseListener(OnCloseListener listener_close) {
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
