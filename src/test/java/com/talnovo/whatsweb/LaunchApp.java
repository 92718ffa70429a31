/*
 * Runs the app end to end under Robolectric. Unless turned off, it starts the configuration server
 * as a separate java process and waits for its port. It then launches the manifest's launcher
 * activity, advances the splash with real sleeps so network replies can arrive, and launches
 * whatever screen the splash started, printing one line per screen. The server process is
 * destroyed in a finally block however the run ends.
 */
package com.talnovo.whatsweb;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.net.Socket;
import java.time.Duration;

/**
 * The start: runs the configuration server stand-in, launches the app from its manifest's launcher activity
 * under Robolectric, lets the splash run its 7 s in real time and prints the screens that the app reaches.
 * Run with: mvn -q test -Dtest=LaunchApp   (add -Dconfig.server=off to launch it with the server down)
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {

    @Test
    public void launch() throws Exception {
        // Any value other than "off", or none, keeps the server on.
        boolean serverOn = !"off".equals(System.getProperty("config.server"));
        // Uses the running JVM's java binary to launch the single source file; inheritIO mixes the
        // server's output into the test's.
        Process server = serverOn ? new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "stubs/server/ConfigServer.java")
                .inheritIO().start() : null;
        try {
            if (serverOn) {
                waitForServer();
            }
            Context context = RuntimeEnvironment.getApplication();
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            Activity activity = start(intent);
            // 70 rounds of 100 ms real sleep plus 100 ms looper time give 7 s on both clocks, so
            // the splash timer fires and replies from other threads land.
            for (int i = 0; i < 70; i++) {
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            }
            start(shadowOf(activity).getNextStartedActivity());
        } finally {
            if (serverOn) {
                server.destroy();
            }
        }
    }

    private static Activity start(Intent intent) throws ClassNotFoundException {
        // The class named in the intent is loaded and must be an Activity, else asSubclass throws
        // ClassCastException.
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        StringBuilder line = new StringBuilder("screen: " + screen.getSimpleName());
        RecyclerView list = activity.findViewById(R.id.recyclerList);
        // Only a visible grid is counted, so a screen that hid it reports its no-data text
        // instead.
        if (list != null && list.getVisibility() == View.VISIBLE) {
            line.append(", ").append(list.getAdapter().getItemCount()).append(" promoted apps listed");
        }
        TextView noData = activity.findViewById(R.id.txtNoData);
        if (noData != null && noData.getVisibility() == View.VISIBLE) {
            line.append(", \"").append(noData.getText()).append("\"");
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        // getLatestDialog may return a dismissed dialog, so only a showing one is reported; a
        // dialog without txtAppName prints just its class.
        if (dialog != null && dialog.isShowing()) {
            TextView appName = dialog.findViewById(R.id.txtAppName);
            line.append(", over it ").append(dialog.getClass().getSimpleName())
                    .append(appName == null ? "" : " promoting " + appName.getText());
        }
        System.out.println(line);
        return activity;
    }

    private static void waitForServer() throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            // Polls the fixed port 8080 up to 100 times, 100 ms apart, about 10 s; a successful
            // connect is closed at once by try-with-resources.
            try (Socket socket = new Socket("localhost", 8080)) {
                return;
            } catch (Exception e) {
                Thread.sleep(100);
            }
        }
        throw new IllegalStateException("the configuration server did not start");
    }
}
