package com.velbeno.gifshow.lorvavan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import album2.AlbumPreview;
import album2.AlbumParams;
import album2.ListConfig;
import album2.MainConfig;

import app.album.AlbumPlugin;
import app.media.AlbumItem;

import com.kwai.kling.R;
import com.kwai.library.widget.viewpager.tabstrip.PagerSlidingTabStrip;

import klingalbum.ValmeDexAlbumViewBinderProvider;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AlbumGifshowActivityTest {

    /**
     * Lets the main looper run until done holds: the grid reads the media store off the main thread,
     * which a busy machine may hold up for many seconds, so this waits up to 60 s of real time.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 60_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    /** The grid lists count cells, each laid out. */
    private static BooleanSupplier listed(RecyclerView grid, int count) {
        return () -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == count
                && grid.findViewHolderForAdapterPosition(count - 1) != null;
    }

    @Test
    public void theAlbumListsTheDevicesMediaAndReturnsTheMediaPickedWithinItsLimit() throws Exception {
        DeviceMedia.install();
        String beach = DeviceMedia.addPicture("beach.jpg", Color.BLUE, 1_700_000_300L);
        DeviceMedia.addClip("party.mp4", 12_000L, 1_700_000_250L);
        String forest = DeviceMedia.addPicture("forest.jpg", Color.GREEN, 1_700_000_200L);
        DeviceMedia.addPicture("city.jpg", Color.GRAY, 1_700_000_100L);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO");
        // as the post bridge's pickers open it: at most two, the picks as the result
        AlbumPlugin.getInstance().lastOpenTime = 0L;
        List<Intent> started = new ArrayList<>();
        AlbumPlugin.getInstance().openAlbum((intent, requestCode, listener) -> started.add(intent),
                new AlbumPreview.AlbumPreviewBuilder()
                        .setListConfig(ListConfig.newBuilder().setMaxCount(2).setMaxCountTip("Up to 2").build())
                        .setToolConfig(new AlbumParams.Builder().setSelectAsResult(true).build())
                        .setMainConfig(new MainConfig.Builder().setTitle("Collage").setSelectCountTip("Pick two for the collage").build()).build(),
                7, (requestCode, resultCode, data) -> { });
        AlbumPlugin.getInstance().lastOpenTime = 0L;

        AlbumGifshowActivity album = Robolectric.buildActivity(AlbumGifshowActivity.class, started.get(0)).setup().get();

        // the caller's title (no binder fills the title slot: the layout's title_tv)
        assertEquals("Collage", ((TextView) album.findViewById(R.id.title_tv)).getText().toString());
        // the "all" tab lists pictures and the clip, newest first
        RecyclerView all = album.findViewById(R.id.album_view_list);
        waitFor(listed(all, 4));
        assertEquals("0:12", ((TextView) all.findViewHolderForAdapterPosition(1).itemView
                .findViewById(R.id.media_duration)).getText().toString());

        // a picked clip's length stands beside the clock; unpicked, both go
        View clock = album.findViewById(R.id.clock_icon);
        TextView length = album.findViewById(R.id.selected_duration);
        all.findViewHolderForAdapterPosition(1).itemView.performClick();
        waitFor(() -> clock.getVisibility() == View.VISIBLE);
        assertEquals("0:12", length.getText().toString());
        all.findViewHolderForAdapterPosition(1).itemView.performClick();
        waitFor(() -> clock.getVisibility() == View.GONE);
        assertEquals(View.GONE, length.getVisibility());

        all.findViewHolderForAdapterPosition(0).itemView.performClick();
        all.findViewHolderForAdapterPosition(2).itemView.performClick();
        // a third pick is past the limit: refused, with the caller's tip
        all.findViewHolderForAdapterPosition(3).itemView.performClick();
        waitFor(() -> ShadowToast.getLatestToast() != null && ((TextView) all.findViewHolderForAdapterPosition(2).itemView
                .findViewById(R.id.media_pick_num)).getText().length() > 0);
        assertEquals("Up to 2", ((TextView) ShadowToast.getLatestToast().getView()
                .findViewById(R.id.toast_text)).getText().toString());
        assertEquals("2", ((TextView) all.findViewHolderForAdapterPosition(2).itemView
                .findViewById(R.id.media_pick_num)).getText().toString());
        assertEquals("2 selected", ((TextView) album.findViewById(R.id.choice_text)).getText().toString());
        // the caller's tip on what to pick stands in the bottom bar
        TextView tip = album.findViewById(R.id.selected_des);
        assertEquals("Pick two for the collage", tip.getText().toString());
        assertTrue(tip.getWidth() > 0);

        album.findViewById(R.id.next_step).performClick();
        assertTrue(album.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(album).getResultCode());
        List<?> picked = (List<?>) shadowOf(album).getResultIntent().getSerializableExtra("album_data_list");
        assertEquals(2, picked.size());
        assertEquals(beach, ((AlbumItem) picked.get(0)).getPath());
        assertEquals(forest, ((AlbumItem) picked.get(1)).getPath());

        // the tab strip marks the selected tab, and a tap on another moves the mark
        PagerSlidingTabStrip strip = album.findViewById(R.id.scrollable_layout).findViewById(R.id.tabs);
        TextView allTab = (TextView) strip.getTabsContainer().getChildAt(0);
        TextView videosTab = (TextView) strip.getTabsContainer().getChildAt(1);
        assertEquals(0xFF212121, allTab.getCurrentTextColor());
        assertEquals(0xFF757575, videosTab.getCurrentTextColor());
        videosTab.performClick();
        waitFor(() -> videosTab.getCurrentTextColor() == 0xFF212121);
        assertEquals(0xFF757575, allTab.getCurrentTextColor());
        assertEquals(0xFF212121, videosTab.getCurrentTextColor());
    }

    /** The album as the post bridge's asset picker opens it: the app's cell binder, the page's limits. */
    private static AlbumGifshowActivity openAppsAlbum(ListConfig limits) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO");
        AlbumPlugin.getInstance().lastOpenTime = 0L;
        List<Intent> started = new ArrayList<>();
        AlbumPlugin.getInstance().openAlbum((intent, requestCode, listener) -> started.add(intent),
                new AlbumPreview.AlbumPreviewBuilder().setListConfig(limits)
                        .withViewBinder(ValmeDexAlbumViewBinderProvider.INSTANCE.create()).build(),
                7, (requestCode, resultCode, data) -> { });
        AlbumPlugin.getInstance().lastOpenTime = 0L;
        return Robolectric.buildActivity(AlbumGifshowActivity.class, started.get(0)).setup().get();
    }

    /** A cell that can't be picked is dimmed, and a tap on it is refused with the page's tip (waited for). */
    private static void assertRefused(View cell, String tip) throws InterruptedException {
        assertEquals(View.VISIBLE, cell.findViewById(R.id.unable_select_mask).getVisibility());
        cell.performClick();
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals(tip, ((TextView) ShadowToast.getLatestToast().getView()
                .findViewById(R.id.toast_text)).getText().toString());
    }

    @Test
    public void theAppsGridDimsAClipPastTheMaxDurationAndRefusesItWithTheCallersTip() throws Exception {
        DeviceMedia.install();
        DeviceMedia.addClip("long.mp4", 12_000L, 1_700_000_300L);
        DeviceMedia.addPicture("beach.jpg", Color.BLUE, 1_700_000_200L);
        AlbumGifshowActivity album = openAppsAlbum(
                ListConfig.newBuilder().setMaxDuration(10_000L).setMaxDurationTip("At most 10 s").build());

        RecyclerView all = album.findViewById(R.id.album_view_list);
        waitFor(listed(all, 2));
        assertEquals(View.GONE, all.findViewHolderForAdapterPosition(1).itemView
                .findViewById(R.id.unable_select_mask).getVisibility());
        assertRefused(all.findViewHolderForAdapterPosition(0).itemView, "At most 10 s");
    }

    /** The page's largest file and narrowest picture (our album read neither). */
    @Test
    public void theAppsGridRefusesAFilePastTheMaxSizeAndDimsAPictureUnderTheMinWidth() throws Exception {
        DeviceMedia.install();
        DeviceMedia.addClip("party.mp4", 8_000L, 1_700_000_300L);
        DeviceMedia.addPicture("beach.jpg", Color.BLUE, 1_700_000_200L);
        // the clip's file is 1 KiB; the store's pictures are 640 px wide
        AlbumGifshowActivity album = openAppsAlbum(ListConfig.newBuilder()
                .setMaxFileSize(1_023L).setMaxSizeTip("At most 1 KB").setMinWidth(641).build());

        RecyclerView all = album.findViewById(R.id.album_view_list);
        waitFor(listed(all, 2));
        assertEquals(View.VISIBLE, all.findViewHolderForAdapterPosition(1).itemView
                .findViewById(R.id.unable_select_mask).getVisibility());
        assertRefused(all.findViewHolderForAdapterPosition(0).itemView, "At most 1 KB");
    }
}
