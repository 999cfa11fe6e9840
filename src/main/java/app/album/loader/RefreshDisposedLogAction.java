package app.album.loader;

import com.velbeno.gifshow.album.repo.AlbumRepository;
import com.velbeno.utility.KLogger;

import ph2.a_2;

/**
 * Logs the disposal only. It shares its message with RefreshDisposedLogAction2, so the log cannot
 * tell them apart.
 */
public final class RefreshDisposedLogAction implements a_2 {
    public final AlbumRepository repository;

    public RefreshDisposedLogAction(AlbumRepository repository) {
        this.repository = repository;
    }

    @Override
    public final void run() {
        AlbumRepository repository = this.repository;
        KLogger.info(repository.getTag(), "refreshDisposableRefresh disposed");
    }
}
