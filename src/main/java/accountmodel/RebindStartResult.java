package accountmodel;

import java.io.Serializable;

/**
 * The server's answer to the start of a phone rebind verification (AccountApi.startRebindVerification).
 */
public class RebindStartResult implements Serializable {}
