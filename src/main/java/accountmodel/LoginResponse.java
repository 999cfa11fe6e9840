package accountmodel;

import com.kwai.framework.model.user.UserInfo;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * The server's answer to a login: the user, the session tokens, the bound phone and how the login
 * went (a new user, a password error count, a device that must be verified).
 */
public class LoginResponse implements Serializable {
    public UserInfo mUserInfo;
    public String mUserId;
    public String mMobile;
    public String mMobileCountryCode;
    public String mResetPasswordMobile;
    public String mResetPasswordMobileCountryCode;
    public String mToken;
    public String mPassToken;
    public String mApiServiceToken;
    public String mH5ServiceToken;
    public String mSecurityToken;
    public String mTokenClientSalt;
    public String mQuickLoginToken;
    public long mQuickloginTokenExpireTime;
    public String mVerifyTrustDeviceToken;
    public boolean mIsNewThirdPlatformUser;
    public boolean mIsNewRegisterUser;
    public int mPsdErrorCount;
    /** What to bind a phone with when the login asks for one. */
    public BindVerifyTokenInfo mBindVerifyTokenInfo;
    /** The parameters to log in again with a token. */
    public Map<String, String> mTokenLoginInfo;
    /** The accounts a phone signs in to, when it has several (answer 711): the user picks one. */
    public List<UserInfo> mMultiUserInfos;
    /** Set by the client: where the login came from. */
    public transient int mLoginSource;

    /** The token and user a phone bind is verified with. */
    public static class BindVerifyTokenInfo implements Serializable {
        public String mBindToken;
        public String mUserId;
    }
}
