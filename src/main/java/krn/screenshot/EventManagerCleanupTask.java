/*
 * Detaches a screenshot page event manager from its activity. When run, it removes the manager's
 * lifecycle observer from that activity's lifecycle and then clears the activity reference.
 */
package krn.screenshot;

import com.kwai.kds.krn.api.page.screenshot.KrnScreenShotPageEventManager;

public final class EventManagerCleanupTask implements Runnable {

    public final KrnScreenShotPageEventManager eventManager;

    public EventManagerCleanupTask(KrnScreenShotPageEventManager eventManager) {
        this.eventManager = eventManager;
    }

    @Override
    public final void run() {
        KrnScreenShotPageEventManager eventManager = this.eventManager;
        eventManager.activity.getLifecycle().removeObserver(eventManager.lifecycleObserver);
        // The reference is cleared only after removal because the removal step reads it. A second
        // run would throw because the activity is then null.
        eventManager.activity = null;
    }
}
