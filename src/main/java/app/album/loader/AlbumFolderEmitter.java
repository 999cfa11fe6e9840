package app.album.loader;

import com.velbeno.gifshow.album.repo.AlbumRepository;
import com.velbeno.utility.KLogger;

import java.util.List;

import mh2.v_2;
import zi2.l0_2;

public final class AlbumFolderEmitter implements io.reactivex.g_2 {
    public final AlbumRepository repository;

    @Override
    public final void a(v_2 emitter) {
        AlbumRepository repository = this.repository;
        l0_2.p(emitter, "emitter");
        List folders = repository.queryAlbumFolders();
        KLogger.f(repository.getTag(), "loadAlbumFolderList size=" + folders.size());
        // Keep the emitter open for later updates until loading has completed
        if (!AlbumLoadState.loadCompleted) {
            emitter.onNext(folders);
            // Not completed on this path; the stream stays open while the repository holds it as
            // folderEmitter.
            repository.folderEmitter = emitter;
        } else {
            // Loading already finished, so this single list is the whole result.
            emitter.onNext(folders);
            emitter.onComplete();
        }
    }

    public AlbumFolderEmitter(AlbumRepository repository) {
        this.repository = repository;
    }
}
