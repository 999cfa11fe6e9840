package app.album.media;

import com.velbeno.gifshow.models.AlbumMedia;

import org.jetbrains.annotations.Nullable;

/**
 * Compares two inflated copies of one album item: the same item with the same live-photo flag and
 * the same video duration and size.
 */
public final class ExifSegmentIdentifier {

    private ExifSegmentIdentifier() {
    }

    public static boolean isSame(@Nullable AlbumMedia a, @Nullable AlbumMedia b) {
        if (a == b) {
            return true;
        }
        if (a == null || b == null || !a.equals(b)) {
            return false;
        }
        return a.getIsLivePhoto() == b.getIsLivePhoto() && a.duration == b.duration
                && a.mWidth == b.mWidth && a.mHeight == b.mHeight;
    }
}
