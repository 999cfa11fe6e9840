/*
 * Wraps an OLiveDecode so that each decoding call first consults a device support check and
 * returns null or false on unsupported devices instead of delegating. The support result and the
 * cache directory path are each computed once, on first use, through Kotlin lazy delegates.
 * getTranscodeVideoStream copies the embedded video into that cache directory and reads its crop
 * factor, tone curve and watermark through OliveVideoInfo. When cropping or tone mapping applies,
 * it hands per-track selections to a TranscodeController running on its own handler thread and
 * returns the output file as a stream. If transcoding is skipped, fails or takes longer than five
 * seconds, a fresh stream from the wrapped decoder is returned instead.
 */
package com.oplus.gallery.olive_decoder_android;

import android.content.Context;
import android.graphics.RectF;
import android.media.MediaFormat;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Size;

import com.adobe.xmp.XMPException;
import com.oplus.gallery.olive_decoder.OLiveDecode;
import com.oplus.gallery.olive_decoder.OLivePhoto;
import com.oplus.mmediakit.mediainfo.olivedecodeinfo.watermark.master.ExifSegmentIdentifier;
import com.oplus.mmediakit.transcoder.export.TrackSelection;
import com.oplus.mmediakit.transcoder.export.TranscodeCallback;
import com.oplus.mmediakit.transcoder.export.TranscodeController;
import com.oplus.mmediakit.transcoder.internal.io.MediaSource;
import com.oplus.mmediakit.transcoder.internal.utils.MediaFormatUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.startup2.LogOptFlag;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.io.ByteStreamsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AndroidOliveDecoderImpl implements AndroidOliveDecode {

    @NotNull
    public final Context context;

    /**
     * Holds the result of AndroidOliveDecode.Companion.isDeviceSupportOlive for this context,
     * evaluated on the first isDeviceSupported call and reused by every later call.
     */
    @NotNull
    public final Lazy deviceSupported$delegate;

    /**
     * Resolves once to the external cache directory plus an oplus_live subdirectory with a
     * trailing separator, or to null when getExternalCacheDir returns null.
     */
    @NotNull
    public final Lazy cacheDir$delegate;

    /**
     * Decoder that the public methods delegate to once the device check passes.
     */
    @NotNull
    public final OLiveDecode oliveDecode;

    public AndroidOliveDecoderImpl(@NotNull Context context, @NotNull OLiveDecode oliveDecode) {
        this.context = context;
        this.oliveDecode = oliveDecode;
        // The check reads the outer context only when the lazy value is first requested, not when
        // the constructor runs.
        final class DeviceSupportCheck extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                Context context2 = AndroidOliveDecoderImpl.this.context;
                return AndroidOliveDecode.Companion.isDeviceSupportOlive(context2);
            }

            public DeviceSupportCheck() {
                super(0);
                return;
            }
        }
        this.deviceSupported$delegate = LazyKt.lazy(new DeviceSupportCheck());
        final class CacheDirResolver extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                File fileExternalCacheDir = AndroidOliveDecoderImpl.this.context.getExternalCacheDir();
                if (fileExternalCacheDir == null) {
                    return null;
                }
                // The trailing separator lets callers append a file name directly, as
                // getTranscodeVideoStream does with video_cache_ and a timestamp.
                return fileExternalCacheDir.getAbsolutePath() + File.separator + "oplus_live" + File.separator;
            }

            public CacheDirResolver() {
                super(0);
                return;
            }
        }
        this.cacheDir$delegate = LazyKt.lazy(new CacheDirResolver());
    }

    /**
     * May be null when no external cache directory is available, so each caller checks before
     * building a path from it.
     */
    public final String getCacheDir() {
        return (String) this.cacheDir$delegate.getValue();
    }

    public final boolean isDeviceSupported() {
        return ((Boolean) this.deviceSupported$delegate.getValue()).booleanValue();
    }

    @Override
    public void cleanCacheFiles() {
        // Without a cache directory there is nothing to clean, and the method returns on both
        // branches.
        if (getCacheDir() == null) {
            if (LogOptFlag.logOptFlag != 0) {
                return;
            }
            return;
        }
        File file = new File(getCacheDir());
        // Only regular files directly inside the directory are deleted; subdirectories are left in
        // place and the result of each delete is not checked.
        if (file.exists() && file.isDirectory()) {
            File[] fileArrListFiles = file.listFiles();
            // listFiles returns null on an I/O error, in which case nothing is deleted.
            if (fileArrListFiles == null) {
                return;
            }
            int length = fileArrListFiles.length;
            int i = 0;
            while (i < length) {
                File file2 = fileArrListFiles[i];
                i++;
                if (file2.isFile()) {
                    file2.delete();
                }
            }
        }
    }

    @Override
    @Nullable
    public OLivePhoto decode() throws XMPException {
        // On an unsupported device the wrapped decoder is never called; the remaining methods
        // follow the same pattern with false or null as the default.
        if (!isDeviceSupported()) {
            return null;
        }
        return this.oliveDecode.decode();
    }

    @Override
    @kotlin.Deprecated(message = "repeat interface", replaceWith = @kotlin.ReplaceWith(expression = "getVideoStream", imports = {}))
    public boolean exportVideo(@NotNull OutputStream outputStream) throws IOException {
        if (!isDeviceSupported()) {
            return false;
        }
        return this.oliveDecode.exportVideo(outputStream);
    }

    @Override
    public boolean extractCoverImage(@NotNull File targetFile) throws IOException {
        if (!isDeviceSupported()) {
            return false;
        }
        return this.oliveDecode.extractCoverImage(targetFile);
    }

    @Override
    public boolean extractOriginalImage(@NotNull File targetFile) throws IOException {
        if (!isDeviceSupported()) {
            return false;
        }
        return this.oliveDecode.extractOriginalImage(targetFile);
    }

    @Override
    @Nullable
    public InputStream getCoverStream() throws IOException {
        if (!isDeviceSupported()) {
            return null;
        }
        return this.oliveDecode.getCoverStream();
    }

    @Override
    @Nullable
    public InputStream getOriginalStream() throws IOException {
        if (!isDeviceSupported()) {
            return null;
        }
        return this.oliveDecode.getOriginalStream();
    }

    @Override
    @Nullable
    public InputStream getVideoStream() throws IOException {
        if (!isDeviceSupported()) {
            return null;
        }
        return this.oliveDecode.getVideoStream();
    }

    @Override
    public boolean isCoverChanged() {
        if (!isDeviceSupported()) {
            return false;
        }
        return this.oliveDecode.isCoverChanged();
    }

    @Override
    public boolean isLivePhoto() throws XMPException {
        if (!isDeviceSupported()) {
            return false;
        }
        return this.oliveDecode.isLivePhoto();
    }

    @Override
    @Nullable
    public InputStream getTranscodeVideoStream(boolean keepHdr) throws IOException {
        if (!isDeviceSupported()) {
            return null;
        }
        // This stream is either consumed by the copy into the cache file or closed further down;
        // it is never the stream handed back to the caller.
        InputStream videoStream = this.oliveDecode.getVideoStream();
        // copy the embedded video into a cache file so that it can be transcoded
        String cachePath = null;
        // Transcoding needs a real file path, so without a video or a cache directory the method
        // goes straight to the fallback at the end.
        if (videoStream != null && getCacheDir() != null) {
            // The suffix is the current time in milliseconds, so calls made at different times get
            // distinct file names.
            String path = getCacheDir() + "video_cache_" + System.currentTimeMillis();
            File cacheFile = new File(path);
            try {
                File parentFile = cacheFile.getParentFile();
                // mkdirs creates the oplus_live directory on first use; if it fails, createNewFile
                // throws and the catch leaves cachePath null.
                if (parentFile != null && !parentFile.exists()) {
                    parentFile.mkdirs();
                }
                // createNewFile returns false when a file with this name already exists, which
                // leaves cachePath null and skips transcoding.
                if (cacheFile.createNewFile()) {
                    // Both the video stream and the file output are closed after the copy, which
                    // uses an 8 KiB buffer.
                    try (InputStream input = videoStream; FileOutputStream output = new FileOutputStream(path)) {
                        ByteStreamsKt.copyTo(input, output, 8 * 1024);
                    }
                    cachePath = path;
                }
            } catch (Throwable th) {
                // without a cache file the original video stream is returned
                cachePath = null;
            }
        }
        // When the copy did not complete the stream may still be open, so it is closed here; after
        // a successful copy try-with-resources has already closed it.
        if (cachePath == null && videoStream != null) {
            videoStream.close();
        }
        if (cachePath != null && cachePath.length() > 0) {
            // Constructing OliveVideoInfo parses the cache file right away for the EIS crop
            // factor, the HDR tone curve and the watermark.
            OliveVideoInfo videoInfo = new OliveVideoInfo(this.context, cachePath);
            File file = new File(videoInfo.videoPath);
            // A missing or zero-length cache file skips transcoding and falls through to the
            // fallback.
            if (file.exists() && file.length() != 0L && file.isFile()) {
                MediaSource source = new MediaSource(videoInfo.context, Uri.fromFile(new File(videoInfo.videoPath)));
                String outputPath = videoInfo.videoPath + "_output";
                int trackCount = source.getTrackCount();
                boolean isHdr = false;
                // If more than one track is video, the last video track decides isHdr.
                for (int i = 0; i < trackCount; i++) {
                    MediaFormat format = source.getTrackFormat(i);
                    if (MediaFormatUtils.isVideo(format)) {
                        isHdr = MediaFormatUtils.isHdr(format);
                    }
                }
                // transcoding is only needed for tone mapping or EIS cropping
                if (isHdr && videoInfo.hdrToneCurve != null || videoInfo.eisCropFactor != null) {
                    // Reached when the video is HDR and a tone curve was parsed, or whenever a
                    // crop factor exists, because && binds tighter than ||.
                    Float eisCropFactor = videoInfo.eisCropFactor;
                    float cropFactor;
                    // A missing crop factor becomes 0, which leaves cropping disabled in every
                    // selection below.
                    if (eisCropFactor == null) {
                        cropFactor = 0.0F;
                    } else {
                        cropFactor = eisCropFactor;
                    }
                    // A second MediaSource on the same file supplies the rotation and the
                    // extractor whose track order the selection list follows.
                    MediaSource trackSource = new MediaSource(videoInfo.context, Uri.fromFile(new File(videoInfo.videoPath)));
                    int rotation = trackSource.rotation;
                    ArrayList<TrackSelection> selections = new ArrayList<>();
                    int extractorTrackCount = trackSource.extractor.getTrackCount();
                    for (int i = 0; i < extractorTrackCount; i++) {
                        MediaFormat trackFormat = trackSource.extractor.getTrackFormat(i);
                        TrackSelection selection = new TrackSelection();
                        // Each extractor track adds exactly one entry, so the selection at
                        // position i describes track i; a track without a format is unselected.
                        if (trackFormat == null) {
                            selection.selected = false;
                        } else if (MediaFormatUtils.isAudio(trackFormat)) {
                            // Audio tracks are passed through with no crop, tone mapping or
                            // watermark settings.
                            selection.selected = true;
                        } else if (MediaFormatUtils.isVideo(trackFormat)) {
                            int width = MediaFormatUtils.getWidth(trackFormat);
                            int height = MediaFormatUtils.getHeight(trackFormat);
                            boolean hdr = MediaFormatUtils.isHdr(trackFormat);
                            if (cropFactor > 0.0F) {
                                selection.cropEnabled = true;
                                selection.cropFactor = cropFactor;
                            }
                            selection.selected = true;
                            selection.hdr = hdr;
                            // Tone mapping is requested unless the caller keeps HDR, but it is
                            // switched off again below when no tone curve ends up attached.
                            selection.toneMappingEnabled = !keepHdr;
                            // A curve is attached only to HDR tracks when HDR is not kept, so SDR
                            // tracks and keepHdr calls always finish with tone mapping disabled.
                            if (hdr && !keepHdr) {
                                short[] toneCurve = videoInfo.hdrToneCurve;
                                if (toneCurve != null) {
                                    selection.toneCurve = toneCurve;
                                }
                            }
                            if (selection.toneCurve == null) {
                                selection.toneMappingEnabled = false;
                            }
                            ExifSegmentIdentifier watermark = videoInfo.watermark;
                            RectF watermarkRect;
                            if (watermark == null) {
                                watermarkRect = null;
                            } else {
                                watermarkRect = watermark.rect;
                            }
                            // Normalizing divides by the frame size, so it is skipped when either
                            // dimension is zero or there is no watermark rectangle.
                            if (watermarkRect != null && width != 0 && height != 0) {
                                Size size;
                                // The rectangle is scaled by the displayed size: a 1920x1080 track
                                // rotated 90 or 270 degrees is divided by 1080x1920.
                                if (rotation != 90 && rotation != 270) {
                                    size = new Size(width, height);
                                } else {
                                    size = new Size(height, width);
                                }
                                selection.hasWatermarkRect = true;
                                // the watermark area relative to the displayed frame size
                                RectF normalizedRect = new RectF();
                                // Coordinates become fractions of the frame, for example a left
                                // edge of 540 on a 1080-wide frame gives 0.5.
                                normalizedRect.left = watermarkRect.left / size.getWidth();
                                normalizedRect.top = watermarkRect.top / size.getHeight();
                                normalizedRect.right = watermarkRect.right / size.getWidth();
                                normalizedRect.bottom = watermarkRect.bottom / size.getHeight();
                                selection.watermarkRect = normalizedRect;
                            }
                        } else {
                            // Tracks that are neither audio nor video are kept but left unselected.
                            selection.selected = false;
                        }
                        selections.add(selection);
                    }
                    // The list is empty only when the extractor reports no tracks, in which case
                    // no transcoding is attempted.
                    if (!selections.isEmpty()) {
                        TranscodeController controller = new TranscodeController(source, outputPath, selections);
                        // The one-element array lets TranscodeCallback record the outcome, and the
                        // latch it receives is what lets the wait below finish before the timeout.
                        boolean[] success = {false};
                        CountDownLatch latch = new CountDownLatch(1);
                        controller.callback = new TranscodeCallback(controller, success, latch);
                        // transcoding runs on its own handler thread; wait up to five seconds for it
                        (controller.thread = new HandlerThread("TranscodeThread")).start();
                        (controller.handler = new Handler(controller.thread.getLooper(), controller)).sendEmptyMessage(0);
                        // The handler is built on the new thread's looper with the controller as
                        // its Handler.Callback, and message 0 starts the work on that thread while
                        // this thread waits.
                        try {
                            // await returns false when five seconds pass without a countdown; the
                            // controller is then cancelled and the attempt counts as failed.
                            if (!latch.await(5L, TimeUnit.SECONDS)) {
                                success[0] = false;
                                controller.cancel();
                            }
                        } catch (InterruptedException e) {
                            // An interrupted wait is handled like a timeout: the attempt fails and
                            // the controller is cancelled.
                            success[0] = false;
                            controller.cancel();
                        }
                        // 1 means the transcode failed and 0 means it succeeded; the value only
                        // feeds the message below.
                        int failed = !success[0] ? 1 : 0;
                        if (failed == 0) {
                            File outputFile = new File(outputPath);
                            // The output replaces the source only if it exists, is non-empty and
                            // has at least one track; the cache input is then deleted and the
                            // caller owns the returned FileInputStream.
                            if (outputFile.exists() && outputFile.length() != 0L
                                    && new MediaSource(videoInfo.context, Uri.fromFile(outputFile)).extractor.getTrackCount() != 0) {
                                file.delete();
                                return new FileInputStream(outputPath);
                            }
                        }
                        if (LogOptFlag.logOptFlag != 0) {
                            // the message is built but not logged
                            String message = "[convertVideo] failed result " + failed;
                        }
                    }
                }
            }
        }
        // Reached whenever transcoding was skipped or failed; a new stream is requested because
        // the first one was consumed or closed above.
        return this.oliveDecode.getVideoStream();
    }
}
