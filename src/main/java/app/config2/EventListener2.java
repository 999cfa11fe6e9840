/*
 * Single-method callback that receives an integer code together with a reason string and a data
 * string.
 */
package app.config2;

public interface EventListener2 {
    void onEvent(int code, String reason, String data);
}
