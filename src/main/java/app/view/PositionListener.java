/*
 * Callback receiving a managed view with its new x and y.
 */
package app.view;

/**
 * 位置变化监听器
 */
public interface PositionListener {
    void onPositionChanged(ManagedView view, int x, int y);
}
