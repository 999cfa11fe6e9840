/*
 * Loads all media for one album through the repository and emits the result as a single item. Each
 * subscription first clears the cached media and the load state, then builds a
 * LoadAllMediaCallback around the album path, media type, emitter and page size. It logs the time
 * elapsed since the given start before running internalLoadAll.
 */
package app.album.loader;

import util.MainThreadRunner;

import com.velbeno.gifshow.album.repo.AlbumRepository;
import com.velbeno.utility.KLogger;

import io.reactivex.ObservableOnSubscribe;

import io.reactivex.ObservableEmitter;

import kotlin.jvm.internal.Ref;

public final class LoadAllMediaOnSubscribe implements ObservableOnSubscribe {
    public final AlbumRepository repository;
    public final int mediaType;
    public final long startTime;
    public final String albumPath;
    public final int pageSize;

    public LoadAllMediaOnSubscribe(AlbumRepository repository, int mediaType, long startTime, String albumPath, int pageSize) {
        this.repository = repository;
        this.mediaType = mediaType;
        this.startTime = startTime;
        this.albumPath = albumPath;
        this.pageSize = pageSize;
    }

    @Override
    public final void subscribe(ObservableEmitter it) {
        AlbumRepository repository = this.repository;
        int mediaType = this.mediaType;
        long startTime = this.startTime;
        String albumPath = this.albumPath;
        int pageSize = this.pageSize;
        // The cache and load state are cleared first so that a resubscription starts from an empty
        // cache, not from media left over from an earlier load.
        repository.cachedMedia.clear();
        repository.resetLoadState();
        // Wrapping the type in an IntRef gives the callback a mutable holder rather than a copied
        // int.
        Ref.IntRef mediaTypeRef = new Ref.IntRef();
        mediaTypeRef.element = mediaType;
        AlbumRepository.LoadAllMediaCallback callback = new AlbumRepository.LoadAllMediaCallback(albumPath, repository, mediaTypeRef, it, pageSize);
        // The cost shows how long passed between the caller's startTime and the actual start of
        // loading, including any scheduler delay.
        KLogger.info(repository.getTag(), "loadAllMediaListInterval BEFORE internalLoadAll, cost=" + MainThreadRunner.elapsedSince(startTime));
        // The emitter is passed to the callback as well, so the callback can emit before this
        // final result.
        it.onNext(repository.internalLoadAll(callback));
        it.onComplete();
    }
}
