package loginpage;

/**
 * What a login or phone-binding page is opened for: the phone and user it is about, whether it
 * must verify, where the request came from and whether the opener waits for a result.
 */
public class LoginPageRequest {
    public String mPhone;
    public boolean mForceVerify;
    public String mVerifyTrustDeviceToken;
    public String mUserId;
    public boolean mFromThirdPartyLogin;
    public int mSource;
    public boolean mNeedResult;
    public int mVerifyType;
    /** Data handed on unchanged to the page, as the web page that asked for it sent it. */
    public String mData;
    public boolean mEnabled;
    public boolean mLoginAfterVerify;
    public boolean mFinishOnSuccess;
    public int mPageSource;

    public static class Builder {
        private final LoginPageRequest request = new LoginPageRequest();

        public Builder setPhone(String phone) {
            request.mPhone = phone;
            return this;
        }

        public Builder setForceVerify(boolean forceVerify) {
            request.mForceVerify = forceVerify;
            return this;
        }

        public Builder setVerifyTrustDeviceToken(String token) {
            request.mVerifyTrustDeviceToken = token;
            return this;
        }

        public Builder setUserId(String userId) {
            request.mUserId = userId;
            return this;
        }

        public Builder setFromThirdPartyLogin(boolean fromThirdPartyLogin) {
            request.mFromThirdPartyLogin = fromThirdPartyLogin;
            return this;
        }

        public Builder setSource(int source) {
            request.mSource = source;
            return this;
        }

        public Builder setNeedResult(boolean needResult) {
            request.mNeedResult = needResult;
            return this;
        }

        public Builder setVerifyType(int verifyType) {
            request.mVerifyType = verifyType;
            return this;
        }

        public Builder setData(String data) {
            request.mData = data;
            return this;
        }

        public Builder setEnabled(boolean enabled) {
            request.mEnabled = enabled;
            return this;
        }

        public Builder setLoginAfterVerify(boolean loginAfterVerify) {
            request.mLoginAfterVerify = loginAfterVerify;
            return this;
        }

        public Builder setFinishOnSuccess(boolean finishOnSuccess) {
            request.mFinishOnSuccess = finishOnSuccess;
            return this;
        }

        public Builder setPageSource(int pageSource) {
            request.mPageSource = pageSource;
            return this;
        }

        public LoginPageRequest build() {
            return request;
        }
    }
}
