/*
 * Acts as the fallback provider for unsupported ROMs: it reports no support and never writes a
 * file.
 */
package livephoto;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class NoopLivePhotoProvider implements LivePhotoProvider {

    @NotNull
    public static final Companion Companion = new Companion(null);
    @Override // livephoto.LivePhotoProvider
    public boolean isDeviceSupportLivePhoto() {
        return false;
    }
    @Override // livephoto.LivePhotoProvider
    public boolean encode(@NotNull String path, @NotNull String jpegPath, @NotNull String videoPath) {
        // It still rejects null arguments like the other providers, even though it writes nothing.
        Intrinsics.checkNotNullParameter(path, "path");
        Intrinsics.checkNotNullParameter(jpegPath, "jpegPath");
        Intrinsics.checkNotNullParameter(videoPath, "videoPath");
        return false;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }
}
