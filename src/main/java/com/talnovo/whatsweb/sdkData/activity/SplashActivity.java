/*
 * Splash screen that fetches remote configuration once per launch and then, after a fixed delay,
 * opens the next screen. onCreate clears the shared static lists in Common and AllAdsKeyPlace,
 * then requests data through Retrofit, or goes straight to callHome when offline. A successful
 * response fills Common.crossPlatformData, Common.sdkAdData and AllAdsKeyPlace.videoAds, stores
 * the ad settings in AppPrefrence and the CF and CURL values in Common, and starts interstitial
 * loading. Success, a caught exception and a network failure all end in callHome, which waits
 * seven seconds and then opens SkipActivity or FirstActivity.
 */
package com.talnovo.whatsweb.sdkData.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.talnovo.whatsweb.AdsCode.AllAdsKeyPlace;
import com.talnovo.whatsweb.R;
import com.talnovo.whatsweb.sdkData.APIClient;
import com.talnovo.whatsweb.sdkData.APIInterface;
import com.talnovo.whatsweb.sdkData.AccountwiseApp;
import com.talnovo.whatsweb.sdkData.AllHotlink;
import com.talnovo.whatsweb.sdkData.AppPrefrence;
import com.talnovo.whatsweb.sdkData.Common;
import com.talnovo.whatsweb.sdkData.CrossPlatformDatum;
import com.talnovo.whatsweb.sdkData.JsonData;
import com.talnovo.whatsweb.sdkData.SdkMainModel;
import com.talnovo.whatsweb.sdkData.VideoAd;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SplashActivity extends AppCompatActivity {

    /**
     * These are the raw lists from the response and live only in this activity. The shared lists
     * built from them go into Common and AllAdsKeyPlace.
     */
    List<CrossPlatformDatum> crossPlatformDatumList;
    List<AllHotlink> hotlinkArrayList;
    List<AccountwiseApp> accountwiseAppArrayList;
    List<VideoAd> videoAdsArrayList = new ArrayList<>();
    AppPrefrence appPrefrence;
    /**
     * Created during activity construction on the main thread, so posted runnables run there;
     * onDestroy clears it.
     */
    Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);

        appPrefrence = new AppPrefrence(this);
        // The lists are static and this file only appends to them, so without this clear a second
        // launch would add every entry again.
        Common.crossPlatformData.clear();
        Common.sdkAdData.clear();
        AllAdsKeyPlace.videoAds.clear();
        AllAdsKeyPlace.videoAdsPos = 0;

        if (Common.isNetworkConnected(SplashActivity.this)) {
            getSdkData();
        } else {
            callHome();
        }
    }

    private void getSdkData() {
        final APIInterface apiService = APIClient.getClient().create(APIInterface.class);
        Call<SdkMainModel> sdkDataCall = apiService.doGetListResources();
        sdkDataCall.enqueue(new Callback<SdkMainModel>() {
            @Override
            public void onResponse(Call<SdkMainModel> call, Response<SdkMainModel> response) {
                try {
                    // A null body, as Retrofit gives for an HTTP error status, throws here and
                    // lands in the catch below, which still calls callHome.
                    crossPlatformDatumList = response.body().getCrossPlatformData();
                    hotlinkArrayList = response.body().getAllHotlink();
                    videoAdsArrayList = response.body().getVideoAds();
                    // Hotlinks are converted to CrossPlatformDatum and added first, so they lead
                    // the list ahead of the shuffled entries. Only the first two also go into
                    // Common.sdkAdData: with five hotlinks, indices 0 and 1 land in both lists and
                    // indices 2 to 4 land only in crossPlatformData.
                    if (hotlinkArrayList != null && hotlinkArrayList.size() != 0) {
                        for (int i = 0; i < hotlinkArrayList.size(); i++) {
                            CrossPlatformDatum crossPlatformDatum = new CrossPlatformDatum();
                            crossPlatformDatum.setAppName(hotlinkArrayList.get(i).getAppName());
                            crossPlatformDatum.setLogo(hotlinkArrayList.get(i).getLogo());
                            crossPlatformDatum.setPackageName(hotlinkArrayList.get(i).getPackageName());
                            crossPlatformDatum.setPromoBanner(hotlinkArrayList.get(i).getPromoBanner());
                            crossPlatformDatum.setShortDiscription(hotlinkArrayList.get(i).getShortDiscription());
                            if (i < 2) {
                                Common.sdkAdData.add(crossPlatformDatum);
                            }
                            Common.crossPlatformData.add(crossPlatformDatum);
                        }
                    }
                    if (crossPlatformDatumList != null && crossPlatformDatumList.size() != 0) {
                        // The list is appended four times when it has up to 20 entries, three
                        // times for 21 to 50 entries, and once when it has more than 50. With 12
                        // entries and 2 hotlinks, the shared list ends with 2 + 48 = 50 items.
                        if (crossPlatformDatumList.size() <= 20) {
                            shuffleCode(4);
                        } else if (crossPlatformDatumList.size() <= 50) {
                            shuffleCode(3);
                        } else {
                            // calling shuffle method
                            Collections.shuffle(crossPlatformDatumList);
                            Common.crossPlatformData.addAll(crossPlatformDatumList);
                        }
                    }
                    //JsonData
                    JsonData jsonData = response.body().getJsonData();
                    // These run only after the lists above are filled. If getJsonData returns
                    // null, the exception leaves the promotion lists populated, but CF, CURL and
                    // the preferences are not updated by this response.
                    Common.CF = jsonData.getCF();
                    Common.CURL = jsonData.getCURL();
                    appPrefrence.setAds_On_Off(response.body().getAdsShowFlag());
                    // ams
                    appPrefrence.setAM_FB_Priority(jsonData.getAMFBPriority());
                    appPrefrence.setAM_AppID(jsonData.getAMAPPID());
                    appPrefrence.setAM_INTERTITIAL(jsonData.getAMINTERSTITIAL());
                    appPrefrence.setAM_BETA(jsonData.getAMBETA());
                    appPrefrence.setAM_NATIVE_BIG_HOME(jsonData.getAMNATIVE());
                    appPrefrence.setAM_RECT_BIG_HOME(jsonData.getAMRECTANGLE());
                    appPrefrence.setAM_Adaptive_Banner(jsonData.getAMBANNER());
                    //fb
                    appPrefrence.setFB_AppID(jsonData.getFBAppID());
                    appPrefrence.setFB_INTERTITIAL(jsonData.getFBINTERSTITIAL());
                    appPrefrence.setFB_NATIVE_BIG_HOME(jsonData.getFBNATIVE());
                    appPrefrence.setFB_Native_Banner_HOME(jsonData.getFBNATIVEBANNER());
                    appPrefrence.setFB_RECT_BIG_HOME(jsonData.getFBRECTANGLE());
                    appPrefrence.setFB_BANNER_HOME(jsonData.getFBBANNER());
                    // A null list is skipped. The loop appends without clearing, which relies on
                    // the clear in onCreate.
                    if (videoAdsArrayList != null) {
                        for (int i = 0; i < videoAdsArrayList.size(); i++) {
                            VideoAd videoAdModel = new VideoAd();
                            videoAdModel.setAppName(videoAdsArrayList.get(i).getAppName());
                            videoAdModel.setAppLogo(videoAdsArrayList.get(i).getAppLogo());
                            videoAdModel.setAppDescription(videoAdsArrayList.get(i).getAppDescription());
                            videoAdModel.setVideoUrl(videoAdsArrayList.get(i).getVideoUrl());
                            videoAdModel.setVideoSkipTime(videoAdsArrayList.get(i).getVideoSkipTime());
                            videoAdModel.setAppDownloadLink(videoAdsArrayList.get(i).getAppDownloadLink());
                            videoAdModel.setVideoRatio(videoAdsArrayList.get(i).getVideoRatio());
                            videoAdModel.setAppRating(videoAdsArrayList.get(i).getAppRating());
                            videoAdModel.setReviewUser(videoAdsArrayList.get(i).getReviewUser());
                            videoAdModel.setDownloads(videoAdsArrayList.get(i).getDownloads());
                            AllAdsKeyPlace.videoAds.add(videoAdModel);
                        }
                    }
                    Log.e("size", "" + Common.crossPlatformData.size());
                    // Interstitial loading starts only after the ad IDs and flags above have been
                    // written to AppPrefrence.
                    AllAdsKeyPlace.LoadInterstitialAds(SplashActivity.this);
                    AllAdsKeyPlace.LoadInterstitialBetaAds(SplashActivity.this);
                    callHome();
                } catch (Exception e) {
                    e.printStackTrace();
                    callHome();
                }
            }

            @Override
            public void onFailure(Call<SdkMainModel> call, Throwable t) {
                // Log error here since request failed
                Log.e("SDKError", "" + t.getMessage());
                callHome();
            }
        });
    }

    /**
     * Collections.shuffle reorders crossPlatformDatumList in place before each addAll. Each
     * appended block is therefore a new permutation of the same object references, not a set of
     * copies.
     */
    private void shuffleCode(int time) {
        for (int i = 0; i < time; i++) {
            // calling shuffle method
            Collections.shuffle(crossPlatformDatumList);
            Common.crossPlatformData.addAll(crossPlatformDatumList);
        }
    }

    private void callHome() {
        // The Retrofit callback can arrive after the activity is gone, and returning here avoids
        // posting a navigation for a destroyed screen.
        if (isDestroyed()) {
            return;
        }
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Connectivity is checked again when the delay ends, not when the data arrived, so
                // losing the network during the wait sends the user to FirstActivity.
                if (Common.isNetworkConnected(SplashActivity.this)) {
                    if (Common.crossPlatformData == null || Common.crossPlatformData.isEmpty()) {
                        startActivity(new Intent(SplashActivity.this, FirstActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                        finish();
                    } else {
                        startActivity(new Intent(SplashActivity.this, SkipActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                        finish();
                    }
                } else {
                    startActivity(new Intent(SplashActivity.this, FirstActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                    finish();
                }

            }
        }, 7000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the pending seven-second runnable, so a splash screen closed early does not
        // start another screen afterwards.
        handler.removeCallbacksAndMessages(null);
    }
}
