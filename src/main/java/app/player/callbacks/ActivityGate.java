/*
 * Tells callers whether something is currently active through a single boolean query.
 */
package app.player.callbacks;

public interface ActivityGate {
    boolean isActive();
}
