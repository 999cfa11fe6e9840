/*
 * Does the refresh form of the full album load. It differs from the plain load only by calling
 * repository.prepare before clearing the cached media and load state, and by using
 * LoadAllRefreshMediaCallback. Each subscription emits the result of internalLoadAll once and then
 * completes, after logging the time elapsed since the caller's start time.
 */
package app.album.loader;

import util.MainThreadRunner;

import com.velbeno.gifshow.album.repo.AlbumRepository;
import com.velbeno.utility.KLogger;

import io.reactivex.ObservableOnSubscribe;

import io.reactivex.ObservableEmitter;

import kotlin.jvm.internal.Ref;

public final class LoadAllMediaRefreshOnSubscribe implements ObservableOnSubscribe {
    public final AlbumRepository repository;
    public final int mediaType;
    public final long startTime;
    public final String albumPath;
    public final int pageSize;

    public LoadAllMediaRefreshOnSubscribe(AlbumRepository repository, int mediaType, long startTime, String albumPath, int pageSize) {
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
        // prepare runs before the cache is cleared, so whatever it sets up is in place before the
        // reset and the reload that follow.
        repository.prepare();
        repository.cachedMedia.clear();
        repository.resetLoadState();
        // The media type travels in a mutable IntRef holder that is shared with the callback, not
        // in a copied int.
        Ref.IntRef mediaTypeRef = new Ref.IntRef();
        mediaTypeRef.element = mediaType;
        AlbumRepository.LoadAllRefreshMediaCallback callback = new AlbumRepository.LoadAllRefreshMediaCallback(albumPath, repository, mediaTypeRef, it, pageSize);
        KLogger.info(repository.getTag(), "loadAllMediaListInterval BEFORE internalLoadAll, cost=" + MainThreadRunner.elapsedSince(startTime));
        // The callback also holds the emitter, so it can emit before this last item.
        it.onNext(repository.internalLoadAll(callback));
        it.onComplete();
    }
}
