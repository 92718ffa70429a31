/*
 * Main menu screen that loads interstitial ads, fills a native ad slot and wires the start, share,
 * rate and more buttons. When the remote flag Common.CF equals "true", it opens a blocking dialog
 * that sends the user to Common.CURL and skips the on-create interstitial. Start opens
 * WebviewActivity through AllAdsKeyPlace.ShowInterstitialAds, but only when the device is online.
 * Back is intercepted to show an exit dialog, which routes to ExitActivity or ThankyouActivity
 * depending on connectivity and on whether Common.crossPlatformData holds any entries.
 */
package com.talnovo.whatsweb.sdkData.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.talnovo.whatsweb.AdsCode.AllAdsKeyPlace;
import com.talnovo.whatsweb.AdsCode.CommonAds;
import com.talnovo.whatsweb.R;
import com.talnovo.whatsweb.activity.WebviewActivity;
import com.talnovo.whatsweb.sdkData.Common;

public class FirstActivity extends AppCompatActivity {
    ImageView imgStart, imgShare, imgRate, imgMore;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first);
        AllAdsKeyPlace.LoadInterstitialAds(this);
        AllAdsKeyPlace.LoadInterstitialBetaAds(this);

        // String.matches treats "true" as a regular expression over the whole string, so only the
        // exact lowercase value passes. A null CF skips the dialog.
        if (Common.CF != null && Common.CF.matches("true")) {

            final Dialog dialog = new Dialog(this, R.style.Theme_Dialog);

            dialog.setContentView(R.layout.dig_rd);
            // The dialog cannot be cancelled and the button below never dismisses it, so it stays
            // over the menu, and each tap launches another ACTION_VIEW for Common.CURL.
            dialog.setCancelable(false);
            dialog.findViewById(R.id.down).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent1 = new Intent(Intent.ACTION_VIEW);
                    intent1.setData(Uri.parse(Common.CURL));
                    startActivity(intent1);
                }
            });
            dialog.show();

        } else {
            AllAdsKeyPlace.ShowInterstitialAdsOnCreate(this);
        }

        CommonAds.NativeAdd(FirstActivity.this, findViewById(R.id.adsContainer), findViewById(R.id.rlBanner));
        imgStart = findViewById(R.id.imgStart);
        imgRate = findViewById(R.id.imgRate);
        imgShare = findViewById(R.id.imgShare);
        imgMore = findViewById(R.id.imgMore);
        imgStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a connection only a toast appears: no ad is attempted and
                // WebviewActivity is not opened.
                if (Common.isNetworkConnected(FirstActivity.this)) {
                    AllAdsKeyPlace.ShowInterstitialAds(FirstActivity.this, WebviewActivity.class, "False");
                } else {
                    Toast.makeText(FirstActivity.this, "No Internet Connection.", Toast.LENGTH_SHORT).show();
                }
            }
        });
        imgShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Common.shareApp(FirstActivity.this);
            }
        });
        imgRate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Common.rateApp(FirstActivity.this);
            }
        });
        imgMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(FirstActivity.this, MoreAdActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            }
        });
    }


    /**
     * super is not called, so back never closes this screen directly; leaving always goes through
     * the exit dialog.
     */
    @Override
    public void onBackPressed() {
        showDialog();
    }

    public void showDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.exit_dialog);
        dialog.setCancelable(false);

        // The transparent window background lets the exit_dialog layout draw its own edges instead
        // of the default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        CommonAds.NativeBannerAds(this, dialog.findViewById(R.id.adsContainer), dialog.findViewById(R.id.bannerLayout));
        TextView txtRate = dialog.findViewById(R.id.txtRate);
        TextView txtCancel = dialog.findViewById(R.id.txtNo);
        TextView txtOk = dialog.findViewById(R.id.txtYes);
        txtCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        txtOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();

                // This routing matches SplashActivity.callHome. ExitActivity is used only when the
                // device is online and the promotion list is non-empty, because otherwise it would
                // show just its no-data text.
                if (Common.isNetworkConnected(FirstActivity.this)) {

                    if (Common.crossPlatformData == null || Common.crossPlatformData.isEmpty()) {
                        startActivity(new Intent(FirstActivity.this, ThankyouActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                    } else {
                        startActivity(new Intent(FirstActivity.this, ExitActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                    }

                } else {
                    startActivity(new Intent(FirstActivity.this, ThankyouActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                }

            }
        });

        txtRate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
                // The Play Store link is built from getPackageName, so it points at whatever
                // package this build is installed under.
                final String appPackageName = getPackageName();
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));

            }
        });
        dialog.show();
    }
}
