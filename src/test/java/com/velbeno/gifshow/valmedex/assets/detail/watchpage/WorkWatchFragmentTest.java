/*
 * Hosts ValmeDexWorkWatchFragment in the single-fragment activity with a history item of three
 * image works and the index 1. Only the two finished works become pages, and the pager opens on
 * index 1. A click on that page must start the single watch page with that work's url. The back
 * button finishes the activity. The screen qualifiers set a fixed size, so the repeated measure
 * and layout match a real screen.
 */
package com.velbeno.gifshow.valmedex.assets.detail.watchpage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import app.context.AppContextHolder;

import com.google.gson.Gson;
import com.kwai.kling.R;
import com.velbeno.gifshow.valmedex.base.activity.ValmeDexSingleFragmentActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import valmedex.model.WorkHistoryItem;

/** Nothing in the app opens the work watch page, so it is hosted here as the single-fragment page hosts any fragment. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class WorkWatchFragmentTest {

    @Test
    public void pagesThroughTheEntrysFinishedWorksFromTheGivenIndexAndATapShowsThatWorkAlone() throws Exception {
        // a failed work, then two finished ones; index 1 is the second finished work
        WorkHistoryItem item = new Gson().fromJson("{\"works\":["
                + work(1, 50, "failed") + "," + work(2, 99, "harbour") + "," + work(3, 99, "lighthouse") + "]}", WorkHistoryItem.class);
        Intent intent = new Intent(AppContextHolder.getAppContext(), ValmeDexSingleFragmentActivity.class)
                .putExtra("fragment", ValmeDexWorkWatchFragment.class)
                .putExtra("valmedex_history_item", item)
                .putExtra("index", 1);
        // setup alone does not lay the views out, so the decor view is measured and laid out by
        // hand.
        FragmentActivity page = Robolectric.buildActivity(ValmeDexSingleFragmentActivity.class, intent).setup().get();
        View decor = page.getWindow().getDecorView();
        for (int i = 0; i < 20; i++) {
            // 411 dp × 891 dp at xxhdpi (3 px per dp) gives 1233 × 2673 px, the same screen as the
            // Config qualifiers.
            decor.measure(View.MeasureSpec.makeMeasureSpec(1233, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2673, View.MeasureSpec.EXACTLY));
            decor.layout(0, 0, 1233, 2673);
            // Twenty passes of layout plus 16 ms of looper time let the pager create its pages and
            // settle on the given index.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
        ViewPager2 pager = page.findViewById(R.id.valmedex_viewpage2);
        assertEquals(2, pager.getAdapter().getItemCount());
        assertEquals(1, pager.getCurrentItem());

        // a tap on the page shown opens that work alone in the single watch page
        View shown = ((androidx.recyclerview.widget.RecyclerView) pager.getChildAt(0)).findViewHolderForAdapterPosition(1).itemView;
        shown.performClick();
        Intent opened = shadowOf(page).getNextStartedActivity();
        assertEquals(ValmeDexSingleWatchActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("https://img.example/lighthouse.png", opened.getStringExtra("cover_url"));

        page.findViewById(R.id.valmedex_detail_page_back).performClick();
        assertTrue(page.isFinishing());
    }

    private static String work(long id, int status, String name) {
        // The same url serves as both resource and cover, and every work is a 720 × 960 image, so
        // only status and name differ.
        String url = "https://img.example/" + name + ".png";
        return "{\"workId\":" + id + ",\"status\":" + status + ",\"contentType\":\"image\",\"resource\":{\"resource\":\"" + url
                + "\",\"width\":720,\"height\":960},\"cover\":{\"resource\":\"" + url + "\",\"width\":720,\"height\":960}}";
    }
}
