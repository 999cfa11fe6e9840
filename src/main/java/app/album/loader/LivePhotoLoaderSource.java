/*
 * Supplies live photo media to the AlbumRepository base class. Unlike the image source, it gets
 * both the cursor and the row-to-media conversion from the media repository held by
 * AlbumEventTracker.INSTANCE. It reports its own executor name, log tag and asset module, with
 * thread limits of one to four. The companion object carries no state or behaviour.
 */
package app.album.loader;

import android.content.Context;
import android.database.Cursor;

import app.filter.MediaFilter;
import albumsdk.AlbumEventTracker;

import com.velbeno.gifshow.album.repo.ElveNorCache;
import com.velbeno.gifshow.album.repo.AlbumRepository;
import com.velbeno.gifshow.models.AlbumMedia;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class LivePhotoLoaderSource extends AlbumRepository {
    /**
     * Has no members beyond its constructors, so it holds no shared state for the class.
     */
    @NotNull
    public static final LivePhotoLoaderCompanion Companion = new LivePhotoLoaderCompanion(null);
    @NotNull
    public final String executorName = "LivePhotoLoaderImplV2::SingleExecutor";
    @NotNull
    public final String loaderName = "LivePhotoLoaderImplV2";

    public LivePhotoLoaderSource(Context context, Cursor cursor, MediaFilter filter, int mask, DefaultConstructorMarker marker) {
        // Bit 4 of the mask selects a default filter
        super(context, null, (mask & 4) != 0 ? new MediaFilter() : filter);
    }

    @Override
    @NotNull
    public ElveNorCache.AssetModule getAssetModule() {
        return ElveNorCache.AssetModule.LIVE_PHOTO;
    }

    @Override
    @NotNull
    public String getExecutorName() {
        return this.executorName;
    }

    @Override
    public int getMaxThreads() {
        // Four is the upper bound reported to the base class, paired with the minimum of one
        // below; the image source reports only a maximum of one.
        return 4;
    }

    @Override
    public int getMinThreads() {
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
        // Each call asks the tracker's media repository for its cursor, so the cursor's contents
        // and lifetime depend on that repository, not on this class.
        return AlbumEventTracker.INSTANCE.getMediaRepository().getCursor();
    }

    @Override
    @Nullable
    public AlbumMedia createMedia(@Nullable Cursor cursor, @NotNull ElveNorCache.AssetModule assetModule) {
        // The assetModule argument is ignored, and reading the row is left entirely to the media
        // repository; a null result means no media for that row.
        return AlbumEventTracker.INSTANCE.getMediaRepository().readMedia(cursor);
    }

    public static final class LivePhotoLoaderCompanion {
        public LivePhotoLoaderCompanion() {
        }

        public LivePhotoLoaderCompanion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
