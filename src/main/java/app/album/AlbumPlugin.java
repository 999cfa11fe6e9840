/*
 * Launches the album picker activity through a process-wide singleton. getInstance initializes the
 * album SDK whenever the event tracker reports it is uninitialized, then returns the holder's
 * instance. openAlbum ignores calls made within one second of the last open and applies default
 * selectable types and a maximum count to the preview's list config. It then starts the tablet or
 * standard activity for a result.
 */
package app.album;

import app.callback5.ActivityResultListener;

import album2.AlbumPreview;
import album2.AlbumSdk;

import album.wrapper.config.LorvaVanConfig;

import albumlist.AlbumListDefaults;

import android.content.Intent;

import app.upslide.UpSlideManager;

import app.context.AppContextHolder;

import com.velbeno.gifshow.lorvavan.AlbumGifshowActivity;
import com.velbeno.gifshow.lorvavan.AlbumGifshowActivityTablet;

import com.velbeno.utility.KLogger;

import albumsdk.AlbumEventTracker;

public class AlbumPlugin {

    public long lastOpenTime;

    public static AlbumPlugin getInstance() {
        if (!AlbumEventTracker.INSTANCE.isInitialized()) {
            AlbumSdk.init(AppContextHolder.getAppContext(), LorvaVanConfig.getConfig());
        }
        return AlbumPlugin.SingletonHolder.instance;
    }

    /**
     * The holder class delays creating the instance until getInstance first reads it, and JVM
     * class initialization creates it exactly once.
     */
    public static class SingletonHolder {
        public static final AlbumPlugin instance = new AlbumPlugin();
    }

    public final Class getActivityClass() {
        return UpSlideManager.isUpSlideEnabled() ? AlbumGifshowActivityTablet.class : AlbumGifshowActivity.class;
    }

    public void openAlbum(ActivityResultListener.Launcher launcher,
                          AlbumPreview albumPreview, int i, ActivityResultListener activityResultListener) {
        // A call 400 ms after the last open is rejected, while one 1000 ms or more later proceeds.
        // A negative gap, as after the clock moves backwards, also proceeds.
        if (System.currentTimeMillis() - lastOpenTime < 1000L && System.currentTimeMillis() - lastOpenTime >= 0L) {
            KLogger.warn("AlbumPluginImpl", "return because of calling openAlbum frequently");
            return;
        }
        albumPreview.getListConfig().setSelectableTypes(AlbumListDefaults.getSelectableTypes());
        albumPreview.getListConfig().setMaxSelectCount(AlbumListDefaults.getMaxSelectCount());
        // Stamped only when the album actually opens, so rejected calls do not extend the
        // one-second window.
        lastOpenTime = System.currentTimeMillis();
        Intent intent = new Intent();
        intent.setClass(AppContextHolder.getAppContext(), getActivityClass());
        intent.putExtras(albumPreview.toBundle());
        launcher.startActivityForResult(intent, i, activityResultListener);
    }
}
