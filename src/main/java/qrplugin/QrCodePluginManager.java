package qrplugin;

import android.app.Activity;

import io.reactivex.Observable;

/**
 * Loads the QR code plugin before the scan page resolves a code. The plugin's classes
 * (com.velbeno.plugin.qrcode) are built into this app, so a load has nothing to fetch and
 * completes at once with LOADED; the request's progress flag and activity are for a plugin that
 * has to be downloaded first.
 */
public class QrCodePluginManager {
    public static final int LOADED = 0;

    public Observable<Integer> loadPlugin(LoadRequest request) {
        return Observable.just(LOADED);
    }

    /** Whether to show progress while loading, and the activity to show it on. */
    public static final class LoadRequest {
        public final boolean showProgress;
        public final Activity activity;

        public LoadRequest(boolean showProgress, Activity activity) {
            this.showProgress = showProgress;
            this.activity = activity;
        }
    }
}
