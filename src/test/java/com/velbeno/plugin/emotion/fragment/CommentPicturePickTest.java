/*
 * Opens the comment editor with picture sending on, taps its picture button, and picks a picture
 * in the album page. It then checks that the editor ends up holding that picture's path. Two
 * pictures with different dates are placed in a fake device media store, so the album shows a
 * known order. Robolectric does not pass results between separately built activities, so the
 * album's result is delivered to the host by hand before the editor is checked.
 */
package com.velbeno.plugin.emotion.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import app.album.AlbumPlugin;

import com.kwai.feature.component.commonfragment.baseeditor.BaseEditorFragment;
import com.kwai.framework.activitycontext.OpenActivities;
import com.kwai.kling.R;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.lorvavan.AlbumGifshowActivity;
import com.velbeno.gifshow.lorvavan.DeviceMedia;
import com.velbeno.gifshow.models.AlbumMedia;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/** The comment editor's picture button: the album opens for one picture, and the picked one goes with the comment. */
@RunWith(RobolectricTestRunner.class)
public class CommentPicturePickTest {

    /**
     * Each round advances the main looper's clock by 16 ms, then sleeps 20 ms of real time for
     * background loading. It gives up after 60 seconds and fails on the final check.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 60_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    @After
    public void destroyOpenActivities() {
        OpenActivities.destroyAll();
    }

    @Test
    public void thePicturePickedInTheAlbumGoesWithTheComment() throws Exception {
        DeviceMedia.install();
        DeviceMedia.addPicture("beach.jpg", Color.BLUE, 1_700_000_000L);
        // Dated 200 seconds after the first picture, so this one is newer; its returned path is
        // what the editor must end up with.
        String forest = DeviceMedia.addPicture("forest.jpg", Color.GREEN, 1_700_000_200L);
        // The album needs these read permissions to list the device's pictures.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_IMAGES",
                "android.permission.READ_MEDIA_VIDEO");
        GifshowActivity page = Robolectric.buildActivity(GifshowActivity.class).setup().get();
        BaseEditorFragment.Arguments arguments = new BaseEditorFragment.Arguments();
        arguments.mEnableSendPicture = true;
        Bundle bundle = new Bundle();
        bundle.putSerializable(BaseEditorFragment.KEY_ARGUMENTS, arguments);
        EmotionFloatEditorFragment editor = new EmotionFloatEditorFragment();
        editor.setArguments(bundle);
        editor.show(page.getSupportFragmentManager(), "editor");
        // A second of looper time lets the dialog fragment show and lay out its views before the
        // button is used.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        AlbumPlugin.getInstance().lastOpenTime = 0L;
        editor.pictureButton.performClick();
        ShadowActivity.IntentForResult opened = shadowOf(page).getNextStartedActivityForResult();
        ActivityController<AlbumGifshowActivity> albumPage = Robolectric.buildActivity(AlbumGifshowActivity.class, opened.intent).setup();
        AlbumGifshowActivity album = albumPage.get();
        RecyclerView cells = album.findViewById(R.id.album_view_list);
        // Waits until both pictures are listed and the first cell has been bound to a view.
        waitFor(() -> cells.getAdapter() != null && cells.getAdapter().getItemCount() == 2
                && cells.findViewHolderForAdapterPosition(0) != null);
        // the newest picture first
        cells.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Next stays disabled until a selection is registered.
        waitFor(() -> album.findViewById(R.id.next_step).isEnabled());
        album.findViewById(R.id.next_step).performClick();
        // Delivers the album's result code and intent to the host as the answer to the intent it
        // started.
        shadowOf(page).receiveResult(opened.intent, shadowOf(album).getResultCode(), shadowOf(album).getResultIntent());
        // Closes the album page the way the system would, then drains the looper so the editor
        // handles the result.
        albumPage.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(forest, ((AlbumMedia) editor.media).path);
    }
}
