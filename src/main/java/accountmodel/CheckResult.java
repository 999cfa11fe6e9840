package accountmodel;

import java.io.Serializable;

/**
 * The server's answer to a unified login/register verification (AccountApi.verifyUnifiedLogin).
 */
public class CheckResult implements Serializable {}
