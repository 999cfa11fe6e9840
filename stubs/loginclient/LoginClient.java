// Stands in for the account SDK's login client, which no registry serves: it makes the key pair
// a login request carries (AccountSecurityHelper) and adds no further parameters. A login response
// from the app's own server becomes the signed-in user (applyLoginResponse, also when a login
// flow hands it to handle); the third-party
// sign-in handler (loginresult.LoginResultHandler) never gets one.
package loginclient;

import com.kwai.framework.accountsecurity.AccountSecurityHelper;
import com.kwai.framework.model.user.QCurrentUser;
import com.kwai.framework.model.user.UserInfo;
import com.velbeno.gifshow.util.rx.RxBus;

import java.security.KeyPair;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.google.gson.reflect.TypeToken;

import app.account.AccountPreferences;
import switchaccount.SwitchAccountModel;

import account.LoginEvent;
import accountmodel.LoginResponse;
import prefs.AccountPrefs;
import io.reactivex.Observable;

public class LoginClient {

    public Observable<KeyPair> fetchKeyPair() {
        return AccountSecurityHelper.generateKeyPair();
    }

    public void appendParams(Map<String, String> params) {
    }

    public void prepare(LoginResponse response) {
    }

    /** Hands a login's response to the SDK: its user becomes the signed-in user. */
    public void handle(LoginResponse response) {
        applyLoginResponse(response);
    }

    /**
     * Signs in the response's user: its id, name, avatar, bound phone and the session's tokens;
     * the account is remembered on this device, and the app hears of the sign-in (LoginEvent).
     */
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
        if (response.mMobile != null && !response.mMobile.isEmpty()) {
            AccountPrefs.setMobileCountryCode(response.mMobileCountryCode);
            AccountPrefs.setMobile(response.mMobile);
        }
        UserInfo user = response.mUserInfo;
        if (user != null) {
            me.setName(user.mName).setAvatar(user.mHeadUrl).setSex(user.mSex);
        }
        me.commitChanges();
        remember(response);
        RxBus.INSTANCE.post(new LoginEvent());
    }

    /**
     * Keeps the signed-in account first in this device's account list (what the switch-account
     * and history login pages offer), with its name, avatar and tokens.
     */
    static void remember(LoginResponse response) {
        List<SwitchAccountModel> accounts = AccountPreferences.getSwitchAccounts(
                new TypeToken<List<SwitchAccountModel>>() { }.getType());
        List<SwitchAccountModel> kept = new ArrayList<>();
        SwitchAccountModel account = new SwitchAccountModel();
        if (accounts != null) {
            for (SwitchAccountModel other : accounts) {
                if (response.mUserId.equals(other.mUserId)) {
                    account = other;
                } else {
                    kept.add(other);
                }
            }
        }
        account.mUserId = response.mUserId;
        if (response.mUserInfo != null) {
            account.mNickName = response.mUserInfo.mName;
            account.mAvatar = response.mUserInfo.mHeadUrl;
            account.mSex = response.mUserInfo.mSex;
        }
        account.mToken = response.mToken;
        account.mPassToken = response.mPassToken;
        account.mApiServiceToken = response.mApiServiceToken;
        account.mH5ServiceToken = response.mH5ServiceToken;
        account.mTokenClientSalt = response.mTokenClientSalt;
        account.mQuickLoginToken = response.mQuickLoginToken;
        account.mLoginType = AccountPreferences.getLastThirdPlatform();
        kept.add(0, account);
        AccountPreferences.setSwitchAccounts(kept);
    }
}
