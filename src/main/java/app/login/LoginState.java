/*
 * Serializable holder for login form input: phone or mail account, password, verification code and
 * country details.
 */
package app.login;

import java.io.Serializable;

public class LoginState implements Serializable {

    /**
     * A fixed ID keeps previously serialized instances readable as long as the fields stay
     * compatible.
     */
    public static final long serialVersionUID = 8367705118166447032L;

    public boolean mCurrentPhoneInput;

    public String mLoginMailAccount;

    public String mLoginPassword;

    public String mLoginPhoneAccount;

    public String mCountryCode;

    public String mVerifyCode;

    public String mCountryName;

    public String mCountryFlagName;

    public int mCountryFlagRid;

    public String mSystemCountryCode;
}
