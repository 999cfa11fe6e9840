package accountmodel;

import java.io.Serializable;

/**
 * The server's answer to a phone rebind verification check (AccountApi.checkRebindVerification).
 */
public class RebindCheckResult implements Serializable {}
