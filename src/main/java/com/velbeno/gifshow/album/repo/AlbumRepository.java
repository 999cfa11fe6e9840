package com.velbeno.gifshow.album.repo;

import android.content.Context;
import android.database.Cursor;

import album.report.AlbumTypeMapper;
import app.album.loader.AlbumDataSource;
import app.album.loader.AlbumLoadState;
import app.album.loader.MediaPathUtil;
import app.filter.MediaFilter;
import selection.SelectionState;

import com.velbeno.gifshow.models.AlbumMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;

import io.reactivex.ObservableEmitter;

import kotlin.jvm.internal.Ref;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Reads one kind of device media from the media store through a cursor: pages of it, all of it
 * (told page by page to a load callback), its count and the albums (folders) it falls in. Loaded
 * media are kept in cachedMedia.
 */
public abstract class AlbumRepository {
    @Nullable
    public final Context context;
    @Nullable
    public final MediaFilter filter;
    @Nullable
    public Cursor cursor;
    @NotNull
    public final List<AlbumMedia> cachedMedia = new CopyOnWriteArrayList<>();
    @NotNull
    public final Set<AlbumDataSource.AlbumDataListener> listeners = new CopyOnWriteArraySet<>();
    /** Told the albums again once a load completes; set while a folder list waits for it. */
    @Nullable
    public ObservableEmitter folderEmitter;

    public AlbumRepository(@Nullable Context context, @Nullable Cursor cursor, @Nullable MediaFilter filter) {
        this.context = context;
        this.cursor = cursor;
        this.filter = filter;
    }

    @NotNull
    public abstract ElveNorCache.AssetModule getAssetModule();

    @NotNull
    public abstract String getExecutorName();

    public abstract int getMaxThreads();

    public int getMinThreads() {
        return getMaxThreads();
    }

    @NotNull
    public abstract String getTag();

    @Nullable
    public abstract Cursor queryCursor();

    @Nullable
    public abstract AlbumMedia createMedia(@Nullable Cursor cursor, @NotNull ElveNorCache.AssetModule assetModule);

    /** Whether a medium is left out; valid tells whether its file is there and not empty. */
    public boolean shouldFilter(@NotNull AlbumMedia media, boolean valid) {
        return filter != null ? filter.shouldFilter(media, valid) : !valid;
    }

    /** Opens a fresh cursor on the store, closing the one held before. */
    public void prepare() {
        MediaPathUtil.closeQuietly(cursor);
        cursor = queryCursor();
    }

    public void resetLoadState() {
        AlbumLoadState.loadCompleted = false;
    }

    /** Up to limit media from row offset of the prepared cursor; they are added to the cache. */
    @NotNull
    public List<AlbumMedia> queryMediaList(int offset, int limit) {
        List<AlbumMedia> result = new ArrayList<>();
        Cursor cursor = this.cursor;
        if (cursor == null || cursor.isClosed() || limit <= 0 || !cursor.moveToPosition(offset)) {
            return result;
        }
        do {
            AlbumMedia media = readAccepted(cursor);
            if (media != null) {
                result.add(media);
            }
        } while (result.size() < limit && cursor.moveToNext());
        cachedMedia.addAll(result);
        return result;
    }

    /** The number of media in the store, from a cursor of its own. */
    public int queryAlbumCount() {
        Cursor cursor = queryCursor();
        try {
            return cursor != null ? cursor.getCount() : 0;
        } finally {
            MediaPathUtil.closeQuietly(cursor);
        }
    }

    /** The albums the cached media fall in, in the order first met. */
    @NotNull
    public List<SelectionState> queryAlbumFolders() {
        Set<String> names = new LinkedHashSet<>();
        for (AlbumMedia media : cachedMedia) {
            if (media.mAlbum != null) {
                names.add(media.mAlbum);
            }
        }
        List<SelectionState> folders = new ArrayList<>(names.size());
        for (String name : names) {
            folders.add(new SelectionState(name));
        }
        return folders;
    }

    @NotNull
    public List<AlbumMedia> getRepositoryList() {
        return cachedMedia;
    }

    /**
     * Reads every row of the cursor (opening one when none is held); the callback keeps the media
     * it wants and is told of each page. Returns what the callback kept, and marks the load
     * complete, telling a waiting folder list the final albums.
     */
    @NotNull
    public List<AlbumMedia> internalLoadAll(@NotNull LoadCallback callback) {
        if (cursor == null || cursor.isClosed()) {
            prepare();
        }
        Cursor cursor = this.cursor;
        List<AlbumMedia> loaded = new ArrayList<>();
        if (cursor != null && cursor.moveToFirst()) {
            do {
                AlbumMedia media = readAccepted(cursor);
                if (media != null) {
                    cachedMedia.add(media);
                    if (callback.accept(media)) {
                        loaded.add(media);
                        callback.onMediaAdded(loaded);
                    }
                }
            } while (cursor.moveToNext());
        }
        AlbumLoadState.loadCompleted = true;
        callback.onLoadFinished(loaded);
        ObservableEmitter emitter = folderEmitter;
        if (emitter != null) {
            folderEmitter = null;
            emitter.onNext(queryAlbumFolders());
            emitter.onComplete();
        }
        return loaded;
    }

    @Nullable
    private AlbumMedia readAccepted(@NotNull Cursor cursor) {
        AlbumMedia media = createMedia(cursor, getAssetModule());
        if (media == null || shouldFilter(media, AlbumRepoUtils.MediaUtils.isValidMedia(media))) {
            return null;
        }
        return media;
    }

    /**
     * Keeps the media of one album (by its folder path; empty for all) and one tab type
     * (AlbumTypeMapper), and sends the list loaded so far each time a page of pageSize is full.
     */
    public abstract static class LoadCallback {
        @Nullable
        public final String albumPath;
        @NotNull
        public final AlbumRepository repository;
        @NotNull
        public final Ref.IntRef mediaType;
        @NotNull
        public final ObservableEmitter emitter;
        public final int pageSize;

        public LoadCallback(@Nullable String albumPath, @NotNull AlbumRepository repository, @NotNull Ref.IntRef mediaType,
                            @NotNull ObservableEmitter emitter, int pageSize) {
            this.albumPath = albumPath;
            this.repository = repository;
            this.mediaType = mediaType;
            this.emitter = emitter;
            this.pageSize = pageSize;
        }

        public boolean accept(@NotNull AlbumMedia media) {
            if (albumPath != null && !albumPath.isEmpty()) {
                String parent = new File(media.path).getParent();
                if (!albumPath.equals(parent)) {
                    return false;
                }
            }
            switch (mediaType.element) {
                case AlbumTypeMapper.TYPE_VIDEO:
                    return media.isVideo();
                case AlbumTypeMapper.TYPE_IMAGE:
                    return media.isImage();
                case AlbumTypeMapper.TYPE_LIVE_PHOTO:
                    return media.getIsLivePhoto();
                default:
                    return true;
            }
        }

        public void onMediaAdded(@NotNull List<AlbumMedia> loaded) {
            if (pageSize > 0 && loaded.size() % pageSize == 0 && !emitter.isDisposed()) {
                emitter.onNext(new ArrayList<>(loaded));
            }
        }

        public void onLoadFinished(@NotNull List<AlbumMedia> loaded) {
        }
    }

    /** The first full load. */
    public static final class LoadAllMediaCallback extends LoadCallback {
        public LoadAllMediaCallback(@Nullable String albumPath, @NotNull AlbumRepository repository, @NotNull Ref.IntRef mediaType,
                                    @NotNull ObservableEmitter emitter, int pageSize) {
            super(albumPath, repository, mediaType, emitter, pageSize);
        }
    }

    /** A reload: when it finishes, the repository's listeners are told the media changed. */
    public static final class LoadAllRefreshMediaCallback extends LoadCallback {
        public LoadAllRefreshMediaCallback(@Nullable String albumPath, @NotNull AlbumRepository repository, @NotNull Ref.IntRef mediaType,
                                           @NotNull ObservableEmitter emitter, int pageSize) {
            super(albumPath, repository, mediaType, emitter, pageSize);
        }

        @Override
        public void onLoadFinished(@NotNull List<AlbumMedia> loaded) {
            for (AlbumDataSource.AlbumDataListener listener : repository.listeners) {
                listener.onUpdated(loaded);
            }
        }
    }
}
