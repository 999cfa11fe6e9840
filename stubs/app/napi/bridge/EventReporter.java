// Stands in for the KCMP engine's event report bridge holder (app.napi.bridge), which no registry serves: it
// keeps the host implementation installed at start for KCMP pages to call. The engine and the
// bridge interface are not in the tree, so the holder keeps the object as given.
package app.napi.bridge;

public final class EventReporter {

    public static final EventReporter INSTANCE = new EventReporter();

    public static Object delegate;

    private EventReporter() {
    }
}
