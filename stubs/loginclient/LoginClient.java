// Stands in for the account SDK's login client, which no registry serves: it makes the key pair
// a login request carries (AccountSecurityHelper) and adds no further parameters. A login response
// from the app's own server becomes the signed-in user (applyLoginResponse); the third-party
// sign-in handler (loginresult.LoginResultHandler) never gets one.
package loginclient;

import com.kwai.framework.accountsecurity.AccountSecurityHelper;
import com.kwai.framework.model.user.QCurrentUser;
import com.kwai.framework.model.user.UserInfo;

import java.security.KeyPair;
import java.util.Map;

import accountmodel.LoginResponse;
import io.reactivex.Observable;

public class LoginClient {

    public Observable<KeyPair> fetchKeyPair() {
        return AccountSecurityHelper.generateKeyPair();
    }

    public void appendParams(Map<String, String> params) {
    }

    public void prepare(LoginResponse response) {
    }

    public void handle(LoginResponse response) {
    }

    /** Signs in the response's user: its id, name, avatar and the session's tokens. */
    public static void applyLoginResponse(LoginResponse response) {
        if (response == null || response.mUserId == null || response.mUserId.isEmpty()) {
            return;
        }
        QCurrentUser me = QCurrentUser.me().startEdit().setId(response.mUserId)
                .setPassToken(response.mPassToken)
                .setApiServiceToken(response.mApiServiceToken)
                .setH5ServiceToken(response.mH5ServiceToken)
                .setTokenClientSalt(response.mTokenClientSalt)
                .setIsNewRegisterUser(response.mIsNewRegisterUser);
        UserInfo user = response.mUserInfo;
        if (user != null) {
            me.setName(user.mName).setAvatar(user.mHeadUrl).setSex(user.mSex);
        }
        me.commitChanges();
    }
}
