/*
 * Full-screen variant of the same grid, with a skip text that leaves for FirstActivity. Unlike
 * MoreAdActivity it does not check the network, so a list filled earlier is shown even offline.
 * The no-data text replaces the grid when the list is null or empty.
 */
package com.talnovo.whatsweb.sdkData.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talnovo.whatsweb.AdsCode.AllAdsKeyPlace;
import com.talnovo.whatsweb.R;
import com.talnovo.whatsweb.sdkData.Common;

public class SkipActivity extends AppCompatActivity {

    RecyclerView recyclerView;
    adsAdapter adapter;
    TextView txtSkip, txtNoData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hides the status bar for this window; set before the layout is inflated.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_skip);

        AllAdsKeyPlace.LoadInterstitialAds(this);
        AllAdsKeyPlace.ShowInterstitialAdsOnCreate(this);

        txtNoData=findViewById(R.id.txtNoData);
        txtSkip = findViewById(R.id.txtSkip);
        recyclerView = findViewById(R.id.recyclerList);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        // Null is tested before isEmpty to avoid a NullPointerException when the shared list was
        // never set.
        if (Common.crossPlatformData == null || Common.crossPlatformData.isEmpty()) {
            txtNoData.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            txtNoData.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            adapter = new adsAdapter(this, Common.crossPlatformData);
            recyclerView.setAdapter(adapter);
        }
        txtSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // setFlags replaces any flags on the intent with FLAG_ACTIVITY_CLEAR_TOP, so if
                // FirstActivity is already in the task, the activities above it are removed.
                startActivity(new Intent(SkipActivity.this, FirstActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                // Finishing here keeps the back button from returning to this screen after
                // skipping.
                finish();
            }
        });
    }
}
