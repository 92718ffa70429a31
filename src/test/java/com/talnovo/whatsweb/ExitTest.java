/*
 * Drives the exit path. Back on the home screen shows a confirm dialog whose yes leads to the exit
 * list screen when apps are listed and the device is online, else straight to the thanks screen.
 * Its no button stays and its rate button opens the store. The thanks screen finishes itself after
 * a delay.
 */
package com.talnovo.whatsweb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.talnovo.whatsweb.sdkData.Common;
import com.talnovo.whatsweb.sdkData.activity.ExitActivity;
import com.talnovo.whatsweb.sdkData.activity.FirstActivity;
import com.talnovo.whatsweb.sdkData.activity.ThankyouActivity;

import org.junit.Test;

public class ExitTest extends AppHarness {

    private Dialog exitDialog(FirstActivity home) {
        home.onBackPressed();
        idle();
        Dialog dialog = latestDialog();
        // Identifies the exit dialog by its yes button, since latestDialog returns any showing
        // dialog.
        assertTrue(dialog.findViewById(R.id.txtYes) != null);
        return dialog;
    }

    private static String next(FirstActivity home) {
        // Consumes the next started intent and returns the class name it targets.
        return nextStarted(home).getComponent().getClassName();
    }

    @Test
    public void backAsksThenExitListsTheAppsThenThanksAndCloses() throws Exception {
        Common.crossPlatformData.addAll(apps("App", 3));
        FirstActivity home = launch(FirstActivity.class);
        Dialog dialog = exitDialog(home);
        click(dialog, R.id.txtYes);
        assertFalse(dialog.isShowing());
        assertEquals(ExitActivity.class.getName(), next(home));

        ExitActivity exit = launch(ExitActivity.class);
        click(exit, R.id.txtYes);
        assertEquals(ThankyouActivity.class.getName(), nextStarted(exit).getComponent().getClassName());

        ThankyouActivity thanks = launch(ThankyouActivity.class);
        assertFalse(thanks.isFinishing());
        // The thanks screen finishes within 2000 ms of looper time, not at once.
        idleFor(2000);
        assertTrue(thanks.isFinishing());
    }

    @Test
    public void yesThanksAtOnceWithoutPromoDataOrOffline() {
        FirstActivity home = launch(FirstActivity.class);
        click(exitDialog(home), R.id.txtYes);
        assertEquals(ThankyouActivity.class.getName(), next(home));

        // The second round has apps but no network; both rounds end on the thanks screen, so the
        // exit list needs both data and a connection.
        Common.crossPlatformData.addAll(apps("App", 3));
        offline();
        click(exitDialog(home), R.id.txtYes);
        assertEquals(ThankyouActivity.class.getName(), next(home));
    }

    @Test
    public void noStaysAndRateOpensThePlayStore() {
        FirstActivity home = launch(FirstActivity.class);
        Dialog dialog = exitDialog(home);
        click(dialog, R.id.txtNo);
        assertFalse(dialog.isShowing());
        // No only dismisses the dialog; nothing is started.
        assertEquals(null, nextStarted(home));

        click(exitDialog(home), R.id.txtRate);
        assertEquals("https://play.google.com/store/apps/details?id=com.talnovo.whatsweb", nextStarted(home).getDataString());

        ExitActivity exit = launch(ExitActivity.class);
        click(exit, R.id.txtNo);
        assertTrue(exit.isFinishing());
    }
}
