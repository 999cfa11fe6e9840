package album.viewmodel2;

import java.io.File;

import com.velbeno.gifshow.models.AlbumMedia;
import nj2.c0_2;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import zi2.l0_2;

public final class AlbumItemFilter {
    @NotNull
    public static final AlbumItemFilter INSTANCE = new AlbumItemFilter();

    /**
     * True when directory is null or empty. Otherwise the item's immediate parent must equal
     * directory exactly. With "/a/b", "/a/b/c.jpg" matches but "/a/b/d/c.jpg" does not, and
     * "/a/b/" never matches.
     */
    public final boolean matchesDirectory(@NotNull AlbumMedia albumMedia, @Nullable String directory) {
        l0_2.p(albumMedia, "item");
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
        l0_2.o(path, "item.path");

        boolean startsWith = c0_2.V2(path, directory, false, 2, null);
        if (!startsWith) {
            return false;
        }

        // Check if parent directory matches
        return l0_2.g(new File(albumMedia.path).getParent(), directory);
    }
}
