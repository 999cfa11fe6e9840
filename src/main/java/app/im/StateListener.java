/*
 * Three-part listener: start, a boolean result with a reason code, and completion.
 */
package app.im;

/**
 * im状态监听
 *
 */
public interface StateListener {
    void onStart();

    void onResult(boolean state, int reason);

    void onComplete();
}
