package app.event;

/**
 * One API call's cost record, which a logger's {@code onEvent} reports.
 */
public abstract class ActivityTagIcon {
}
