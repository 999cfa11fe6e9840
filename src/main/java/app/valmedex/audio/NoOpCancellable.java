/*
 * Shared Cancellable that does nothing. AacTranscodeEmitter installs it, so disposal leaves a
 * running export alone.
 */
package app.valmedex.audio;

import io.reactivex.functions.Cancellable;

public final class NoOpCancellable implements Cancellable {

    public static final NoOpCancellable INSTANCE = new NoOpCancellable();

    @Override
    public final void cancel() {
    }
}
