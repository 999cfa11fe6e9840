/*
 * Four argument-free void callbacks an implementer must supply: start, stop, finish, cancel.
 */
package app.callback;

public interface Callback2 {
    void onStart();

    void onStop();

    void onFinish();

    void onCancel();
}
