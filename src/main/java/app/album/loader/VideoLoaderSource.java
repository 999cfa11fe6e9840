/*
 * Gives the AlbumRepository base its video rows. queryCursor asks AlbumRepoUtils for the video
 * cursor, and createMedia turns the current row into an AlbumMedia. MediaLoaderFactory uses this
 * source alone for video albums, and next to the image source for mixed ones.
 */
package app.album.loader;

import android.content.Context;
import android.database.Cursor;

import app.filter.MediaFilter;

import com.velbeno.gifshow.album.repo.AlbumRepoUtils;
import com.velbeno.gifshow.album.repo.AlbumRepository;
import com.velbeno.gifshow.album.repo.ElveNorCache;
import com.velbeno.gifshow.models.AlbumMedia;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Video-only repository: each row is built from the video cursor.
 */
public final class VideoLoaderSource extends AlbumRepository {
    public VideoLoaderSource(@Nullable Context context) {
        super(context, null, new MediaFilter());
    }

    @Override
    @NotNull
    public ElveNorCache.AssetModule getAssetModule() {
        return ElveNorCache.AssetModule.VIDEO;
    }

    @Override
    @NotNull
    public String getExecutorName() {
        return "VideoLoaderSource::SingleExecutor";
    }

    @Override
    public int getMaxThreads() {
        return 1;
    }

    @Override
    @NotNull
    public String getTag() {
        return "VideoLoaderSource";
    }

    @Override
    @Nullable
    public Cursor queryCursor() {
        return AlbumRepoUtils.MediaUtils.queryVideoCursor();
    }

    @Override
    @Nullable
    public AlbumMedia createMedia(@Nullable Cursor cursor, @NotNull ElveNorCache.AssetModule assetModule) {
        // The caller positions the cursor. The asset module argument is not read, because this
        // source only builds videos.
        return AlbumRepoUtils.MediaUtils.createVideoMedia(cursor);
    }
}
