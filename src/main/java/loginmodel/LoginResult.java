package loginmodel;

import java.io.Serializable;

/**
 * An operator (one-key) login result: the masked phone of the SIM, the access token and code, and
 * when they expire (milliseconds since the epoch).
 */
public class LoginResult implements Serializable {
    public String mPrePhone;
    public String mAccessToken;
    public String mAccessCode;
    public long mExpiredTime;
    /** 1 China Mobile, 2 China Unicom, 3 China Telecom, as LoginEnvironment counts them. */
    public int operatorType;
}
