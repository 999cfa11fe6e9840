/*
 * Holds only a shared instance and no state.
 */
package app.kds;

public final class EmptyHolder {
    public static final EmptyHolder INSTANCE = new EmptyHolder();
}
