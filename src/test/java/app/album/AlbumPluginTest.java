package app.album;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import album2.AlbumPreview;
import album2.ListConfig;

import app.context.AppContextHolder;
import app.upslide.UpSlideDelegate;

import com.smile.gifshow.annotation.plugin.PluginFactory;
import com.velbeno.gifshow.lorvavan.AlbumGifshowActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import service.ServiceLocator;

@RunWith(RobolectricTestRunner.class)
public class AlbumPluginTest {

    @Test
    public void openingTheAlbumStartsTheAlbumScreenWithTheCallersLimitsAndDropsARepeatWithinASecond() {
        AppContextHolder.init(RuntimeEnvironment.getApplication());
        // The app's IOC table gives UpSlideDelegate as the plugin that is not installed here.
        ServiceLocator.register(-1691978415, new PluginFactory<>(UpSlideDelegate.class).newInstance());
        AlbumPreview preview = new AlbumPreview.AlbumPreviewBuilder()
                .setListConfig(ListConfig.newBuilder().setMaxCount(3).build())
                .build();
        List<Intent> started = new ArrayList<>();
        List<Integer> codes = new ArrayList<>();
        // the plugin is one per test run: an album another test opened within the last second would drop this one
        AlbumPlugin.getInstance().lastOpenTime = 0L;

        AlbumPlugin.getInstance().openAlbum((intent, requestCode, listener) -> {
            started.add(intent);
            codes.add(requestCode);
        }, preview, 7, (requestCode, resultCode, data) -> { });
        AlbumPlugin.getInstance().openAlbum((intent, requestCode, listener) -> started.add(intent),
                preview, 7, (requestCode, resultCode, data) -> { });

        assertEquals(1, started.size());
        assertEquals(AlbumGifshowActivity.class.getName(), started.get(0).getComponent().getClassName());
        assertEquals(3, started.get(0).getIntExtra("album_max_select_count", 0));
        assertEquals(Integer.valueOf(7), codes.get(0));
    }
}
