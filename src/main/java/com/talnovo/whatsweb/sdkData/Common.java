/*
 * Static state and helpers shared by the activities: two lists of cross-platform entries, two
 * string values, a network check, and intents that share or rate the app.
 */
package com.talnovo.whatsweb.sdkData;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;

import java.util.ArrayList;

public class Common {

    public static ArrayList<CrossPlatformDatum> crossPlatformData = new ArrayList<>();
    public static ArrayList<CrossPlatformDatum> sdkAdData = new ArrayList<>();
    public static String CF;
    public static String CURL;

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // getActiveNetworkInfo gives null when no network is active, so that case counts as
        // offline.
        return networkInfo != null && networkInfo.isConnected();
    }

    public static void shareApp(Context context) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // The shared link is built from this app's own package name.
        intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + context.getPackageName());
        context.startActivity(Intent.createChooser(intent, "Share via"));
    }

    public static void rateApp(Context context) {
        // The market: scheme needs a store app to handle it; with none installed, startActivity
        // throws ActivityNotFoundException.
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName())));
    }
}
