/*
 * Callback pair that delivers either a string result or an error message.
 */
package app.callback8;

public interface StringCallback {
    void onSuccess(String result);

    void onError(String errorMessage);
}
