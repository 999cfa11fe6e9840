/*
 * Emits the repository's album count as one item and then completes, so each subscription runs
 * queryAlbumCount once, on the thread that subscribes.
 */
package app.album.loader;

import com.velbeno.gifshow.album.repo.AlbumRepository;

import io.reactivex.ObservableOnSubscribe;

import io.reactivex.ObservableEmitter;

public final class AlbumCountOnSubscribe implements ObservableOnSubscribe {
    public final AlbumRepository repository;

    public AlbumCountOnSubscribe(AlbumRepository repository) {
        this.repository = repository;
    }

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        AlbumRepository repository = this.repository;
        // If queryAlbumCount throws, the exception leaves subscribe, and Observable.create turns
        // it into onError, so onComplete is not reached.
        emitter.onNext(repository.queryAlbumCount());
        emitter.onComplete();
    }
}
