package accountmodel;

import java.io.Serializable;

/**
 * The server's answer to a phone number check (AccountApi.checkMobile).
 */
public class MobileCheckResult implements Serializable {}
