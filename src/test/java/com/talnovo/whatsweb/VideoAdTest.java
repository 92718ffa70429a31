/*
 * Drives the video interstitial ads shown from the home screen. Two VideoAd entries pointing at
 * served mp4 files go into AllAdsKeyPlace.videoAds. The test then opens FirstActivity, checks the
 * first dialog's texts and close-button timing, moves on to the second ad through the start
 * button, and checks its download click and the final move to WebviewActivity. Private state is
 * reached by reflection: the static isVideoShowingAd flag of AllVideoIntertitialAds, and the
 * listener map of the app's video cache proxy, which must be empty after each dialog closes.
 */
package com.talnovo.whatsweb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import com.danikula.videocache.HttpProxyCacheServer;
import com.talnovo.whatsweb.AdsCode.AllAdsKeyPlace;
import com.talnovo.whatsweb.AdsCode.AllVideoIntertitialAds;
import com.talnovo.whatsweb.AdsCode.VideoIntertitialAd;
import com.talnovo.whatsweb.activity.WebviewActivity;
import com.talnovo.whatsweb.sdkData.APIClient;
import com.talnovo.whatsweb.sdkData.VideoAd;
import com.talnovo.whatsweb.sdkData.activity.FirstActivity;

import org.junit.Test;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

public class VideoAdTest extends AppHarness {

    /**
     * Serves a small body at "/v<i>.mp4" and points the ad at the same path under
     * APIClient.BASE_URL, so the cache can download it. skipSeconds controls when the close button
     * appears.
     */
    private VideoAd video(int i, String ratio, String skipSeconds) {
        serve("/v" + i + ".mp4", 200, ("video " + i).getBytes());
        VideoAd video = new VideoAd();
        video.setAppName("Video app " + i);
        video.setAppDescription("About video app " + i);
        video.setAppRating("4.5");
        video.setReviewUser("1200");
        video.setDownloads("0");
        video.setAppDownloadLink("market://details?id=com.example.video" + i);
        video.setVideoUrl(APIClient.BASE_URL + "v" + i + ".mp4");
        video.setVideoRatio(ratio);
        video.setVideoSkipTime(skipSeconds);
        return video;
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /** How many listeners the app's video cache still holds: a dismissed dialog must not stay among them. */
    private static int cacheListeners(Context context) throws Exception {
        Field listeners = HttpProxyCacheServer.class.getDeclaredField("listeners");
        listeners.setAccessible(true);
        int count = 0;
        // Adds up the listeners registered under every URL, so a listener left behind for any
        // video is counted.
        for (List<?> registered : ((Map<String, List<?>>) listeners.get(AppController.getProxy(context))).values()) {
            count += registered.size();
        }
        return count;
    }

    @Test
    public void videoAdsPlayFromTheCacheCountDownThenCloseAndMoveOn() throws Exception {
        Field showing = AllVideoIntertitialAds.class.getDeclaredField("isVideoShowingAd");
        showing.setAccessible(true);
        // The flag is static, so it is reset to false first, letting the first ad show on launch
        // whatever an earlier test left behind.
        showing.set(null, false);
        AllAdsKeyPlace.videoAds.add(video(0, "portrait", "2"));
        AllAdsKeyPlace.videoAds.add(video(1, "landscape", "1"));

        FirstActivity home = launch(FirstActivity.class);
        Dialog first = latestDialog();
        assertTrue(first instanceof VideoIntertitialAd);
        assertEquals("Video app 0", text(first, R.id.txtName));
        // A review count of "1200" is displayed as "1,200+".
        assertEquals("1,200+", text(first, R.id.txtUsers));
        assertEquals("0", text(first, R.id.txtDownload));
        View close = first.findViewById(R.id.ImgClose);
        assertEquals(View.GONE, close.getVisibility());
        // With a skip time of "2", the close button is still hidden at 2.5 s and shown by 3.5 s.
        idleFor(2500);
        assertEquals(View.GONE, close.getVisibility());
        idleFor(1000);
        assertEquals(View.VISIBLE, close.getVisibility());
        close.performClick();
        idle();
        // Closing the first ad starts no activity and advances videoAdsPos from 0 to 1.
        assertNull(nextStarted(home));
        assertEquals(1, AllAdsKeyPlace.videoAdsPos);
        assertEquals(0, cacheListeners(home));

        final String url = AllAdsKeyPlace.videoAds.get(1).getVideoUrl();
        // Waits until the proxy hands back a file: URL, meaning video 1 is fully cached. The
        // dialog then plays that same file URL, which is compared below.
        waitUntil(() -> AppController.getProxy(home).getProxyUrl(url).startsWith("file:"));
        click(home, R.id.imgStart);
        Dialog second = latestDialog();
        assertTrue(second != first && second instanceof VideoIntertitialAd);
        VideoView videoView = second.findViewById(R.id.videoView);
        assertEquals(AppController.getProxy(home).getProxyUrl(url), shadowOf(videoView).getVideoPath());
        assertEquals("Video app 1", text(second, R.id.txtAppName));
        assertNull(nextStarted(home));

        click(second, R.id.llDownload);
        // Tapping download opens the ad's store link and reveals the rlAfter panel while the
        // dialog stays up.
        assertEquals("market://details?id=com.example.video1", nextStarted(home).getDataString());
        assertEquals(View.VISIBLE, second.findViewById(R.id.rlAfter).getVisibility());

        idleFor(3000);
        assertEquals(View.VISIBLE, second.findViewById(R.id.ImgClose).getVisibility());
        click(second, R.id.ImgClose);
        assertEquals(WebviewActivity.class.getName(), nextStarted(home).getComponent().getClassName());
        // Closing the second of the two ads opens WebviewActivity and wraps videoAdsPos back to 0.
        assertEquals(0, AllAdsKeyPlace.videoAdsPos);
        assertEquals(0, cacheListeners(home));
    }
}
