/*
 * Checks how the splash screen turns a served configuration record into app-wide state and which
 * screen it opens next. record builds an SdkMainModel with a chosen number of hotlinks and
 * cross-platform apps plus fixed JsonData values. Each test serves that record or a failure,
 * launches SplashActivity, then reads the static fields of Common and AllAdsKeyPlace and the
 * values stored through AppPrefrence. Those statics outlive a launch, so the looping size test
 * clears the cross-platform list before each round.
 */
package com.talnovo.whatsweb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.talnovo.whatsweb.AdsCode.AllAdsKeyPlace;
import com.talnovo.whatsweb.sdkData.AllHotlink;
import com.talnovo.whatsweb.sdkData.AppPrefrence;
import com.talnovo.whatsweb.sdkData.Common;
import com.talnovo.whatsweb.sdkData.CrossPlatformDatum;
import com.talnovo.whatsweb.sdkData.JsonData;
import com.talnovo.whatsweb.sdkData.SdkMainModel;
import com.talnovo.whatsweb.sdkData.VideoAd;
import com.talnovo.whatsweb.sdkData.activity.FirstActivity;
import com.talnovo.whatsweb.sdkData.activity.SkipActivity;
import com.talnovo.whatsweb.sdkData.activity.SplashActivity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LaunchTest extends AppHarness {

    /**
     * Hotlinks are named "Hot 0", "Hot 1" and so on, each with its own package. apps("App", apps)
     * supplies the cross-platform entries, and the JsonData values are the ones the first test
     * reads back.
     */
    static SdkMainModel record(int hotlinks, int apps) {
        List<AllHotlink> links = new ArrayList<>();
        for (int i = 0; i < hotlinks; i++) {
            AllHotlink link = new AllHotlink();
            link.setAppName("Hot " + i);
            link.setPackageName("com.example.hot" + i);
            links.add(link);
        }
        JsonData json = new JsonData();
        json.setCF("false");
        json.setCURL("market://details?id=com.talnovo.whatsweb");
        json.setAMFBPriority("AM");
        json.setAMINTERSTITIAL("am-interstitial");
        json.setFBNATIVE("fb-native");
        SdkMainModel record = new SdkMainModel();
        record.setAdsShowFlag("on");
        record.setAllHotlink(links);
        record.setCrossPlatformData(new ArrayList<CrossPlatformDatum>(apps("App", apps)));
        record.setJsonData(json);
        return record;
    }

    /**
     * Waiting for a non-empty cross-platform list marks the point where the record has been
     * applied, so callers must serve a record that yields at least one entry.
     */
    private SplashActivity splash() throws Exception {
        SplashActivity splash = launch(SplashActivity.class);
        waitUntil(() -> !Common.crossPlatformData.isEmpty());
        return splash;
    }

    @Test
    public void servedConfigurationFillsTheAppAndOpensSkip() throws Exception {
        SdkMainModel record = record(3, 5);
        VideoAd video = new VideoAd();
        video.setAppName("Video app");
        video.setVideoUrl("http://localhost/none.mp4");
        record.setVideoAds(Collections.singletonList(video));
        serveConfig(record);
        SplashActivity splash = splash();

        // Worked case: 3 hotlinks plus 5 apps repeated 4 times gives 23 entries, and the hotlinks
        // come first, so index 0 is "Hot 0".
        assertEquals(3 + 5 * 4, Common.crossPlatformData.size());
        assertEquals("Hot 0", Common.crossPlatformData.get(0).getAppName());
        assertEquals(2, Common.sdkAdData.size());
        assertEquals("Hot 1", Common.sdkAdData.get(1).getAppName());
        assertEquals("false", Common.CF);
        assertEquals("market://details?id=com.talnovo.whatsweb", Common.CURL);
        AppPrefrence prefs = new AppPrefrence(context);
        assertEquals("on", prefs.getAds_On_Off());
        assertEquals("AM", prefs.getAM_FB_Priority());
        assertEquals("am-interstitial", prefs.getAM_INTERTITIAL());
        assertEquals("fb-native", prefs.getFB_NATIVE_BIG_HOME());
        assertEquals("Video app", AllAdsKeyPlace.videoAds.get(0).getAppName());

        // Nothing starts straight away. After 7000 ms idle the splash has opened SkipActivity and
        // is finishing itself.
        assertEquals(null, nextStarted(splash));
        idleFor(7000);
        Intent next = nextStarted(splash);
        assertEquals(SkipActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void crossPlatformAppsAreRepeatedByTheSizeOfTheList() throws Exception {
        // Each pair is {list size, expected repeat count}: 20 apps give 80 entries, 21 give 63, 50
        // give 150 and 51 give 51. The pairs sit on both sides of the 20/21 and 50/51 boundaries.
        int[][] sizeAndTimes = {{20, 4}, {21, 3}, {50, 3}, {51, 1}};
        for (int[] c : sizeAndTimes) {
            // Without clearing, the previous round's entries would satisfy splash()'s wait at once
            // and would add to the size.
            Common.crossPlatformData.clear();
            serveConfig(record(0, c[0]));
            splash();
            assertEquals(c[0] * c[1], Common.crossPlatformData.size());
        }
    }

    @Test
    public void offlineOrAServerErrorOpensHome() throws Exception {
        // A 404 from the configuration endpoint must lead to FirstActivity. Going offline leads
        // there too, checked after 7000 ms idle, and leaves the cross-platform list empty.
        serve("/prelax_sdk/Web-services/Displayrecord.php", 404, "{\"error\":\"none\"}".getBytes());
        SplashActivity failed = launch(SplashActivity.class);
        assertEquals(FirstActivity.class.getName(), waitForNext(failed).getComponent().getClassName());

        offline();
        SplashActivity offline = launch(SplashActivity.class);
        idleFor(7000);
        assertEquals(FirstActivity.class.getName(), nextStarted(offline).getComponent().getClassName());
        assertTrue(Common.crossPlatformData.isEmpty());
    }
}
