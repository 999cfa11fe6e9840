/*
 * Uploads a video file, then reads local metadata from it, and returns the upload token together
 * with a cover image path, duration and display size. The upload blocks until its first token
 * arrives, and progress is then reported as 99. Three separate retrievers read the first frame,
 * the duration and the size, each released in a finally block, and progress reaches 100 before the
 * result is built. Failures in the metadata steps are printed and replaced by defaults rather than
 * thrown.
 */
package com.velbeno.gifshow.valmedex.net;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.media.MediaMetadataRetriever;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.util.BitmapUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.Callable;

import kotlin.jvm.internal.Intrinsics;

import valmedex.model.UploadTmpLocalData;

import upload.ProgressListener;

public final class VideoMetadataCallable<V> implements Callable {
    public final String filePath;
    public final ProgressListener progressListener;

    public VideoMetadataCallable(String filePath, ProgressListener progressListener) {
        this.filePath = filePath;
        this.progressListener = progressListener;
    }

    @Override
    public Object call() throws IOException {
        Object apply = PatchProxy.apply(this, VideoMetadataCallable.class, "1");
        if (apply != PatchProxyResult.class) {
            return (UploadTmpLocalData) apply;
        }
        // blockingFirst waits on this thread for the first emitted token, so call() must run on a
        // thread that may block; an upload error is thrown from here.
        String token = (String) ValmeDexUploadFileUtil.INSTANCE.uploadFile(this.filePath, ValmeDexUploadFileUtil.UploadMediaType.Video, this.progressListener).blockingFirst();
        ProgressListener listener = this.progressListener;
        if (listener != null) {
            // Progress stops at 99 because the metadata steps still remain; the listener is
            // optional and is skipped when null.
            listener.onProgress(99, 100, "");
        }
        String framePath = this.filePath;
        Paint paint = BitmapUtil.paint;
        MediaMetadataRetriever frameRetriever = new MediaMetadataRetriever();
        String coverPath = null;
        long duration = 0;
        try {
            frameRetriever.setDataSource(framePath);
            // A null frame leaves coverPath null, which later becomes an empty string.
            Bitmap frameAtTime = frameRetriever.getFrameAtTime(0);
            if (frameAtTime != null) {
                File file = new File(BitmapUtil.getCoverPath(framePath));
                // try-with-resources closes the stream even when compress throws; such an
                // exception falls to the outer catch and leaves coverPath null.
                try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
                    frameAtTime.compress(Bitmap.CompressFormat.JPEG, 90, fileOutputStream);
                }
                coverPath = file.getAbsolutePath();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            frameRetriever.release();
        }
        String durationPath = this.filePath;
        MediaMetadataRetriever durationRetriever = new MediaMetadataRetriever();
        try {
            durationRetriever.setDataSource(durationPath);
            String extractMetadata = durationRetriever.extractMetadata(9);
            // A missing or non-numeric value makes parseLong throw, and duration stays 0.
            duration = Long.parseLong(extractMetadata);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            durationRetriever.release();
        }
        String sizePath = this.filePath;
        MediaMetadataRetriever sizeRetriever = new MediaMetadataRetriever();
        int[] size;
        try {
            sizeRetriever.setDataSource(sizePath);
            int height = 0;
            String widthMetadata = sizeRetriever.extractMetadata(18);
            String heightMetadata = sizeRetriever.extractMetadata(19);
            String rotationMetadata = sizeRetriever.extractMetadata(24);
            int rotation = 0;
            if (rotationMetadata != null) {
                try {
                    rotation = Integer.parseInt(rotationMetadata);
                } catch (NumberFormatException e) {
                    rotation = 0;
                }
            }
            int width = 0;
            if (widthMetadata != null) {
                try {
                    width = Integer.parseInt(widthMetadata);
                } catch (NumberFormatException e) {
                    width = 0;
                }
            }
            if (heightMetadata != null) {
                try {
                    height = Integer.parseInt(heightMetadata);
                } catch (NumberFormatException e) {
                    height = 0;
                }
            }
            // Rotated videos report width and height swapped
            if (rotation == 90 || rotation == 270) {
                int swap = height;
                height = width;
                width = swap;
            }
            // For example, width 1920, height 1080 and rotation 90 yield {1080, 1920}; each
            // unparsable value becomes 0 rather than failing.
            size = new int[]{width, height};
        } catch (Exception e) {
            e.printStackTrace();
            // Only a failure outside the number parsing, such as setDataSource throwing, lands
            // here and yields the 1 by 1 fallback.
            size = new int[]{1, 1};
        } finally {
            try {
                sizeRetriever.release();
            } catch (IOException e) {
                // A release failure is rethrown unchecked and escapes call(), instead of being
                // swallowed like the other metadata errors.
                throw new RuntimeException(e);
            }
        }
        ProgressListener finishListener = this.progressListener;
        if (finishListener != null) {
            finishListener.onProgress(100, 100, "");
        }
        UploadTmpLocalData uploadTmpLocalData = new UploadTmpLocalData(null, null, null, null, 0L, 0, 0, null, 255, null);
        String localPath = this.filePath;
        // checkNotNull fails if the upload emitted a null token.
        Intrinsics.checkNotNull(token);
        uploadTmpLocalData.setToken(token);
        uploadTmpLocalData.setLocalCoverUrl(coverPath == null ? "" : coverPath);
        uploadTmpLocalData.setFilePath(localPath);
        uploadTmpLocalData.setDuration(duration);
        uploadTmpLocalData.setWidth(size[0]);
        uploadTmpLocalData.setHeight(size[1]);
        return uploadTmpLocalData;
    }
}
