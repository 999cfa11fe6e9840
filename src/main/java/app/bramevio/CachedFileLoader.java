/*
 * Callable that downloads a URL into the cache directory from the service locator and returns the
 * resulting File. It returns null when the download fails. Before the download starts, it records
 * the URL in ValmeDexWorkUtil.downloadingIds.
 */
package app.bramevio;

import util.StringUtils2;

import app.valmedex.FileDownloader;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import cp.CacheDirProvider;
import cache.CacheFileNamer;

import java.io.File;
import java.util.concurrent.Callable;

import service.ServiceLocator;

public final class CachedFileLoader<V> implements Callable {
    public final String url;

    public CachedFileLoader(String url) {
        this.url = url;
    }

    @Override
    public Object call() {
        File file;
        Object result = PatchProxy.apply(this, CachedFileLoader.class, "1");
        if (result != PatchProxyResult.class) {
            return (File) result;
        }
        // The URL is marked as in progress here, and this class does not remove it again.
        ValmeDexWorkUtil.downloadingIds.add(this.url);
        // A null URL is named as the empty string for both the name and its md5, so the cache file
        // name is still derived the same way each time.
        file = new File(((CacheDirProvider) ServiceLocator.getService(-1504323719)).getCacheDir(), CacheFileNamer.name(this.url == null ? "" : this.url, StringUtils2.md5(this.url == null ? "" : this.url)));
        // On failure any partial file is deleted and null is returned, so callers must expect a
        // null File.
        if (!FileDownloader.INSTANCE.download(this.url, file)) {
            if (file.exists()) {
                file.delete();
            }
            file = null;
        }
        return file;
    }
}
