/*
 * Callbacks for an image request's outcome: success, a fallback from one value to another, error,
 * server error or failure.
 */
package app.image.callback2;

public interface ResponseListener {

    void onSuccess();

    void onFallback(String from, String to, String type);

    void onError(String status, String url);

    void onServerError(String code, String msg);

    void onFailure(int code, String msg);
}
