package profile;

import java.io.Serializable;

/**
 * The user's profile as the server returns it after a change: sex, name, avatar url and the bound
 * email and phone.
 */
public class UserProfileResponse implements Serializable {
    public String mUserSex;
    public String mUserName;
    public String mHeadUrl;
    /** The bound email and phone, saved by BindInfoSaver. */
    public String mEmail;
    public String mMobile;
    public String mMobileCountryCode;
    public String mPhone;
}
