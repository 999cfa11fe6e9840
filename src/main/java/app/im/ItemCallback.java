/*
 * Generic per-item callback: success, cancellation, failure with an error code and message, or a
 * message event.
 */
package app.im;

public interface ItemCallback<T> {

    void onSuccess(T t);

    void onCancel(T t);

    void onFailure(T t, int errorCode, String msg);

    void onMessage(T t);
}
