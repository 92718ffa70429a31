/*
 * Shows a three-column grid of entries from the shared Common.crossPlatformData list through
 * adsAdapter, after asking AllAdsKeyPlace to load and then show an interstitial ad. The grid
 * appears only when the device reports a network connection and the list holds at least one entry;
 * in every other case the no-data text is shown and the grid is hidden.
 */
package com.talnovo.whatsweb.sdkData.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talnovo.whatsweb.AdsCode.AllAdsKeyPlace;
import com.talnovo.whatsweb.R;
import com.talnovo.whatsweb.sdkData.Common;

public class MoreAdActivity extends AppCompatActivity {
    RecyclerView recyclerView;
    adsAdapter adapter;
    TextView txtNoData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_ad);

        // The load request is made before the show request, both in the same onCreate.
        AllAdsKeyPlace.LoadInterstitialAds(this);
        AllAdsKeyPlace.ShowInterstitialAdsOnCreate(this);

        txtNoData = findViewById(R.id.txtNoData);
        recyclerView = findViewById(R.id.recyclerList);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        // The network check wraps the list check, so a list filled earlier is still hidden while
        // offline.
        if (Common.isNetworkConnected(MoreAdActivity.this)) {
            // The null check must stay first so isEmpty is never called on a list that was never
            // filled.
            if (Common.crossPlatformData == null || Common.crossPlatformData.isEmpty()) {
                txtNoData.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            } else {
                txtNoData.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                adapter = new adsAdapter(this, Common.crossPlatformData);
                recyclerView.setAdapter(adapter);
            }
        } else {
            txtNoData.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }


    }
}
