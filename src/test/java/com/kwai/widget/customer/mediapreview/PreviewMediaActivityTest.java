/*
 * Drives PreviewLauncherImpl from a GifshowActivity host and builds PreviewMediaActivity from the
 * intent it starts, then checks the pager and indicator in its fragment. A second build from that
 * same intent stands for a page recreated after the process died: its items are gone and it
 * finishes.
 */
package com.kwai.widget.customer.mediapreview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.mediapreview.PreviewLauncherImpl;
import app.previewmodel.PreviewImageInfo;
import app.previewmodel.PreviewItem;

import com.velbeno.gifshow.activity.GifshowActivity;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class PreviewMediaActivityTest {

    @Test
    public void openingAPreviewShowsTheItemsFromTheTappedOne() {
        GifshowActivity host = Robolectric.buildActivity(GifshowActivity.class).setup().get();

        // Two items with tapped index 1, so the indicator shows it one-based over the count: 2/2.
        new PreviewLauncherImpl().openPreviewAtIndex(host, new Rect(0, 0, 100, 100), Arrays.asList(
                new PreviewItem(1, new PreviewImageInfo("file:///a.jpg")),
                new PreviewItem(1, new PreviewImageInfo("file:///b.jpg"))), 1);

        Intent started = shadowOf(host).getNextStartedActivity();
        PreviewMediaActivity page = Robolectric.buildActivity(PreviewMediaActivity.class, started).setup().get();
        // Idling the main looper runs whatever the page posted during setup before its views are
        // read.
        ShadowLooper.idleMainLooper();
        RecyclerView pager = page.fragment.rootView.findViewWithTag(PreviewMediaFragment.TAG_PAGER);
        assertEquals(2, pager.getAdapter().getItemCount());
        assertEquals("2/2", ((TextView) page.fragment.rootView.findViewWithTag(PreviewMediaFragment.TAG_INDICATOR)).getText().toString());

        // recreated after the process was gone, the items are not there any more: it closes
        assertTrue(Robolectric.buildActivity(PreviewMediaActivity.class, started).setup().get().isFinishing());
    }
}
