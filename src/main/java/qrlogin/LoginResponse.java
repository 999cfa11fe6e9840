package qrlogin;

import java.io.Serializable;

/**
 * The server's answer to a scanned QR login code: the text shown when asking to confirm the login.
 */
public class LoginResponse implements Serializable {
    public String mLoginText;
}
