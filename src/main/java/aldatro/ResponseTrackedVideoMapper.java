/*
 * Passes a MaskResponse through as an RxJava Function and returns the same object. Along the way
 * it resolves the tracked video URL to a local file and stores that file's absolute path on the
 * InitResponse. A single shared INSTANCE is used, and the PatchProxy hook may supply a different
 * response instead.
 */
package aldatro;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import app.insets.CachedFileDownloader;

import java.io.File;

import kotlin.text.StringsKt;

import io.reactivex.functions.Function;

import segmentation.InitResponse;
import segmentation.MaskResponse;
import segmentation.MaskResponseData;

import kotlin.jvm.internal.Intrinsics;

/**
 * 追踪视频有本地文件时，把本地路径写入响应
 */
public final class ResponseTrackedVideoMapper<T, R> implements Function {

    public static final ResponseTrackedVideoMapper<Object, Object> INSTANCE = new ResponseTrackedVideoMapper<>();

        @Override
        public Object apply(Object value) {
            MaskResponse response = (MaskResponse) value;
            Object patchResult = PatchProxy.applyOneRefs(response, this, ResponseTrackedVideoMapper.class, "1");
            if (patchResult != PatchProxyResult.class) {
                response = (MaskResponse) patchResult;
            } else {
                Intrinsics.checkNotNullParameter(response, "response");
                MaskResponseData data = response.getData();
                // Data, res and trackedVideo are each checked for null, so a partial response is
                // returned as it is with no local path set.
                if (data != null) {
                    InitResponse initResponse = data.getRes();
                    if (initResponse != null) {
                        String downloadUrl = initResponse.getTrackedVideo();
                        // The ternary yields 0 only for a non-null, non-blank URL; for example, a
                        // URL made only of spaces gives 1 and is skipped.
                        if ((downloadUrl != null && !StringsKt.isBlank(downloadUrl) ? 0 : 1) == 0) {
                            File localFile = CachedFileDownloader.INSTANCE.getOrDownloadFile(downloadUrl);
                            // The path is written only when getOrDownloadFile returns a file that
                            // exists on disk; otherwise localVideoPath keeps its earlier value.
                            if (localFile != null && localFile.exists()) {
                                String absolutePath = localFile.getAbsolutePath();
                                Intrinsics.checkNotNullExpressionValue(absolutePath, "getAbsolutePath(...)");
                                initResponse.setLocalVideoPath(absolutePath);
                            }
                        }
                    }
                }
            }
            return response;
        }
    }
