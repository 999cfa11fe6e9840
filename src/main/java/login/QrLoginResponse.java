package login;

import java.io.Serializable;

/**
 * The server's answer to a QR code login step (AccountApi.acceptQrLogin, cancelQrLogin).
 */
public class QrLoginResponse implements Serializable {}
