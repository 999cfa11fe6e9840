/*
 * Calls DownloadSuccessConsumer.accept(true) as the work download chain does for a live photo. It
 * then builds LivePhotoEditActivity from the intent the host started and checks the path, work id,
 * source and watermark flag the page read, and that its first view is an ImageView.
 */
package com.velbeno.gifshow.livephoto.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import app.bramevio.DownloadSuccessConsumer;
import app.context.AppContextHolder;

import com.velbeno.gifshow.fragment.ProgressFragment;
import com.velbeno.gifshow.valmedex.feed.item.ValmeDexFeedTrackType;
import com.velbeno.gifshow.valmedex.model.ValmeDexWorkItem;

import kotlin.jvm.internal.Ref;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LivePhotoEditActivityTest {

    @Test
    public void aSavedLivePhotoOpensItsPageShowingTheSavedFile() {
        AppContextHolder.init(RuntimeEnvironment.getApplication());
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The consumer is handed this ProgressFragment, so it is shown and its transaction run at
        // once to be attached before accept runs.
        ProgressFragment progress = new ProgressFragment();
        progress.show(host.getSupportFragmentManager(), "runner");
        host.getSupportFragmentManager().executePendingTransactions();
        // The saved path is passed in a Kotlin Ref, so the consumer reads element; here it is
        // filled in before the call.
        Ref.ObjectRef<String> savedPath = new Ref.ObjectRef<>();
        savedPath.element = "/sdcard/DCIM/live_1.jpg";

        // the download's success, as the work download chain hands it on for a live photo
        new DownloadSuccessConsumer<>(progress, "live_photo", host, savedPath, "w7",
                ValmeDexFeedTrackType.HOME_RECO, true, new ValmeDexWorkItem()).accept(Boolean.TRUE);

        Intent started = shadowOf(host).getNextStartedActivity();
        LivePhotoEditActivity page = Robolectric.buildActivity(LivePhotoEditActivity.class, started).setup().get();
        assertEquals("/sdcard/DCIM/live_1.jpg", page.filePath);
        assertEquals("w7", page.workId);
        // The source arrives as the name of the track type passed to the consumer.
        assertEquals("HOME_RECO", page.source);
        assertFalse(page.haveWaterMark);
        FrameLayout root = (FrameLayout) ((FrameLayout) page.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(root.getChildAt(0) instanceof ImageView);
    }
}
