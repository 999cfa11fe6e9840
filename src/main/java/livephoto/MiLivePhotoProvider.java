/*
 * Checks live-photo support on Xiaomi devices and muxes a JPEG with a video through the Xiaomi
 * tools library. Support requires both the library check and a recent enough system gallery
 * package.
 */
package livephoto;

import android.content.pm.PackageInfo;

import com.xiaomi.livephoto.MiLivePhotoTools;
import com.velbeno.utility.KLogger;

import org.jetbrains.annotations.NotNull;

import app.context.AppContextHolder;

import globalcontext.GlobalContext;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class MiLivePhotoProvider implements LivePhotoProvider {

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
        try {
            // The SDK check runs first, so the package lookup is skipped on devices the library
            // already rejects.
            if (!MiLivePhotoTools.isDeviceSupportLivePhoto()) {
                return false;
            }
            // If the gallery package is not installed, `getPackageInfo` throws, and the catch
            // below turns that into false.
            PackageInfo packageInfo = GlobalContext.getContext().getPackageManager().getPackageInfo("com.miui.gallery", 0);
            Integer versionCode = packageInfo != null ? Integer.valueOf(packageInfo.versionCode) : null;
            // Stays false when the package info is null.
            boolean supported = false;
            // Requires a gallery app newer than this version code
            if (versionCode != null && versionCode.intValue() > 407621) {
                supported = true;
            }
            return supported;
        } catch (Exception e) {
            KLogger.c("MiLivePhotoProvider", e.toString());
            return false;
        }
    }

    @Override // livephoto.LivePhotoProvider
    public boolean encode(@NotNull String path, @NotNull String jpegPath, @NotNull String videoPath) {
        Intrinsics.checkNotNullParameter(path, "path");
        Intrinsics.checkNotNullParameter(jpegPath, "jpegPath");
        Intrinsics.checkNotNullParameter(videoPath, "videoPath");
        // The library takes the output path last, after the inputs and a 0L argument, unlike the
        // interface order. Its boolean result is returned as is.
        return MiLivePhotoTools.muxLivephoto(AppContextHolder.getApplication(), jpegPath, videoPath, 0L, path);
    }
}
