package app.valmedex.audio;

import ph2.f_2;

/**
 * Shared cancel action that does nothing when invoked.
 */
public final class NoOpCancellable implements f_2 {

    public static final NoOpCancellable INSTANCE = new NoOpCancellable();

    @Override
    public final void cancel() {
    }
}
