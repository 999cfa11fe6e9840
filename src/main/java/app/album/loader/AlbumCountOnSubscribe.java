package app.album.loader;

import com.velbeno.gifshow.album.repo.AlbumRepository;

import io.reactivex.g_2;

import mh2.v_2;

/**
 * Emits queryAlbumCount once, then completes. No prepare() is called first.
 */
public final class AlbumCountOnSubscribe implements g_2 {
    public final AlbumRepository repository;

    public AlbumCountOnSubscribe(AlbumRepository repository) {
        this.repository = repository;
    }

    @Override
    public final void a(v_2 emitter) {
        AlbumRepository repository = this.repository;
        emitter.onNext(repository.queryAlbumCount());
        emitter.onComplete();
    }
}
