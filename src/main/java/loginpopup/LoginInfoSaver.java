package loginpopup;

import util.CollectionUtils;
import util.StringUtils2;

import accountmodel.TokenResult;
import app.account.AccountPreferences;
import switchaccount.SwitchAccountModel;

import com.google.gson.reflect.TypeToken;
import com.kwai.framework.model.user.QCurrentUser;

import java.util.List;

/**
 * Writes the tokens of a refresh into the signed-in user's entry of the stored account list, so a
 * later account switch logs in with the current tokens. A service-token refresh (not a quick-login
 * one) also stamps the entry's last refresh time.
 */
public final class LoginInfoSaver {

    private LoginInfoSaver() {
    }

    public static void save(TokenResult result, boolean quickLogin) {
        String userId = QCurrentUser.me().getId();
        List<SwitchAccountModel> accounts = AccountPreferences.getSwitchAccounts(new TypeToken<List<SwitchAccountModel>>() {
        }.getType());
        if (result == null || StringUtils2.isEmpty(userId) || CollectionUtils.isEmpty(accounts)) {
            return;
        }
        for (SwitchAccountModel account : accounts) {
            if (userId.equals(account.mUserId)) {
                account.mPassToken = result.passToken;
                account.mApiServiceToken = result.apiServiceToken;
                account.mH5ServiceToken = result.h5ServiceToken;
                account.mTokenClientSalt = result.apiClientSalt;
                account.mQuickLoginToken = result.quickLoginToken;
                account.mQuickloginTokenExpireTime = result.mQuickloginTokenExpireTime;
                if (!quickLogin) {
                    account.mLastTimeRefreshServiceToken = System.currentTimeMillis();
                }
                AccountPreferences.setSwitchAccounts(accounts);
                return;
            }
        }
    }
}
