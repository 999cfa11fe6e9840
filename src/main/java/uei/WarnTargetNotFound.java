/*
 * Shows the fixed debug text "[WARN] NotFound target view" on its owning monitor when run.
 */
package uei;

public final class WarnTargetNotFound implements Runnable {
    public final UeiMonitor owner;

    @Override // java.lang.Runnable
    public final void run() {
        UeiMonitor ueiMonitor = this.owner;
        ueiMonitor.showDebugText("[WARN] NotFound target view");
    }

    public WarnTargetNotFound(UeiMonitor ueiMonitor) {
        this.owner = ueiMonitor;
    }
}
