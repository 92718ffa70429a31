/*
 * Base for the Robolectric tests. Before each test it clears the static lists, flags and rotation
 * counters that the app's ad and promo code share, then starts an HTTP server on a free loopback
 * port and points APIClient.BASE_URL at it; after each test the server stops. The helpers set ad
 * preferences, add promo apps, serve replies, cut the network, launch activities, run the main
 * looper and read the dialogs and intents the app produced.
 */
package com.talnovo.whatsweb;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpServer;
import com.talnovo.whatsweb.AdsCode.AllAdsKeyPlace;
import com.talnovo.whatsweb.AdsCode.AllInterstitialAdPriority0;
import com.talnovo.whatsweb.AdsCode.AllInterstitialAdPriorityBeta;
import com.talnovo.whatsweb.AdsCode.CommonAds;
import com.talnovo.whatsweb.AdsCode.NativeAdsInterstitialAds;
import com.talnovo.whatsweb.AdsCode.SDKFullScreenAds;
import com.talnovo.whatsweb.sdkData.APIClient;
import com.talnovo.whatsweb.sdkData.AppPrefrence;
import com.talnovo.whatsweb.sdkData.Common;
import com.talnovo.whatsweb.sdkData.CrossPlatformDatum;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/** Shared set-up of the tests: the app's static state, a configuration server on loopback, the network, the ads. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppHarness {

    protected HttpServer server;
    protected Context context;

    /**
     * Static fields keep their values from one test to the next in the same JVM, so each one the
     * app reads is reset before any activity starts; leftover counters or loaded flags would
     * change which promo or ad a test sees.
     */
    @Before
    public void resetApp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        Common.crossPlatformData.clear();
        Common.sdkAdData.clear();
        Common.CF = null;
        Common.CURL = null;
        AllAdsKeyPlace.videoAds.clear();
        AllAdsKeyPlace.videoAdsPos = 0;
        AllAdsKeyPlace.NativeAddLoaded = 0;
        AllAdsKeyPlace.closeFlag = false;
        AllInterstitialAdPriority0.FBCreateLoadedFlag = false;
        AllInterstitialAdPriority0.FBCreateRequestFlag = false;
        AllInterstitialAdPriorityBeta.FBCreateLoadedFlag = false;
        AllInterstitialAdPriorityBeta.FBCreateRequestFlag = false;
        CommonAds.sdkPos = 0;
        SDKFullScreenAds.sdkPos = 0;
        NativeAdsInterstitialAds.nativeAd = null;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.start();
        // Set before any activity launches, so clients built by APIClient.getClient during the
        // test reach this server, whose port was chosen freely by passing 0.
        APIClient.BASE_URL = "http://localhost:" + server.getAddress().getPort() + "/";
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    /** Serves body with the HTTP status code at path on the loopback server. */
    protected void serve(String path, final int code, final byte[] body) {
        // HttpServer refuses a second context on one path, so an earlier one is removed first; on
        // the first call there is none, removeContext throws IllegalArgumentException, and it is
        // ignored.
        try {
            server.removeContext(path);
        } catch (IllegalArgumentException notServedYet) {
        }
        server.createContext(path, exchange -> {
            exchange.sendResponseHeaders(code, body.length);
            OutputStream out = exchange.getResponseBody();
            out.write(body);
            out.close();
        });
    }

    protected void serveConfig(Object record) {
        serve("/prelax_sdk/Web-services/Displayrecord.php", 200, new Gson().toJson(record).getBytes());
    }

    protected void offline() {
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    /** Ads on, with the given network first, and an id for every ad unit. */
    protected void adsOn(String priority) {
        // Written through AppPrefrence, the same store the app reads; the tests pass "FB" or "AM"
        // as priority.
        AppPrefrence prefs = new AppPrefrence(context);
        prefs.setAds_On_Off("on");
        prefs.setAM_FB_Priority(priority);
        prefs.setAM_INTERTITIAL("am-interstitial");
        prefs.setAM_BETA("am-beta");
        prefs.setAM_NATIVE_BIG_HOME("am-native");
        prefs.setAM_Adaptive_Banner("am-banner");
        prefs.setFB_INTERTITIAL("fb-interstitial");
        prefs.setFB_NATIVE_BIG_HOME("fb-native");
        prefs.setFB_Native_Banner_HOME("fb-native-banner");
        prefs.setFB_BANNER_HOME("fb-banner");
    }

    /**
     * For example, apps("Promo", 2) gives "Promo 0" and "Promo 1" with packages com.example.promo0
     * and com.example.promo1; logo and banner are never set.
     */
    protected static List<CrossPlatformDatum> apps(String prefix, int count) {
        List<CrossPlatformDatum> apps = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            CrossPlatformDatum app = new CrossPlatformDatum();
            app.setAppName(prefix + " " + i);
            app.setPackageName("com.example." + prefix.toLowerCase() + i);
            app.setShortDiscription("About " + prefix + " " + i);
            apps.add(app);
        }
        return apps;
    }

    protected static void promo(int count) {
        // Appends rather than replaces, and copies the same apps into crossPlatformData so the ad
        // slots and the app grids both see them.
        Common.sdkAdData.addAll(apps("Promo", count));
        Common.crossPlatformData.addAll(Common.sdkAdData);
    }

    protected static <T extends Activity> T launch(Class<T> screen) {
        // setup() takes the activity through create, start and resume and makes it visible, so its
        // views and any dialog shown on launch exist on return.
        return Robolectric.buildActivity(screen).setup().get();
    }

    protected static <T extends Activity> T launch(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Runs the main looper until the condition holds (the network and the video cache answer from other threads). */
    protected static void waitUntil(Callable<Boolean> condition) throws Exception {
        // Up to 500 rounds of 20 ms, about 10 s, idling the looper each round so callbacks posted
        // from other threads run; the last check tells a late success from a timeout.
        for (int i = 0; i < 500 && !condition.call(); i++) {
            Thread.sleep(20);
            idle();
        }
        if (!condition.call()) {
            throw new AssertionError("timed out");
        }
    }

    protected static Dialog latestDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    protected static void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        idle();
    }

    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        view.performClick();
        idle();
    }

    /** Lets the clock run as a user waits, until the activity starts another. */
    protected static Intent waitForNext(Activity activity) throws Exception {
        // Each round also advances looper time by 100 ms, so timers the app posts fire while the
        // real wait stays 20 ms a round.
        waitUntil(() -> {
            idleFor(100);
            return shadowOf(activity).peekNextStartedActivity() != null;
        });
        return nextStarted(activity);
    }

    protected static Intent nextStarted(Activity activity) {
        // getNextStartedActivity removes the intent it returns, so each call yields the next one,
        // or null when none is left.
        return shadowOf(activity).getNextStartedActivity();
    }
}
