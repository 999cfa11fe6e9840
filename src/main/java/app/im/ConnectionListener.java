/*
 * Listener for connection changes: implementers must handle onEvent and onStateChange, and the
 * other four callbacks do nothing by default.
 */
package app.im;

/**
 * 连接状态的监听
 *
 */
public interface ConnectionListener {
    void onEvent(@androidx.annotation.NonNull FetchCallback callback);

    default void onConnected(){}

    default void onDisconnected(){}

    default void onTimeout(){}

    default void onReconnect(int count){}

    void onStateChange(int state);
}
