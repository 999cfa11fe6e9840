/*
 * Maps a media item through syncInflateVideoEmptyInfo after logging it under the repository's tag,
 * for use as a mapping step; it runs synchronously on the calling thread.
 */
package app.album.loader;

import com.velbeno.gifshow.album.repo.AlbumRepoUtils;
import com.velbeno.gifshow.album.repo.AlbumRepository;
import com.velbeno.gifshow.models.AlbumMedia;
import com.velbeno.utility.KLogger;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class VideoInflateMapper extends Lambda<AlbumMedia> implements Function1<AlbumMedia, AlbumMedia> {

    public final AlbumRepository repository;

    public VideoInflateMapper(AlbumRepository repository) {
        super(1);
        this.repository = repository;
    }

    @Override
    public final AlbumMedia invoke(@NotNull AlbumMedia media) {
        KLogger.info(repository.getTag(), "schemeInflateEmptyVideoRx, syncInflateVideoEmptyInfo: " + media);
        // The helper works on the given object, and the same instance is returned, so downstream
        // code sees any fields it filled in rather than a copy.
        AlbumRepoUtils.MediaUtils.syncInflateVideoEmptyInfo(media);
        return media;
    }
}
