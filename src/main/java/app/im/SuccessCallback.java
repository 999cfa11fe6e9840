package app.im;

/**
 * Success 回调
 *
 * @see ErrorCallback
 */
public interface SuccessCallback extends ErrorCallback {
    /**
     * 成功
     */
    void onSuccess();
}
