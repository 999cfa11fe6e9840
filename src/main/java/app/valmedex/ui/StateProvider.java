/*
 * Exposes an int state and whether it is currently active.
 */
package app.valmedex.ui;

public interface StateProvider {
    int getState();

    boolean isActive();
}
