package accountmodel;

import java.io.Serializable;

/**
 * The server's answer to a token refresh: the new service tokens, the pass token and the quick
 * login token with its expiry time.
 */
public class TokenResult implements Serializable {
    public String h5ServiceToken;
    public String apiServiceToken;
    public String apiClientSalt;
    public String passToken;
    public String quickLoginToken;
    public long mQuickloginTokenExpireTime;
}
