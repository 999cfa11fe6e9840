/*
 * Decides whether a media item sits directly inside a given directory, and treats a null or empty
 * directory as matching every item.
 */
package album.viewmodel2;

import java.io.File;

import com.velbeno.gifshow.models.AlbumMedia;
import kotlin.text.StringsKt;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class AlbumItemFilter {
    @NotNull
    public static final AlbumItemFilter INSTANCE = new AlbumItemFilter();

    public final boolean matchesDirectory(@NotNull AlbumMedia albumMedia, @Nullable String directory) {
        Intrinsics.checkNotNullParameter(albumMedia, "item");
        if (directory == null) {
            return true;
        }
        if (!(directory.length() > 0)) {
            directory = null;
        }
        if (directory == null) {
            return true;
        }

        String path = albumMedia.path;
        Intrinsics.checkNotNullExpressionValue(path, "item.path");

        // A case-sensitive substring test rejects early, then the parent must equal the directory
        // exactly. Example: path /a/b/c.jpg matches /a/b, but not /a or /a/b/.
        boolean startsWith = StringsKt.contains(path, directory, false);
        if (!startsWith) {
            return false;
        }

        // Check if parent directory matches
        return Intrinsics.areEqual(new File(albumMedia.path).getParent(), directory);
    }
}
