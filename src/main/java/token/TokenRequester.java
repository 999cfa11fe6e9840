package token;

/**
 * 请求Token
 */
public interface TokenRequester {

    /**
     * 请求token
     *
     * @param tokenCallback token回调
     * @param originData    原始数据
     */
    void requestToken(TokenCallback tokenCallback, String originData);
}
