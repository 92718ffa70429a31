/*
 * Feeds a RecyclerView with cross-platform app entries: each row shows an entry's logo, loaded by
 * Glide, and its app name, and a tap opens that app's store page. The list is kept by reference,
 * so a caller that changes it must then call the adapter's notify methods.
 */
package com.talnovo.whatsweb.sdkData.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.talnovo.whatsweb.R;
import com.talnovo.whatsweb.sdkData.CrossPlatformDatum;

import java.util.List;

public class adsAdapter extends RecyclerView.Adapter<adsAdapter.ViewHolder> {

    Context context;
    List<CrossPlatformDatum> crossPlatformData;

    public adsAdapter(Context context, List<CrossPlatformDatum> crossPlatformData) {
        this.context = context;
        this.crossPlatformData = crossPlatformData;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent is passed only so
        // the layout params resolve.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.ads_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Each bind sets a new click listener, so a recycled row opens the entry it now shows.
        final CrossPlatformDatum datum = crossPlatformData.get(position);
        Glide.with(context).load(datum.getLogo()).into(holder.imgLogo);
        holder.txtAppName.setText(datum.getAppName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + datum.getPackageName())));
            }
        });
    }

    @Override
    public int getItemCount() {
        return crossPlatformData.size();
    }

    /**
     * Looks up the row's two views once per holder, so binding needs no findViewById calls.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imgLogo;
        TextView txtAppName;

        ViewHolder(View itemView) {
            super(itemView);
            imgLogo = itemView.findViewById(R.id.imgLogo);
            txtAppName = itemView.findViewById(R.id.txtAppName);
        }
    }
}
