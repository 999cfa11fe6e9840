/*
 * RxJava error consumer that logs only the throwable's message under a fixed tag; the stack trace
 * is not logged and nothing is rethrown.
 */
package app.signal;

import com.kwai.chat.sdk.signal.SignalManager;

import io.reactivex.functions.Consumer;

import com.velbeno.utility.Log;

public final class SignalErrorConsumer implements Consumer {
    public final SignalManager manager;

    @Override
    public final void accept(Object obj) {
        Throwable throwable = (Throwable) obj;
        Log.error("KwaiSignalManager", throwable.getMessage());
    }

    public SignalErrorConsumer(SignalManager manager) {
        this.manager = manager;
    }
}
