package profile;

import java.io.Serializable;

/**
 * The user's profile as the server returns it after a change: sex, name and avatar url.
 */
public class UserProfileResponse implements Serializable {
    public String mUserSex;
    public String mUserName;
    public String mHeadUrl;
}
