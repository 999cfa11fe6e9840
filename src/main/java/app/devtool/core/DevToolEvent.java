package app.devtool.core;

/**
 * An event of a web view or page that the dev tool passes to its debugging server.
 */
public class DevToolEvent {
}
