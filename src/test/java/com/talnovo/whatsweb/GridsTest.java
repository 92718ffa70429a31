/*
 * Checks the three screens that list promoted apps in a grid: skip, more and exit. Each fills its
 * grid from Common.crossPlatformData and, when the list is empty, hides the grid and shows the
 * no-data text. The more and exit screens also show that text offline, even with data. Tapping a
 * grid item opens that app's store page.
 */
package com.talnovo.whatsweb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talnovo.whatsweb.sdkData.Common;
import com.talnovo.whatsweb.sdkData.activity.ExitActivity;
import com.talnovo.whatsweb.sdkData.activity.FirstActivity;
import com.talnovo.whatsweb.sdkData.activity.MoreAdActivity;
import com.talnovo.whatsweb.sdkData.activity.SkipActivity;

import org.junit.Test;

public class GridsTest extends AppHarness {

    private static RecyclerView grid(Activity activity) {
        return activity.findViewById(R.id.recyclerList);
    }

    private static boolean showsNoData(Activity activity) {
        return activity.findViewById(R.id.txtNoData).getVisibility() == View.VISIBLE
                && grid(activity).getVisibility() == View.GONE;
    }

    @Test
    public void skipListsThePromotedAppsOpensTheirStorePageAndSkipsToHome() {
        Common.crossPlatformData.addAll(apps("App", 5));
        SkipActivity skip = launch(SkipActivity.class);
        RecyclerView grid = grid(skip);
        assertEquals(5, grid.getAdapter().getItemCount());
        assertEquals(View.GONE, skip.findViewById(R.id.txtNoData).getVisibility());

        // Child 1 is the second app, App 1, whose store link ends in com.example.app1.
        View second = grid.getChildAt(1);
        assertEquals("App 1", ((TextView) second.findViewById(R.id.txtAppName)).getText().toString());
        second.performClick();
        Intent store = nextStarted(skip);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.example.app1", store.getDataString());

        // Skip opens the home screen and finishes itself, so back does not return to the list.
        click(skip, R.id.txtSkip);
        assertEquals(FirstActivity.class.getName(), nextStarted(skip).getComponent().getClassName());
        assertTrue(skip.isFinishing());
    }

    @Test
    public void moreAndExitListTheAppsOnline() {
        Common.crossPlatformData.addAll(apps("App", 4));
        assertEquals(4, grid(launch(MoreAdActivity.class)).getAdapter().getItemCount());
        assertEquals(4, grid(launch(ExitActivity.class)).getAdapter().getItemCount());
    }

    @Test
    public void anEmptyListShowsTheNoDataText() {
        // No apps are added here and the harness cleared the list, so each screen starts with an
        // empty list.
        assertTrue(showsNoData(launch(SkipActivity.class)));
        assertTrue(showsNoData(launch(MoreAdActivity.class)));
        assertTrue(showsNoData(launch(ExitActivity.class)));
    }

    @Test
    public void moreAndExitShowTheNoDataTextOffline() {
        Common.crossPlatformData.addAll(apps("App", 4));
        offline();
        assertTrue(showsNoData(launch(MoreAdActivity.class)));
        assertTrue(showsNoData(launch(ExitActivity.class)));
    }
}
