/*
 * Supplies image media to the AlbumRepository base class. It fills in the hooks the base class
 * calls: the asset module, the executor name and thread limit, the log tag, the cursor query and
 * the per-row conversion into AlbumMedia. Both cursor and media creation are delegated to the
 * shared image helpers in AlbumRepoUtils.
 */
package app.album.loader;

import android.content.Context;
import android.database.Cursor;

import app.filter.MediaFilter;

import com.velbeno.gifshow.album.repo.ElveNorCache;
import com.velbeno.gifshow.album.repo.AlbumRepoUtils;
import com.velbeno.gifshow.album.repo.AlbumRepository;
import com.velbeno.gifshow.models.AlbumMedia;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ImageLoaderSource extends AlbumRepository {
    @NotNull
    public final String executorName = "ImageLoaderImplV2::SingleExecutor";
    @NotNull
    public final String loaderName = "ImageLoaderImplV2";

    public ImageLoaderSource(Context context, Cursor cursor, MediaFilter filter, int mask, DefaultConstructorMarker marker) {
        // Bit 4 of the mask selects a default filter
        super(context, null, (mask & 4) != 0 ? new MediaFilter() : filter);
    }

    @Override
    @NotNull
    public ElveNorCache.AssetModule getAssetModule() {
        return ElveNorCache.AssetModule.IMAGE;
    }

    @Override
    @NotNull
    public String getExecutorName() {
        return this.executorName;
    }

    @Override
    public int getMaxThreads() {
        // Reports a maximum of one thread; the live photo source reports four, with a minimum of
        // one.
        return 1;
    }

    @Override
    @NotNull
    public String getTag() {
        return this.loaderName;
    }

    @Override
    @Nullable
    public Cursor queryCursor() {
        // Returns whatever cursor the image helper gives, which may be null; callers such as the
        // modified-times loader treat null as zero rows.
        return AlbumRepoUtils.MediaUtils.queryImageCursor();
    }

    @Override
    @Nullable
    public AlbumMedia createMedia(@Nullable Cursor cursor, @NotNull ElveNorCache.AssetModule assetModule) {
        // The assetModule argument is ignored; the row is always converted as an image, and a null
        // result means the row yields no media.
        return AlbumRepoUtils.MediaUtils.createImageMedia(cursor);
    }
}
