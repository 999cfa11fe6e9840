package com.velbeno.gifshow.lorvavan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import album2.AlbumPreview;
import album2.ListConfig;

import app.album.AlbumPlugin;
import app.context.AppContextHolder;
import app.upslide.UpSlideDelegate;

import com.smile.gifshow.annotation.plugin.PluginFactory;
import com.velbeno.gifshow.album.home.AlbumFragment;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import service.ServiceLocator;

@RunWith(RobolectricTestRunner.class)
public class AlbumGifshowActivityTest {

    @Test
    public void theAlbumScreenShowsTheAlbumPageWithTheCallersLimits() {
        AppContextHolder.init(RuntimeEnvironment.getApplication());
        // The app's IOC table gives UpSlideDelegate as the plugin that is not installed here.
        ServiceLocator.register(-1691978415, new PluginFactory<>(UpSlideDelegate.class).newInstance());
        AlbumPlugin.getInstance().lastOpenTime = 0L;
        List<Intent> started = new ArrayList<>();
        AlbumPlugin.getInstance().openAlbum((intent, requestCode, listener) -> started.add(intent),
                new AlbumPreview.AlbumPreviewBuilder().setListConfig(ListConfig.newBuilder().setMaxCount(3).build()).build(),
                7, (requestCode, resultCode, data) -> { });
        // the next open is not taken for a repeat of this one
        AlbumPlugin.getInstance().lastOpenTime = 0L;

        AlbumGifshowActivity activity = Robolectric.buildActivity(AlbumGifshowActivity.class, started.get(0)).setup().get();

        AlbumFragment page = (AlbumFragment) activity.getContentFragment();
        assertTrue(page.isAdded());
        assertEquals(3, page.getArguments().getInt("album_max_select_count"));
    }
}
