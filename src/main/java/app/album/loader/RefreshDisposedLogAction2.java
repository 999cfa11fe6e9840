/*
 * Does the same as RefreshDisposedLogAction: it writes the same refresh-disposed message under the
 * repository's tag when run as an RxJava Action.
 */
package app.album.loader;

import com.velbeno.gifshow.album.repo.AlbumRepository;
import com.velbeno.utility.KLogger;

import io.reactivex.functions.Action;

public final class RefreshDisposedLogAction2 implements Action {
    public final AlbumRepository repository;

    public RefreshDisposedLogAction2(AlbumRepository repository) {
        this.repository = repository;
    }

    @Override
    public final void run() {
        AlbumRepository repository = this.repository;
        KLogger.info(repository.getTag(), "refreshDisposableRefresh disposed");
    }
}
