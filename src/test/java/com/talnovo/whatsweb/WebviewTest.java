/*
 * Checks that the start button on FirstActivity opens WebviewActivity, and that this activity
 * loads web.whatsapp.com in a WebView with JavaScript and DOM storage enabled, a user agent
 * containing "Windows NT" and a WebViewClient set.
 */
package com.talnovo.whatsweb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.talnovo.whatsweb.activity.WebviewActivity;
import com.talnovo.whatsweb.sdkData.activity.FirstActivity;

import org.junit.Test;

public class WebviewTest extends AppHarness {

    @Test
    public void startOpensWhatsAppWebAsADesktopBrowser() {
        FirstActivity home = launch(FirstActivity.class);
        click(home, R.id.imgStart);
        Intent next = nextStarted(home);
        assertEquals(WebviewActivity.class.getName(), next.getComponent().getClassName());

        // The activity is launched with the very intent the home screen started, so whatever that
        // intent carries reaches it.
        WebView webView = launch(WebviewActivity.class, next).findViewById(R.id.webView);
        assertEquals("https://web.whatsapp.com/", shadowOf(webView).getLastLoadedUrl());
        WebSettings settings = webView.getSettings();
        assertTrue(settings.getJavaScriptEnabled());
        assertTrue(settings.getDomStorageEnabled());
        assertTrue(settings.getUserAgentString().contains("Windows NT"));
        assertNotNull(shadowOf(webView).getWebViewClient());
    }
}
