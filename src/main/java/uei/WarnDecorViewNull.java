/*
 * Shows the fixed debug text "[WARN] DecorView is null" on its owning monitor when run.
 */
package uei;

public final class WarnDecorViewNull implements Runnable {
    public final UeiMonitor owner;

    @Override // java.lang.Runnable
    public final void run() {
        UeiMonitor ueiMonitor = this.owner;
        ueiMonitor.showDebugText("[WARN] DecorView is null");
    }

    public WarnDecorViewNull(UeiMonitor ueiMonitor) {
        this.owner = ueiMonitor;
    }
}
