/*
 * Acts as a Kotlin error callback that logs a Throwable's message, as an error under the
 * repository's tag, for failed video inflation; the generic invoke casts its argument and returns
 * Unit.
 */
package app.album.loader;

import com.velbeno.gifshow.album.repo.AlbumRepository;
import com.velbeno.utility.KLogger;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

public final class VideoInflateErrorLogger extends Lambda implements Function1 {

    public final AlbumRepository repository;

    public VideoInflateErrorLogger(AlbumRepository repository) {
        super(1);
        this.repository = repository;
    }

    @Override
    public Object invoke(Object obj) {
        invoke((Throwable) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(Throwable error) {
        // Only getMessage is logged, so the stack trace is lost, and a throwable without a message
        // logs the text null.
        KLogger.error(repository.getTag(), "Error inflating video: " + error.getMessage());
    }
}
