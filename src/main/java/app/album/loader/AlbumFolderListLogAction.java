/*
 * Logs, under the repository's tag, the repository list at the moment it is run, for use as an
 * RxJava Action; it reads the list and does not change it.
 */
package app.album.loader;

import com.velbeno.gifshow.album.repo.AlbumRepository;
import com.velbeno.utility.KLogger;

import io.reactivex.functions.Action;

public final class AlbumFolderListLogAction implements Action {
    public final AlbumRepository repository;

    public AlbumFolderListLogAction(AlbumRepository repository) {
        this.repository = repository;
    }

    @Override
    public final void run() {
        AlbumRepository repository = this.repository;
        // The concatenation calls the list's toString, so the log holds the whole list as that
        // method renders it.
        KLogger.info(repository.getTag(), "loadAlbumFolderList doOnComplete: repositoryGetList=" + repository.getRepositoryList());
    }
}
