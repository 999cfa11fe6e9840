package switchaccount;

import com.velbeno.gifshow.model.CDNUrl;

import java.io.Serializable;

/**
 * One account stored on the device for switching: the user's profile and the tokens that log it
 * in again without a password. AccountPreferences keeps the list as JSON.
 */
public class SwitchAccountModel implements Serializable {

    public String mUserId;
    public String mNickName;
    public String mSex;
    public String mKwaiId;
    public String mAvatar;
    public CDNUrl[] mAvatars;
    public String mProfileBgUrl;
    public CDNUrl[] mProfileBgUrls;

    public String mToken;
    public String mPassToken;
    public String mApiServiceToken;
    public String mH5ServiceToken;
    public String mSecurityToken;
    public String mTokenClientSalt;
    public String mQuickLoginToken;
    public long mQuickloginTokenExpireTime;
    public long mLastTimeRefreshServiceToken;
    /** The third platform the account last logged in with. */
    public int mLoginType;

    /** Takes the profile and quick-login token the server returned for this account. */
    public void updateSwitchAccountModel(String nickName, CDNUrl[] avatars, String avatar, String sex,
            String profileBgUrl, String kwaiId, CDNUrl[] profileBgUrls, String quickLoginToken,
            long quickLoginTokenExpireTime) {
        mNickName = nickName;
        mAvatars = avatars;
        mAvatar = avatar;
        mSex = sex;
        mProfileBgUrl = profileBgUrl;
        mKwaiId = kwaiId;
        mProfileBgUrls = profileBgUrls;
        mQuickLoginToken = quickLoginToken;
        mQuickloginTokenExpireTime = quickLoginTokenExpireTime;
    }
}
