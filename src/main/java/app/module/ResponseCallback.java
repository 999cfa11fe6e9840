/*
 * Passed to exported methods that take one, which resolve or reject the call and can check whether
 * it already completed.
 */
package app.module;

import org.json.JSONException;

public interface ResponseCallback {
    boolean isCompleted();

    void resolve(Object result) throws JSONException;

    void reject(Object error) throws JSONException;

    String getCallbackId();
}
