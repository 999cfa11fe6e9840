/*
 * Error handler for the switch config request: casts the item to Throwable and logs its message,
 * or null when the throwable is null.
 */
package app.kswitch;

import com.velbeno.utility.KLogger;

public final class ConfigErrorConsumer<T> implements io.reactivex.functions.Consumer {

    public static final ConfigErrorConsumer INSTANCE = new ConfigErrorConsumer<>();

    @Override
    public void accept(Object o) {
        Throwable throwable = (Throwable) o;
        KLogger.error("ISwitchStreamLog", "kswitch/config failed: " + (throwable != null ? throwable.getMessage() : null));
    }
}
