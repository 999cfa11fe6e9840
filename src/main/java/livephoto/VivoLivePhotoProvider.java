/*
 * Wraps a Vivo live-photo encoder that is created once, when the provider is built, and reused by
 * both methods. When no Application is available the encoder stays null: support is then reported
 * as false and encoding as failure. Encoding opens the JPEG and video as streams, hands them to
 * the encoder with the output directory and file name, and closes the streams in reverse order.
 */
package livephoto;

import android.app.Application;

import com.vivo.external_livephoto.VivoLivePhoto;
import com.vivo.external_livephoto.VivoLivePhotoFactory;
import com.velbeno.utility.KLogger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.context.AppContextHolder;

import kotlin.io.CloseableKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class VivoLivePhotoProvider implements LivePhotoProvider {

    @NotNull
    public static final Companion Companion = new Companion(null);

    /**
     * Set once by the constructor, and null only when there was no Application.
     */
    @Nullable
    public final VivoLivePhoto vivoLivePhoto;

    public VivoLivePhotoProvider() {
        VivoLivePhoto createdPhoto;
        Application application = AppContextHolder.getApplication();
        // A null application is not an error here. It just leaves the encoder unset.
        if (application != null) {
            try {
                createdPhoto = VivoLivePhotoFactory.create(application);
            } catch (InstantiationException e) {
                // An unknown encoder version fails the provider, as the unchecked call did.
                throw new IllegalStateException(e);
            }
        } else {
            createdPhoto = null;
        }
        KLogger.f("VivoLivePhotoProvider", "createVivoLivePhoto: context=" + application + ", vivoLivePhoto=" + createdPhoto);
        this.vivoLivePhoto = createdPhoto;
    }
    @Override // livephoto.LivePhotoProvider
    public boolean isDeviceSupportLivePhoto() {
        VivoLivePhoto vivoLivePhoto = this.vivoLivePhoto;
        if (vivoLivePhoto != null) {
            return vivoLivePhoto.isDeviceSupportLivePhoto();
        }
        // Logs a new NullPointerException to record the stack trace but does not throw it,
        // returning false instead.
        KLogger.d("VivoLivePhotoProvider", "isDeviceSupportLivePhoto FAILED: vivoLivePhoto is null", new NullPointerException());
        return false;
    }

    @Override // livephoto.LivePhotoProvider
    public boolean encode(@NotNull String path, @NotNull String jpegPath, @NotNull String videoPath) throws FileNotFoundException {
        Intrinsics.checkNotNullParameter(path, "path");
        Intrinsics.checkNotNullParameter(jpegPath, "jpegPath");
        Intrinsics.checkNotNullParameter(videoPath, "videoPath");
        // The encoder takes the output as directory plus name, so `/sdcard/out/a.jpg` becomes
        // `/sdcard/out` and `a.jpg`. A bare name such as `a.jpg` has a null parent.
        File file = new File(path);
        // Both streams are opened even when the encoder is null, so a missing input file throws
        // FileNotFoundException before the null check happens.
        FileInputStream fileInputStream = new FileInputStream(jpegPath);
        boolean success;
        try {
            FileInputStream fileInputStream2 = new FileInputStream(videoPath);
            try {
                VivoLivePhoto vivoLivePhoto = this.vivoLivePhoto;
                Integer result = vivoLivePhoto != null ? Integer.valueOf(vivoLivePhoto.encode(file.getParent(), file.getName(), fileInputStream, fileInputStream2, 0L)) : null;
                // A missing encoder or an explicit -1 from the encoder counts as failure
                success = result != null && result.intValue() != -1;
            } catch (Throwable th) {
                // Closes the video stream and rethrows. The outer catch then closes the JPEG
                // stream as well.
                CloseableKt.closeFinally(fileInputStream2, th);
                throw th;
            }
            CloseableKt.closeFinally(fileInputStream2, null);
        } catch (Throwable th) {
            CloseableKt.closeFinally(fileInputStream, th);
            throw th;
        }
        // The JPEG stream, opened first, is closed last after the video stream.
        CloseableKt.closeFinally(fileInputStream, null);
        return success;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }
}
