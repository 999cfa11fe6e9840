/*
 * Feeds an RxJava Observable with the repository's album folder list. Each subscription queries
 * the folders, logs how many there are and emits the list once. While AlbumLoadState.loadCompleted
 * is false, the emitter is stored in repository.folderEmitter rather than completed, so the stream
 * can receive more lists later.
 */
package app.album.loader;

import com.velbeno.gifshow.album.repo.AlbumRepository;
import com.velbeno.utility.KLogger;

import java.util.List;

import io.reactivex.ObservableEmitter;
import kotlin.jvm.internal.Intrinsics;

public final class AlbumFolderEmitter implements io.reactivex.ObservableOnSubscribe {
    public final AlbumRepository repository;

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        AlbumRepository repository = this.repository;
        Intrinsics.checkNotNullParameter(emitter, "emitter");
        List folders = repository.queryAlbumFolders();
        KLogger.f(repository.getTag(), "loadAlbumFolderList size=" + folders.size());
        // Keep the emitter open for later updates until loading has completed
        if (!AlbumLoadState.loadCompleted) {
            emitter.onNext(folders);
            // A later subscriber overwrites this field, so only the newest open emitter is kept.
            repository.folderEmitter = emitter;
        } else {
            emitter.onNext(folders);
            emitter.onComplete();
        }
    }

    public AlbumFolderEmitter(AlbumRepository repository) {
        this.repository = repository;
    }
}
