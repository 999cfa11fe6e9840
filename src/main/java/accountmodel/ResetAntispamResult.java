package accountmodel;

import java.io.Serializable;

/**
 * The server's answer to the anti-spam check of a password reset (AccountApi.checkResetAntispam).
 */
public class ResetAntispamResult implements Serializable {}
