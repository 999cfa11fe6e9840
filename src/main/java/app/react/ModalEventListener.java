/*
 * Receives modal lifecycle notifications, each delivered with a single string argument.
 */
package app.react;

public interface ModalEventListener {
    void onDismiss(String str);

    void onOrientationChange(String str);

    void onRequestClose(String str);

    void onShow(String str);
}
