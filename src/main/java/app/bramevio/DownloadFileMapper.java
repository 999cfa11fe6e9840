/*
 * Turns the server's download-URL response into a local file. On success it picks a suffix, names
 * a file in the cache directory after the CDN URL and downloads into it. It records the absolute
 * path in the shared savedPath holder, which DownloadSuccessConsumer reads later. Any failure
 * yields null, and RxJava 2's map turns a null result into an error that reaches
 * DownloadFailureConsumer.
 */
package app.bramevio;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.utility.KLogger;

import io.reactivex.functions.Function;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import cp.CacheDirProvider;
import cache.CacheFileNamer;
import app.valmedex.FileDownloader;
import service.ServiceLocator;
import util.StringUtils2;
import valmedex.model.DownloadUrlResponse;

public final class DownloadFileMapper<T, R> implements Function {
    public final String val$resourceType;
    /**
     * Holder created in downloadAndSave and also given to DownloadSuccessConsumer, which reads the
     * path written here.
     */
    public final Ref.ObjectRef<String> val$savedPath;

    public DownloadFileMapper(String resourceType, Ref.ObjectRef<String> savedPath) {
        this.val$resourceType = resourceType;
        this.val$savedPath = savedPath;
    }

    @Override
    public Object apply(Object o) {
        DownloadUrlResponse downloadUrlResponse = (DownloadUrlResponse) o;
        File file;
        Object applyOneRefs = PatchProxy.applyOneRefs(downloadUrlResponse, this, DownloadFileMapper.class, "1");
        if (applyOneRefs != PatchProxyResult.class) {
            file = (File) applyOneRefs;
        } else {
            if (downloadUrlResponse.isSuccess()) {
                File cacheDir = ((CacheDirProvider) ServiceLocator.get(-1504323719)).getCacheDir();
                DownloadUrlResponse.DownloadUrl data = downloadUrlResponse.getData();
                // The suffix normally comes from the CDN URL, but MP3 and WAV override it:
                // resourceType "WAV" gives ".wav" whatever the URL ends with.
                String suffix = StringUtils2.getSuffix(data != null ? data.getCndUrl() : null);
                if (Intrinsics.areEqual(this.val$resourceType, "MP3")) {
                    suffix = ".mp3";
                } else if (Intrinsics.areEqual(this.val$resourceType, "WAV")) {
                    suffix = ".wav";
                }
                DownloadUrlResponse.DownloadUrl data2 = downloadUrlResponse.getData();
                // getData() is read again for each use; a null data block passes a null URL to
                // both the file namer and the downloader.
                file = new File(cacheDir, CacheFileNamer.buildFileName(data2 != null ? data2.getCndUrl() : null, suffix));
                FileDownloader fileDownloader = FileDownloader.INSTANCE;
                DownloadUrlResponse.DownloadUrl data3 = downloadUrlResponse.getData();
                if (fileDownloader.download(data3 != null ? data3.getCndUrl() : null, file)) {
                    // Set only when the whole file was written, so the success consumer sees a path
                    // only for a fetched file.
                    this.val$savedPath.element = file.getAbsolutePath();
                } else {
                    // A failed download returns null too, so the failure consumer runs.
                    file = null;
                }
            } else {
                // A non-success response logs its message and status and yields null, so it also
                // ends in the failure consumer.
                KLogger.error("ValmeDexWorkUtil", "download fail:" + downloadUrlResponse.getMessage() + " : status: " + downloadUrlResponse.getStatus());
                file = null;
            }
        }
        return file;
    }
}
