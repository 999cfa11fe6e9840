/*
 * Success consumer for the quick-login token request. It stores or clears the cached token in
 * AccountPreferences according to the response's result code; null responses and other codes
 * change nothing.
 */
package app.login3;

import util.StringUtils2;

import com.kwai.robust.PatchProxy;

import app.account.AccountPreferences;
import io.reactivex.functions.Consumer;
import quicklogin.QuickLoginResponse;

public final class QuickLoginResultHandler implements Consumer {

    public final QuickLoginTokenConfig config;

    public QuickLoginResultHandler(QuickLoginTokenConfig config) {
        this.config = config;
    }

    @Override
    public final void accept(Object value) {
        QuickLoginResponse loginResult =  (QuickLoginResponse) value;
        if (loginResult != null) {
            // Result 1 saves the new token only when it is non-empty and its expiry is positive,
            // so a partial response never overwrites the stored token with blanks.
            if (loginResult.result == 1) {
                // In each branch a PatchProxy-handled call skips the preference writes.
                if (PatchProxy.applyVoidOneRefs(loginResult, config, QuickLoginTokenConfig.class, "5")) {
                    return;
                }
                String token = loginResult.quickLoginToken;
                long expireTime = loginResult.mQuickloginTokenExpireTime;
                if (!StringUtils2.isEmpty(token)) {
                    if (expireTime > 0) {
                        AccountPreferences.setQuickLoginToken(token);
                        AccountPreferences.setQuickLoginTokenExpireTime(expireTime);
                    }
                }

            } else if (loginResult.result == 600004) {
                QuickLoginTokenConfig config = this.config;
                if (PatchProxy.applyVoid(config, QuickLoginTokenConfig.class, "4")) {
                    return;
                }
                // This is the same code that QuickLoginErrorHandler and QuickLoginTokenConfig
                // treat as expired; token and expiry are reset to empty and 0.
                AccountPreferences.setQuickLoginToken("");
                AccountPreferences.setQuickLoginTokenExpireTime(0L);

            }
        }
    }

}
