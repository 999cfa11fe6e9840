package app.rn.memory;

import android.os.Handler;

import kotlin.jvm.functions.Function0;

/**
 * The settings a poll task is given: where its handler (the loop it posts its polls to) comes from.
 */
public final class ByteUtils {
    public final Function0<Handler> handlerProvider;

    public ByteUtils(Function0<Handler> handlerProvider) {
        this.handlerProvider = handlerProvider;
    }
}
