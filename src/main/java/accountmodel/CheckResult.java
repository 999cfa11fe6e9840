package accountmodel;

import java.io.Serializable;

/**
 * The server's answer to a unified login/register verification (AccountApi.verifyUnifiedLogin).
 */
public class CheckResult implements Serializable {
    /** Whether the check settled the account at once (the risk check page then closes at once). */
    public boolean isCheckResult;
}
