package accountmodel;

import java.io.Serializable;

/**
 * The server's answer to a phone verification info request (AccountApi.getMobileVerifyInfo).
 */
public class MobileCodeResult implements Serializable {}
