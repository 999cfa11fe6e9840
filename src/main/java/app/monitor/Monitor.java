/*
 * Defines a final, stateless class that cannot be subclassed and has no members.
 */
package app.monitor;

public final class Monitor {
}
