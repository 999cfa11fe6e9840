/*
 * Error consumer for the quick-login token request. When the failure is a KwaiException carrying
 * the code that QuickLoginTokenConfig stores as expiredErrorCode, it wipes the stored token and
 * its expiry time; every other error is ignored.
 */
package app.login3;

import com.velbeno.retrofit.model.KwaiException;

import app.account.AccountPreferences;
import io.reactivex.functions.Consumer;

public final class QuickLoginErrorHandler implements Consumer {

    public final QuickLoginTokenConfig config;

    public QuickLoginErrorHandler(QuickLoginTokenConfig config) {
        this.config = config;
    }

    @Override
    public final void accept(Object value) {
        Throwable error =  (Throwable) value;
        if (error instanceof KwaiException && ((KwaiException) error).mErrorCode == 600004) {
            AccountPreferences.setQuickLoginToken("");
            AccountPreferences.setQuickLoginTokenExpireTime(0L);
        }
    }

}
