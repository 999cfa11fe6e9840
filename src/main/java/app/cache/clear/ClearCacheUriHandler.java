package app.cache.clear;

import android.content.Context;
import android.text.format.Formatter;

import androidx.annotation.NonNull;

import app.router3.RouteCallback;
import app.toast2.ToastUtil;
import app.switchconfig.ClearCacheTask;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.kwai.kling.R;
import com.kwai.platform.krouter.RouteRequest;
import com.kwai.platform.krouter.handler.AnnotationUriHandler;
import com.kwai.yoda.Yoda;

import fileutil.FileUtils2;

import java.io.File;

/**
 * The handler of kwai://settings/clear_cache (the settings row and the low-storage popup's
 * button): empties the app's cache folders and the image pipeline's caches, has
 * ClearCacheTask clear the web container's offline packages, loading views and code
 * cache (the program keeps no preload manager), then tells the user how much room was freed.
 */
public final class ClearCacheUriHandler extends AnnotationUriHandler {

    @Override
    public void handleRequest(@NonNull RouteRequest request, @NonNull RouteCallback callback) {
        Context context = request.getContext();
        long freed = clearCacheDirs(context);
        if (Fresco.hasBeenInitialized()) {
            Fresco.getImagePipeline().clearCaches();
        }
        // the web container's offline packages, loading views and code cache
        File offline = new File(context.getFilesDir(), "yoda_offline_package");
        long offlineSize = StorageSizeUtil.getFileSize(offline);
        new ClearCacheTask<>(Yoda.get().getOfflinePackageHandler(), null).call();
        freed += offlineSize - StorageSizeUtil.getFileSize(offline);
        ToastUtil.show(R.style.logoff_confirm_toast,
                context.getString(R.string.valmedex_setting_cache_cleared, Formatter.formatShortFileSize(context, freed)));
        callback.onComplete();
    }

    /** Deletes what the cache folders hold and answers the bytes it held. */
    static long clearCacheDirs(Context context) {
        long freed = 0;
        for (File dir : new File[]{context.getCacheDir(), context.getExternalCacheDir()}) {
            File[] children = dir != null ? dir.listFiles() : null;
            if (children == null) {
                continue;
            }
            for (File child : children) {
                freed += StorageSizeUtil.getFileSize(child);
                FileUtils2.delete(child);
            }
        }
        return freed;
    }
}
