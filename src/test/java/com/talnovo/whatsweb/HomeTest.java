/*
 * Checks the home screen. With promo data, an own full-screen promo shows on launch and again on
 * start, and only closing the second one opens the web view screen; offline, start shows a toast
 * and opens nothing. Share, rate and more start their screens, and a forced update shows a dialog
 * that cannot be cancelled.
 */
package com.talnovo.whatsweb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import com.talnovo.whatsweb.AdsCode.SDKFullScreenAds;
import com.talnovo.whatsweb.activity.WebviewActivity;
import com.talnovo.whatsweb.sdkData.Common;
import com.talnovo.whatsweb.sdkData.activity.FirstActivity;
import com.talnovo.whatsweb.sdkData.activity.MoreAdActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class HomeTest extends AppHarness {

    @Test
    public void startShowsTheOwnPromoThenOpensWhatsAppWeb() {
        promo(2);
        FirstActivity home = launch(FirstActivity.class);
        Dialog onCreate = latestDialog();
        assertTrue(onCreate instanceof SDKFullScreenAds);
        click(onCreate, R.id.imgClose);
        assertFalse(onCreate.isShowing());
        assertNull(nextStarted(home));

        // The start tap shows a promo first and holds back the web view until that promo is
        // closed.
        click(home, R.id.imgStart);
        Dialog ad = latestDialog();
        assertTrue(ad instanceof SDKFullScreenAds);
        assertNull(nextStarted(home));
        click(ad, R.id.imgClose);
        assertEquals(WebviewActivity.class.getName(), nextStarted(home).getComponent().getClassName());
    }

    @Test
    public void startOfflineSaysSo() {
        offline();
        FirstActivity home = launch(FirstActivity.class);
        click(home, R.id.imgStart);
        assertEquals("No Internet Connection.", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted(home));
    }

    @Test
    public void shareRateAndMoreStartTheirScreens() {
        FirstActivity home = launch(FirstActivity.class);
        click(home, R.id.imgShare);
        Intent chooser = nextStarted(home);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The share intent is wrapped in a chooser, so the inner intent is read from EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // Only the suffix is checked, so the link's scheme and host are left open.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=com.talnovo.whatsweb"));

        click(home, R.id.imgRate);
        assertEquals("market://details?id=com.talnovo.whatsweb", nextStarted(home).getDataString());

        click(home, R.id.imgMore);
        assertEquals(MoreAdActivity.class.getName(), nextStarted(home).getComponent().getClassName());
    }

    @Test
    public void aForcedUpdateCannotBeDismissedAndOpensTheUpdateLink() {
        // CF set to the string "true", with CURL as the target, makes the home screen show the
        // update dialog on launch.
        Common.CF = "true";
        Common.CURL = "market://details?id=com.talnovo.whatsweb.new";
        FirstActivity home = launch(FirstActivity.class);
        Dialog update = latestDialog();
        assertTrue(update.findViewById(R.id.down) != null);
        assertFalse(shadowOf(update).isCancelable());
        click(update, R.id.down);
        assertEquals("market://details?id=com.talnovo.whatsweb.new", nextStarted(home).getDataString());
        // Opening the link leaves the dialog showing, so the update cannot be tapped past.
        assertTrue(update.isShowing());
    }
}
