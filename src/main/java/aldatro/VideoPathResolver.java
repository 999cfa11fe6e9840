/*
 * RxJava mapping function, shared through a single INSTANCE, that passes each MaskResponse through
 * and may record a local video path on the nested InitResponse. It acts only when the response has
 * data, an init result and a non-empty normalized video URL. CachedFileDownloader is then asked
 * for that file, and its absolute path is stored only if the file exists. A null or empty value at
 * any step leaves the response as received.
 */
package aldatro;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import app.insets.CachedFileDownloader;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

import segmentation.InitResponse;
import segmentation.MaskResponse;
import segmentation.MaskResponseData;

public final class VideoPathResolver<T, R> implements io.reactivex.functions.Function {
    public static final VideoPathResolver INSTANCE = new VideoPathResolver<>();

    @Override
    public Object apply(Object o) {
        MaskResponse response = (MaskResponse) o;
        Object proxyResult = PatchProxy.applyOneRefs(response, this, VideoPathResolver.class, "1");
        if (proxyResult != PatchProxyResult.class) {
            return (MaskResponse) proxyResult;
        }
        Intrinsics.checkNotNullParameter(response, "response");
        MaskResponseData mRes = response.getData();
        if (mRes != null) {
            InitResponse res = mRes.getRes();
            if (res != null) {
                // Example: an empty normalizedVideo skips the cache lookup entirely, and
                // localVideoPath keeps whatever value it had.
                if (res.getNormalizedVideo().length() > 0) {
                    // use the locally cached copy of the normalized video when present
                    File cacheFile = CachedFileDownloader.INSTANCE.getOrDownloadFile(res.getNormalizedVideo());
                    // A null or missing cache file leaves localVideoPath unchanged.
                    // ApplyVideoResultAction only uses that path as title when the file exists.
                    if (cacheFile != null && cacheFile.exists()) {
                        String localPath = cacheFile.getAbsolutePath();
                        Intrinsics.checkNotNullExpressionValue(localPath, "getAbsolutePath(...)");
                        res.setLocalVideoPath(localPath);
                    }
                }
            }
        }
        // The same response object is returned, changed in place through its nested InitResponse.
        return response;
    }
}
