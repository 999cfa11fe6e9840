/*
 * Runnable that passes one received signal's name and bytes to the dispatcher's dispatchSignal.
 * The user id comes from the static sUserInfoSupplier at run time, not when the task is built.
 */
package app.signal;

import com.kwai.chat.sdk.signal.KwaiSignalDispatcher;

public final class SignalDispatchTask implements Runnable {
    public final KwaiSignalDispatcher.ReceiveListener listener;
    public final String signalName;
    public final byte[] data;

    @Override
    public final void run() {
        KwaiSignalDispatcher.ReceiveListener listener = this.listener;
        String signalName = this.signalName;
        byte[] data = this.data;
        listener.this$0.dispatchSignal(KwaiSignalDispatcher.sUserInfoSupplier.get().getUserId(), signalName, data);
    }

    public SignalDispatchTask(KwaiSignalDispatcher.ReceiveListener listener, String signalName, byte[] data) {
        this.listener = listener;
        this.signalName = signalName;
        this.data = data;
    }
}
