package loginmodel;

import java.io.Serializable;

/**
 * What a one-key login hands on after the operator token fetch: the access token and the
 * operator (1 China Mobile, 2 China Unicom, 3 China Telecom); both stay unset on failure.
 */
public class LoginTokenInfo implements Serializable {
    public String mAccessToken;
    public int operatorType;
}
