/*
 * Uploads a video and gathers its description, all on the calling thread. It blocks until
 * uploadFile emits a token. It then opens the file three times with separate
 * MediaMetadataRetriever instances: once to save the first frame as a JPEG cover, once to read the
 * duration, and once to read the width and height corrected for rotation. It reports 99 after the
 * upload and 100 once the metadata is read, then returns a VideoUploadMetadata holding the token,
 * cover path, file path, duration and size.
 */
package com.velbeno.gifshow.valmedex.net;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.media.MediaMetadataRetriever;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.util.VideoCoverUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.Callable;

import model.VideoUploadMetadata;

import progress.ValueEvent;

import kotlin.jvm.internal.Intrinsics;

public final class VideoUploadMetadataTask<V> implements Callable {
    public final String $filePath;
    public final ValueEvent $progressCallback;

    public VideoUploadMetadataTask(String filePath, ValueEvent valueEvent) {
        this.$filePath = filePath;
        this.$progressCallback = valueEvent;
    }

    @Override
    public final Object call() throws IOException {
        Object apply = PatchProxy.apply(this, VideoUploadMetadataTask.class, "1");
        if (apply != PatchProxyResult.class) {
            return (VideoUploadMetadata) apply;
        }
        // blockingFirst waits for the first token and rethrows the upload's error from call(). An
        // Observable that completes without a value makes it throw NoSuchElementException.
        String token = (String) ValmeDexUploadFileUtil.INSTANCE
            .uploadFile(this.$filePath, ValmeDexUploadFileUtil.UploadMediaType.Video, this.$progressCallback)
            .blockingFirst();
        ValueEvent valueEvent = this.$progressCallback;
        String localCoverUrl = "";
        if (valueEvent != null) {
            valueEvent.notifyProgress(99, 100, "");
        }
        String str2 = this.$filePath;
        Paint coverPaint = VideoCoverUtil.PAINT;
        // The first frame is saved as the local cover image
        MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
        String coverPath = null;
        // Stays 0 when the duration value is missing or unparseable, because parseLong(null) or
        // bad text throws and the catch keeps 0.
        long j = 0;
        try {
            // A failure while reading the frame or writing the cover is printed and leaves
            // coverPath null. The upload token is kept either way.
            try {
                mediaMetadataRetriever.setDataSource(str2);
                Bitmap frameAtTime = mediaMetadataRetriever.getFrameAtTime(0L);
                if (frameAtTime != null) {
                    File file = new File(VideoCoverUtil.coverPath(str2));
                    try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
                        // Writes JPEG at quality 90. Try-with-resources closes the stream even if
                        // compress throws.
                        frameAtTime.compress(Bitmap.CompressFormat.JPEG, 90, fileOutputStream);
                    }
                    coverPath = file.getAbsolutePath();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } finally {
            mediaMetadataRetriever.release();
        }
        String str5 = this.$filePath;
        MediaMetadataRetriever mediaMetadataRetriever2 = new MediaMetadataRetriever();
        try {
            mediaMetadataRetriever2.setDataSource(str5);
            // 9: duration in milliseconds
            j = Long.parseLong(mediaMetadataRetriever2.extractMetadata(9));
        } catch (Exception e2) {
            e2.printStackTrace();
        } finally {
            mediaMetadataRetriever2.release();
        }
        String str6 = this.$filePath;
        MediaMetadataRetriever mediaMetadataRetriever3 = new MediaMetadataRetriever();
        int[] iArr;
        try {
            mediaMetadataRetriever3.setDataSource(str6);
            // 18: width, 19: height, 24: rotation
            String extractMetadata2 = mediaMetadataRetriever3.extractMetadata(18);
            String extractMetadata3 = mediaMetadataRetriever3.extractMetadata(19);
            String extractMetadata4 = mediaMetadataRetriever3.extractMetadata(24);
            int parseInt;
            if (extractMetadata4 != null) {
                try {
                    parseInt = Integer.parseInt(extractMetadata4);
                } catch (NumberFormatException e) {
                    parseInt = 0;
                }
            } else {
                parseInt = 0;
            }
            int parseInt2;
            if (extractMetadata2 != null) {
                try {
                    parseInt2 = Integer.parseInt(extractMetadata2);
                } catch (NumberFormatException e) {
                    parseInt2 = 0;
                }
            } else {
                parseInt2 = 0;
            }
            int parseInt3;
            if (extractMetadata3 != null) {
                try {
                    parseInt3 = Integer.parseInt(extractMetadata3);
                } catch (NumberFormatException e) {
                    parseInt3 = 0;
                }
            } else {
                parseInt3 = 0;
            }
            // Rotated videos report width and height swapped
            if (parseInt == 90 || parseInt == 270) {
                int i = parseInt3;
                parseInt3 = parseInt2;
                parseInt2 = i;
            }
            iArr = new int[]{parseInt2, parseInt3};
        } catch (Exception e4) {
            e4.printStackTrace();
            iArr = new int[]{1, 1};
        } finally {
            try {
                mediaMetadataRetriever3.release();
            } catch (IOException e6) {
                throw new RuntimeException(e6);
            }
        }
        ValueEvent valueEvent2 = this.$progressCallback;
        if (valueEvent2 != null) {
            valueEvent2.notifyProgress(100, 100, "");
        }
        VideoUploadMetadata videoUploadMetadata = new VideoUploadMetadata(null, null, null, null, 0L, 0, 0, null, 255, null);
        String str7 = this.$filePath;
        Intrinsics.checkNotNull(token);
        videoUploadMetadata.setToken(token);
        // With no saved cover, localCoverUrl is the empty string rather than null.
        if (coverPath != null) {
            localCoverUrl = coverPath;
        }
        videoUploadMetadata.setLocalCoverUrl(localCoverUrl);
        videoUploadMetadata.setFilePath(str7);
        videoUploadMetadata.setDuration(j);
        videoUploadMetadata.setWidth(iArr[0]);
        videoUploadMetadata.setHeight(iArr[1]);
        return videoUploadMetadata;
    }
}
