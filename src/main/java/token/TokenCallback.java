package token;

/**
 * 获取token回调
 */
public interface TokenCallback {

    /**
     * 获取token成功回调
     */
    void onSuccess();

    /**
     * 获取token失败回调
     *
     * @param msg 错误信息
     */
    void onError(String msg);
}
