/*
 * Builds an OPPO live photo in four steps. It creates an OLive creator from the JPEG, attaches the
 * video stream with a MIME type derived from the video's file extension, writes a marker into the
 * JPEG's EXIF `UserComment`, then copies the JPEG to the output path. Each step must succeed
 * before the next runs, and the method returns true only after the copy finishes.
 */
package livephoto;

import android.media.ExifInterface;

import com.adobe.xmp.XMPException;
import com.kuaishou.webkit.MimeTypeMap;
import com.oplus.gallery.olive_decoder_android.AndroidOliveDecode;
import com.oplus.gallery.olive_editor.OLiveCreator;
import com.velbeno.utility.KLogger;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import org.jetbrains.annotations.NotNull;

import app.context.AppContextHolder;

import kotlin.io.CloseableKt;
import kotlin.io.ConstantsKt;
import kotlin.io.FilesKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class OppoLivePhotoProvider implements LivePhotoProvider {

    @NotNull
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }

    @Override // livephoto.LivePhotoProvider
    public boolean isDeviceSupportLivePhoto() {
        return AndroidOliveDecode.isDeviceSupportOlive(AppContextHolder.getApplication());
    }

    @Override // livephoto.LivePhotoProvider
    public boolean encode(@NotNull String path, @NotNull String jpegPath, @NotNull String videoPath) throws XMPException, IOException {
        Intrinsics.checkNotNullParameter(path, "path");
        Intrinsics.checkNotNullParameter(jpegPath, "jpegPath");
        Intrinsics.checkNotNullParameter(videoPath, "videoPath");
        // A null creator means the JPEG could not be used, so encoding stops before the video is
        // opened.
        OLiveCreator oLiveCreator = OLiveCreator.create(AppContextHolder.getApplication(), jpegPath);
        if (oLiveCreator == null) {
            KLogger.c("OppoLivePhotoProvider", "Failed to create OLiveCreator");
            return false;
        }
        String mimeTypeFromUrl = null;
        try {
            // The MIME type comes only from the extension of `videoPath`. A path with no
            // extension, or one the map does not know, yields null and ends encoding with false.
            mimeTypeFromUrl = MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(videoPath));
        } catch (Exception e) {
            KLogger.c("OppoLivePhotoProvider", "Failed to get MIME type: " + e.getMessage());
        }
        if (mimeTypeFromUrl == null) {
            KLogger.c("OppoLivePhotoProvider", "Failed to get video MIME type");
            return false;
        }
        // A missing video file throws FileNotFoundException to the caller.
        FileInputStream fileInputStream = new FileInputStream(videoPath);
        int videoData;
        try {
            videoData = oLiveCreator.setVideoData(fileInputStream, mimeTypeFromUrl, 0L, "kuaishou");
        } catch (Throwable th) {
            // `closeFinally` closes the stream and attaches any close failure to the original
            // throwable, which is then rethrown unchanged.
            CloseableKt.closeFinally(fileInputStream, th);
            throw th;
        }
        CloseableKt.closeFinally(fileInputStream, null);
        KLogger.f("OppoLivePhotoProvider", "setVideoData statusCode: " + videoData);
        // Any status other than 0 returns false, leaving the JPEG without the EXIF marker and
        // nothing written to `path`.
        if (videoData != 0) {
            return false;
        }
        // `saveAttributes` rewrites the source file at `jpegPath`, so the input JPEG is changed in
        // place before it is copied.
        ExifInterface exifInterface = new ExifInterface(jpegPath);
        exifInterface.setAttribute("UserComment", "oplus_8388608");
        exifInterface.saveAttributes();
        File file = new File(jpegPath);
        File file2 = new File(path);
        File parentFile = file2.getParentFile();
        // Missing parent directories are created, and the result of `mkdirs` is not checked, so a
        // failure shows up only when the copy throws.
        if (parentFile != null) {
            parentFile.mkdirs();
        }
        // Overwrite is enabled, so an existing file at `path` is replaced.
        FilesKt.copyTo(file, file2, true, ConstantsKt.DEFAULT_BUFFER_SIZE);
        return true;
    }
}
