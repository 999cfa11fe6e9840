// Stands in for the leak monitor SDK's launcher (native memory hooks; no registry serves the SDK):
// there is no leak monitor to launch here, so launch reports that none was launched.
package leakmonitor;

public final class LeakMonitorLauncher {

    public boolean launch() {
        return false;
    }
}
