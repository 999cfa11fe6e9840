/*
 * Acts as a Kotlin callback that tells every registered repository listener that one media item
 * has changed, passing the inflated video to onItemChanged. When the logging flag is set, it first
 * writes a debug line. The generic invoke adapts the untyped Function1 call to the typed overload.
 */
package app.album.loader;

import app.startup2.LogOptFlag;

import com.velbeno.gifshow.album.repo.AlbumRepository;
import com.velbeno.gifshow.models.AlbumMedia;
import com.velbeno.utility.KLogger;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

public final class InflatedVideoNotifier extends Lambda implements Function1 {

    public final AlbumRepository repository;

    public InflatedVideoNotifier(AlbumRepository repository) {
        super(1);
        this.repository = repository;
    }

    @Override
    public Object invoke(Object obj) {
        // The cast throws ClassCastException for anything that is not an AlbumMedia; the Unit
        // return satisfies Function1 for a callback with no result.
        invoke((AlbumMedia) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(AlbumMedia inflatedVideo) {
        // Debug output is gated on a global flag, so with the flag at zero nothing is logged and
        // only the listeners run.
        if (LogOptFlag.logOptFlag != 0) {
            KLogger.debug(repository.getTag(), "schemeInflateEmptyVideoRx, onUpdated inflatedVideo=" + inflatedVideo);
        }
        // Listeners are called in the list's iteration order, and each receives the same media
        // instance.
        Iterator<AlbumDataSource.AlbumDataListener> iterator = repository.listeners.iterator();
        while (iterator.hasNext()) {
            iterator.next().onItemChanged(inflatedVideo);
        }
    }
}
