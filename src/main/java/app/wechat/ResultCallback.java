/*
 * Receives a finished request's stored type and data with its result.
 */
package app.wechat;

public interface ResultCallback {
    void onResult(int requestType, String requestData, BaseResult result);
}
