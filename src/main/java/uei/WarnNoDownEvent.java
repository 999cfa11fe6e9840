/*
 * Shows a NoDownEvent warning on the owning monitor: the stored index over the monitor's
 * eventCount, read at run time, so index 3 with 7 events shows "(3/7)".
 */
package uei;

public final class WarnNoDownEvent implements Runnable {
    public final int eventIndex;
    public final UeiMonitor owner;

    @Override // java.lang.Runnable
    public final void run() {
        UeiMonitor ueiMonitor = this.owner;
        int index = this.eventIndex;
        ueiMonitor.showDebugText("[WARN] NoDownEvent(" + index + "/" + ueiMonitor.eventCount + ")");
    }

    public WarnNoDownEvent(UeiMonitor ueiMonitor, int index) {
        this.owner = ueiMonitor;
        this.eventIndex = index;
    }
}
