// Stands in for the looper-observer SDK's observer, which no registry serves: the types of what
// listens to each message the main looper dispatches.
package looper;

import android.os.Message;

public final class LooperObserver {

    private LooperObserver() {
    }

    /** Told when the main looper begins and ends dispatching a message. */
    public interface LooperListener {
        void onBegin(LooperSession session);

        void onEnd(LooperSession session, Message msg, Exception ex);
    }
}
