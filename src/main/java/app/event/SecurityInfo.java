package app.event;

/**
 * What an activity filter is told about the page besides its name.
 */
public abstract class SecurityInfo {
}
