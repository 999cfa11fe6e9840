/*
 * Counts draws of a view tree: each onDraw call records one event on the owning monitor's
 * drawTracker.
 */
package uei;

import android.view.ViewTreeObserver;

public final class DrawListener implements ViewTreeObserver.OnDrawListener {
    public final UeiMonitor owner;

    @Override // android.view.ViewTreeObserver.OnDrawListener
    public final void onDraw() {
        UeiMonitor ueiMonitor = this.owner;
        ueiMonitor.drawTracker.record(1);
    }

    public DrawListener(UeiMonitor ueiMonitor) {
        this.owner = ueiMonitor;
    }
}
