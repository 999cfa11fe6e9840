// Stands in for the usage-log SDK's log control (logservice), which is not here: it keeps the
// control config it is given; no sampling or blocking runs here.
package logservice;

public final class LogControl {
    public volatile String config;

    public void applyConfig(String config) {
        this.config = config;
    }
}
