package accountmodel;

import java.io.Serializable;

/**
 * The server's answer to a submitted SMS code (AccountApi.submitPhoneSmsCode).
 */
public class SmsCodeResult implements Serializable {}
