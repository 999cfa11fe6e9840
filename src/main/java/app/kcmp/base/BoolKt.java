/*
 * Maps a boolean to an int flag: true gives 1, false gives 0.
 */
package app.kcmp.base;

public final class BoolKt {
    public static final int toInt(boolean bVal) {
        return bVal ? 1 : 0;
    }
}
