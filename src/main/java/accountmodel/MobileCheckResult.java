package accountmodel;

import java.io.Serializable;

/**
 * The server's answer to a phone number check (AccountApi.checkMobile): whether the number can log
 * in to an existing account.
 */
public class MobileCheckResult implements Serializable {
    public boolean mCanLogin;
}
