/*
 * Shows the shared cross-promotion list from Common.crossPlatformData in a three-column grid, with
 * No and Yes buttons for leaving the app. An interstitial is loaded and requested as soon as the
 * screen is created. The grid appears only when the device is online and the list is non-null and
 * non-empty; otherwise the no-data text takes its place. No closes this screen and Yes opens
 * ThankyouActivity.
 */
package com.talnovo.whatsweb.sdkData.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talnovo.whatsweb.AdsCode.AllAdsKeyPlace;
import com.talnovo.whatsweb.R;
import com.talnovo.whatsweb.sdkData.Common;

public class ExitActivity extends AppCompatActivity {

    RecyclerView recyclerView;
    adsAdapter adapter;
    TextView txtOk, txtCancel, txtNoData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exit);
        AllAdsKeyPlace.LoadInterstitialAds(this);
        AllAdsKeyPlace.ShowInterstitialAdsOnCreate(this);

        txtNoData = findViewById(R.id.txtNoData);
        recyclerView = findViewById(R.id.recyclerList);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        // The offline case and the empty-list case both fall through to the same no-data view, so
        // the adapter is only created when there is data to bind.
        if (Common.isNetworkConnected(ExitActivity.this)) {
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


        txtCancel = findViewById(R.id.txtNo);
        txtOk = findViewById(R.id.txtYes);
        txtCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        txtOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(ExitActivity.this, ThankyouActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            }
        });
    }
}
