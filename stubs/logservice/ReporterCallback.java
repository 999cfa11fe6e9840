// Stands in for the usage-log SDK's reporter callback (logservice), which is not here: it keeps
// the log service's manager it is given; no SDK calls it here.
package logservice;

public final class ReporterCallback {
    public final LogManager manager;

    public ReporterCallback(LogManager manager) {
        this.manager = manager;
    }
}
