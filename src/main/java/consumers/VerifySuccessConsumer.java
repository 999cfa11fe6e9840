package consumers;

import io.reactivex.functions.Consumer;

/** A verification request succeeded: runs the callback that goes on. */
public final class VerifySuccessConsumer implements Consumer<Object> {
    public final Runnable callback;
    public final int index;

    public VerifySuccessConsumer(Runnable callback, int index) {
        this.callback = callback;
        this.index = index;
    }

    @Override
    public void accept(Object result) {
        callback.run();
    }
}
