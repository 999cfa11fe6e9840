package piptask;

/**
 * The window a pip task shows in: the system picture-in-picture window or the app's own floating
 * window. Both count as pip windows; only the second is a floating one.
 */
public enum PipTaskType {
    SYSTEM_PIP,
    FLOATING_WINDOW;

    public final boolean isPip() {
        return true;
    }

    public final boolean isFloating() {
        return this == FLOATING_WINDOW;
    }
}
