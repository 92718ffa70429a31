/*
 * Checks that the app's own promoted apps fill the ad slots when no ad network fills: the large
 * native slot on the home screen, the native banner in the exit dialog and the banner slot. With
 * no promo data, the fallback view shows instead. promoted() reads the title text of the first
 * view placed in a container.
 */
package com.talnovo.whatsweb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talnovo.whatsweb.AdsCode.CommonAds;
import com.talnovo.whatsweb.sdkData.activity.FirstActivity;

import org.junit.Test;

public class AdSlotsTest extends AppHarness {

    /**
     * Only the first child is read, so a test that fills a container twice also checks the child
     * count.
     */
    private static String promoted(ViewGroup container) {
        return ((TextView) container.getChildAt(0).findViewById(R.id.primary)).getText().toString();
    }

    @Test
    public void homeShowsTheOwnLargeNativeAdWhenNoNetworkFills() {
        adsOn("FB");
        promo(2);
        FirstActivity home = launch(FirstActivity.class);
        RelativeLayout container = home.findViewById(R.id.adsContainer);
        assertEquals(1, container.getChildCount());
        assertEquals("Promo 1", promoted(container));
        // The fallback banner layout is hidden once the promo fills the container.
        assertEquals(View.GONE, home.findViewById(R.id.rlBanner).getVisibility());
        assertNotNull(container.getChildAt(0).findViewById(R.id.media_view));

        container.getChildAt(0).findViewById(R.id.cta).performClick();
        assertEquals("market://details?id=com.example.promo1", nextStarted(home).getDataString());
    }

    @Test
    public void nativeBannerAndBannerAlternateThePromotedApps() {
        adsOn("AM");
        promo(2);
        FirstActivity home = launch(FirstActivity.class);
        home.onBackPressed();
        idle();
        Dialog exit = latestDialog();
        ViewGroup dialogContainer = exit.findViewById(R.id.adsContainer);
        assertEquals("Promo 0", promoted(dialogContainer));
        assertNotNull(dialogContainer.getChildAt(0).findViewById(R.id.secondary));

        RelativeLayout banner = new RelativeLayout(home);
        CommonAds.BannerAds(home, banner);
        idle();
        // Successive fills rotate through the two promo apps: the exit dialog took Promo 0, this
        // call Promo 1, and the next wraps back to Promo 0.
        assertEquals("Promo 1", promoted(banner));
        CommonAds.BannerAds(home, banner);
        idle();
        // Filling the same container again replaces its child instead of adding one.
        assertEquals(1, banner.getChildCount());
        assertEquals("Promo 0", promoted(banner));
    }

    @Test
    public void withoutPromoDataTheFallbackViewShows() {
        adsOn("AM");
        FirstActivity home = launch(FirstActivity.class);
        assertEquals(View.VISIBLE, home.findViewById(R.id.rlBanner).getVisibility());
        assertEquals(0, ((ViewGroup) home.findViewById(R.id.adsContainer)).getChildCount());
        home.onBackPressed();
        idle();
        assertEquals(View.VISIBLE, latestDialog().findViewById(R.id.bannerLayout).getVisibility());
    }
}
