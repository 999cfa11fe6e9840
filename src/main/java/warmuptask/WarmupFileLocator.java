package warmuptask;

import androidx.annotation.NonNull;

import app.download.callback.PairResultCallback;
import app.player.CdnUrlResolver;

import com.velbeno.gifshow.model.CDNUrl;

import cp.CacheDirProvider;

import java.io.File;

import service.ServiceLocator;

import util.FileNameUtils;

/**
 * Where warm-up resources lie on disk (the IOC table's class for CdnUrlResolver): each one, named
 * by its url or resource key, in the "warmup" dir of the app's cache dirs. The warm-up download
 * engine is not in this app, so only files already there are found and nothing is fetched.
 */
public class WarmupFileLocator implements CdnUrlResolver {

    private File dir() {
        return ((CacheDirProvider) ServiceLocator.get(-1504323719)).getCacheDir("warmup");
    }

    @Override
    public void init() {
        dir();
    }

    @Override
    public boolean isBlocked(@NonNull String url) {
        return false;
    }

    /** The cached copy when there is one, else the url itself. */
    @Override
    public String resolve(@NonNull String url, String cdn) {
        String cached = getCachedPath(url);
        return cached != null ? cached : url;
    }

    @Override
    public String buildUrl(@NonNull String url, String cdn) {
        return url;
    }

    @Override
    public String getPath(@NonNull String url) {
        return new File(dir(), FileNameUtils.toFileName(url)).getPath();
    }

    /** The file's path when the resource is on disk, else null. */
    @Override
    public String getCachedPath(@NonNull String url) {
        File file = new File(getPath(url));
        return file.exists() ? file.getPath() : null;
    }

    /** Nothing downloads here, so no CDN is ever ready. */
    @Override
    public boolean isReady(String cdn) {
        return false;
    }

    @Override
    public boolean isCached(@NonNull String url) {
        return getCachedPath(url) != null;
    }

    /** The warm-up copy of a network resource, to use in place of its url; null when absent. */
    @Override
    public String getFallbackUrl(@NonNull String url) {
        return getCachedPath(url);
    }

    /** Answers (url, path) only for what is already cached. */
    @Override
    public void prefetch(@NonNull String url, @NonNull PairResultCallback callback) {
        String cached = getCachedPath(url);
        if (cached != null) {
            callback.onPair(url, cached);
        }
    }

    @Override
    public void preload(@NonNull String url, @NonNull PairResultCallback callback) {
        prefetch(url, callback);
    }

    @Override
    public void setUrls(@NonNull CDNUrl[] cdnUrls, boolean needRequestHttp) {
    }

    @Override
    public void addUrls(@NonNull CDNUrl[] cdnUrls, boolean needRequestHttp) {
    }
}
