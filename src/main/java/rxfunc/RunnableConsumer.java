package rxfunc;

import io.reactivex.functions.Consumer;

/** Runs a runnable for each item, whatever the item. */
public final class RunnableConsumer implements Consumer<Object> {
    public final Runnable runnable;
    public final int index;

    public RunnableConsumer(Runnable runnable, int index) {
        this.runnable = runnable;
        this.index = index;
    }

    @Override
    public void accept(Object item) {
        runnable.run();
    }
}
