/*
 * Callback for an int value; both methods default to doing nothing, and one is deprecated.
 */
package app.callback3;

public interface IntListener {
    @Deprecated
    default void onIntDeprecated(int value){}
    default void onInt(int value){}
}
