/*
 * Applies a new connection state to TagManager and, when tag entries exist, either stops the
 * periodic tag check (any state but 2) or resends every entry and restarts the check (state 2).
 */
package app.tagsync;

import android.os.SystemClock;

import com.kwai.chat.kwailink.log.LinkLogger;

public final class StateChangeTask implements Runnable {
    public final int state;

    public StateChangeTask(int state) {
        this.state = state;
    }

    @Override
    public final void run() {
        // A repeated state is ignored, so entries are not resent twice for the same connection
        // state.
        if (state != TagManager.connectState) {
            TagManager.connectState = state;
            if (!TagManager.tagEntries.isEmpty()) {
                if (TagManager.connectState != 2) {
                    TagManager.cancelSync();
                    return;
                }
                LinkLogger.d("TagManager", "onLinkEventConnectStateChanged, sync all requests");
                long now = SystemClock.elapsedRealtime();
                for (TagEntry entry : TagManager.tagEntries.values()) {
                    entry.sync(now);
                }
                TagManager.scheduleSync();
            }
        }
    }
}
