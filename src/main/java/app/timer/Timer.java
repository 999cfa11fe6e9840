/*
 * Defines a final, stateless class that cannot be subclassed and has no members.
 */
package app.timer;

public final class Timer {
}
