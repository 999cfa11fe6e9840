/*
 * Logs any error from a loading config update and does nothing else; it is used through its
 * stateless shared INSTANCE.
 */
package yoda.loading;

import log.Logger2;
import io.reactivex.functions.Consumer;

public final class ConfigUpdateErrorConsumer<T> implements Consumer<Throwable> {
    public static final ConfigUpdateErrorConsumer INSTANCE = new ConfigUpdateErrorConsumer();

    @Override
    public void accept(Throwable error) {
        Logger2.INSTANCE.error(error);
    }
}
