package loginmodel;

import java.io.Serializable;
import java.util.UUID;

import com.kwai.framework.model.feed.BaseFeed;
import com.velbeno.gifshow.entity.QPreInfo;

import loginparams.LoginReasonModel;

/**
 * How a login page was opened: the login source, the page and session it was opened from,
 * extra JSON for logs, and the reason shown to the user.
 */
public class LoginPageParams implements Serializable {
    /** The page every login session counts as starting from. */
    public static final String START_PAGE = "LOGIN_PAGE";

    public int mLoginSource;
    public String mSourcePage;
    public String mSourcePageSessionId;
    public String mExtraInfoParams;
    public boolean mIsPasswordLogin;
    public boolean mCurrentPhoneInput;
    /** Keeps the page from filling in the phone of the last login. */
    public boolean mHideUserBindPhone;
    public LoginReasonModel mLoginReasonModel;
    /** The photo the login was opened from, and what was shown before it; logged with the login. */
    public BaseFeed mSourcePhoto;
    public QPreInfo mSourcePrePhoto;

    public static String getStartPage() {
        return START_PAGE;
    }

    public static String generateLoginSessionId() {
        return UUID.randomUUID().toString();
    }

    /** Builds params with the start page and a new session id. */
    public static class Builder {
        private final LoginPageParams params = new LoginPageParams();

        public LoginPageParams build() {
            if (params.mSourcePage == null) {
                params.mSourcePage = getStartPage();
            }
            if (params.mSourcePageSessionId == null) {
                params.mSourcePageSessionId = generateLoginSessionId();
            }
            return params;
        }
    }
}
