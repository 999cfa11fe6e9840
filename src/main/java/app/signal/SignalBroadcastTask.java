/*
 * Runnable that hands one signal's content to every SignalMessageListener whose registered
 * commands in the manager's listenerCommands include that signal name. The current user id is
 * taken from the manager when the task runs.
 */
package app.signal;

import com.kwai.chat.sdk.signal.SignalManager;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

import listener.SignalMessageListener;

public final class SignalBroadcastTask implements Runnable {
    public final SignalManager.ForwardingListener listener;
    public final String signalName;
    public final String content;

    @Override
    public final void run() {
        SignalManager manager = this.listener.this$0;
        // Read once, so every listener notified in this run gets the same user id.
        String userId = manager.getUserInfo().getUserId();
        // Collect listeners registered for this signal before notifying them
        ArrayList<SignalMessageListener> list = new ArrayList<>();
        for (Map.Entry<SignalMessageListener, Set<String>> entry : manager.listenerCommands.entrySet()) {
            // A listener is picked when its command set contains the name; map keys are unique, so
            // no listener is called twice in one run.
            if (entry.getValue().contains(signalName)) {
                list.add(entry.getKey());
            }
        }
        for (SignalMessageListener messageListener : list) {
            messageListener.onMessage(userId, signalName, content);
        }
    }

    public SignalBroadcastTask(SignalManager.ForwardingListener listener, String signalName, String content) {
        this.listener = listener;
        this.signalName = signalName;
        this.content = content;
    }
}
