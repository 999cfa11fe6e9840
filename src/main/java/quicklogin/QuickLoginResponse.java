package quicklogin;

import java.io.Serializable;

/**
 * The server's answer to a quick login token refresh: its result code and the new token with its
 * expiry time.
 */
public class QuickLoginResponse implements Serializable {
    public int result;
    public String quickLoginToken;
    public long mQuickloginTokenExpireTime;
}
