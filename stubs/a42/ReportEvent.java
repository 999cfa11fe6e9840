// Stand-in for the log SDK's named event, as the report pages are told about it.
package a42;

public final class ReportEvent {
    public final String name;

    public ReportEvent(String name) {
        this.name = name;
    }
}
