package app.event;

/**
 * A page-show record, which a logger's {@code setReporter} reports.
 */
public abstract class SessionPageInfoModule {
}
