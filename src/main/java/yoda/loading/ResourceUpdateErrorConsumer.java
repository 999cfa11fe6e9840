/*
 * Error handler for resource updates: it logs the throwable through Logger2 and takes no other
 * action; INSTANCE is shared.
 */
package yoda.loading;

import log.Logger2;
import io.reactivex.functions.Consumer;

public final class ResourceUpdateErrorConsumer<T> implements Consumer<Throwable> {
    public static final ResourceUpdateErrorConsumer INSTANCE = new ResourceUpdateErrorConsumer();

    @Override
    public void accept(Throwable error) {
        Logger2.INSTANCE.error(error);
    }
}
