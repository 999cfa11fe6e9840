package app.im;

/**
 * 回调返回错误
 *
 */
public interface ErrorCallback {
    /**
     * 失败回调
     * @param errCode 错误码
     * @param reason  错误原因
     */
    void onError(int errCode, String reason);
}
