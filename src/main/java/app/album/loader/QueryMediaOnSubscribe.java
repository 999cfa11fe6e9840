/*
 * Loads one page of media, from offset up to limit items, as a single emission; each subscription
 * prepares the repository and then queries, so the work repeats on every subscribe.
 */
package app.album.loader;

import com.velbeno.gifshow.album.repo.AlbumRepository;

import io.reactivex.ObservableOnSubscribe;

import io.reactivex.ObservableEmitter;

public final class QueryMediaOnSubscribe implements ObservableOnSubscribe {
    public final AlbumRepository repository;
    public final int offset;
    public final int limit;

    public QueryMediaOnSubscribe(AlbumRepository repository, int offset, int limit) {
        this.repository = repository;
        this.offset = offset;
        this.limit = limit;
    }

    @Override
    public final void subscribe(ObservableEmitter it) {
        AlbumRepository repository = this.repository;
        int offset = this.offset;
        int limit = this.limit;
        // prepare must come before queryMediaList, so the query runs against a prepared repository
        // on this same thread.
        repository.prepare();
        it.onNext(repository.queryMediaList(offset, limit));
        it.onComplete();
    }
}
