/*
 * Stateless shared error handler for the permission request stream that replaces any error with
 * code 125002 and the message request error, dropping the original.
 */
package app.bridge5;

import com.kwai.bridge.exception.BridgeInvokeException;

public final class ErrorConsumer implements io.reactivex.functions.Consumer {
    public static final ErrorConsumer INSTANCE = new ErrorConsumer();

    @Override
    public final void accept(Object obj) {
        throw new BridgeInvokeException(125002, "request error", null, null);
    }
}
