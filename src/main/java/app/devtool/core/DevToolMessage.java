package app.devtool.core;

/**
 * A message the dev tool sends to its debugging server.
 */
public class DevToolMessage {
}
