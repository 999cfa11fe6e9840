/*
 * Writes a live photo by passing a JPEG path and a video path to the Huawei camera kit, which
 * streams the result into the output file. Device support is checked against the application
 * context.
 */
package livephoto;

import com.huawei.camerakit.livephotosdk.LivePhotoUtils;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import org.jetbrains.annotations.NotNull;

import app.context.AppContextHolder;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class HuaweiLivePhotoProvider implements LivePhotoProvider {

    @NotNull
    public static final Companion Companion = new Companion(null);
    @Override // livephoto.LivePhotoProvider
    public boolean isDeviceSupportLivePhoto() {
        return LivePhotoUtils.isDeviceSupportLivePhoto(AppContextHolder.getApplication());
    }
    @Override // livephoto.LivePhotoProvider
    public boolean encode(@NotNull String path, @NotNull String jpegPath, @NotNull String videoPath) throws FileNotFoundException {
        Intrinsics.checkNotNullParameter(path, "path");
        Intrinsics.checkNotNullParameter(jpegPath, "jpegPath");
        Intrinsics.checkNotNullParameter(videoPath, "videoPath");
        // The stream is opened before the `try`, so a path that cannot be opened throws
        // FileNotFoundException and nothing needs closing.
        FileOutputStream fileOutputStream = new FileOutputStream(path);
        try {
            // Only a status of exactly 1 counts as success, and any other value returns false.
            return LivePhotoUtils.saveLivePhoto(AppContextHolder.getApplication(), fileOutputStream, jpegPath, videoPath) == 1;
        } finally {
            // A failure while closing is ignored, so it cannot replace the result or an exception
            // thrown by `saveLivePhoto`.
            try {
                fileOutputStream.close();
            } catch (IOException ignored) {
            }
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }
}
