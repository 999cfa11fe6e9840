/*
 * Implements LoginPlugin on top of two carrier SDKs. initSdk sets one of them up, chosen by an
 * integer code. The two request methods check their inputs, build an AuthTokenResult and hand it
 * to a listener that completes it asynchronously. Bad input is reported synchronously through
 * onError with code -1, and the SDK is not called in that case. isAvailable always returns true.
 */
package app.rallaren;

import android.annotation.SuppressLint;
import android.content.Context;

import app.callback8.StringCallback;
import auth.AuthTokenResult;
import app.login.LoginPlugin;
import util.StringUtils2;

import cn.com.chinatelecom.account.api.CtAuth;
import cn.com.chinatelecom.account.api.CtSetting;

import com.unicom.online.account.shield.UniAccountHelper;

public class RallaRenProvider implements LoginPlugin {
    /**
     * Codes 2 and 3 pick the SDK in initSdk and are written to mOperatorType by the request paths.
     */
    public final int codeOne = 1;
    public final int codeTwo = 2;
    public final int codeThree = 3;
    public final int codeFail = 3012;
    public final int codeUnknown = -10001;

    @Override // app.login.LoginPlugin
    @SuppressLint("ObiwanSuggestUsage")
    public void initSdk(Context context, int i, String str, String str2) {
        // A missing context or either empty string makes initialisation a silent no-op. Any i
        // other than 2 or 3 likewise does nothing, and SDK exceptions are only printed.
        if (context == null || StringUtils2.isEmpty(str) || StringUtils2.isEmpty(str2)) {
            return;
        }
        try {
            if (i == codeTwo) {
                UniAccountHelper.getInstance().init(context, str, false);
                UniAccountHelper.getInstance().initDNS2IP().enableDNS2IP(true);
            } else if (i == codeThree) {
                CtAuth.getInstance().init(context, str, str2, null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override // app.login.LoginPlugin
    public void telecomPreLogin(Context context, int i, StringCallback listener) {
        AuthTokenResult authTokenResult = new AuthTokenResult();
        if (context == null || i < 0) {
            authTokenResult.resultCode = -1;
            authTokenResult.resultMsg = "request param is null";
            authTokenResult.mOperatorType = codeThree;
            listener.onError(authTokenResult.toString());
            return;
        }
        CtSetting ctSetting = new CtSetting();
        // i becomes the SDK's total timeout; negative values were already rejected above.
        ctSetting.setTotalTimeout(i);
        CtAuth.getInstance().requestPreLogin(ctSetting, new PreLoginListener(this, authTokenResult, listener));
    }

    @Override // app.login.LoginPlugin
    public void unicomGetToken(Context context, int i, StringCallback listener) {
        AuthTokenResult authTokenResult = new AuthTokenResult();
        // mOperatorType is set before validation here, while the telecom path sets it only on its
        // error branch and leaves the rest to PreLoginListener.
        authTokenResult.mOperatorType = codeTwo;
        if (context == null || i < 0) {
            authTokenResult.resultCode = -1;
            authTokenResult.resultMsg = "request param is null";
            listener.onError(authTokenResult.toString());
            return;
        }
        // i is handed to cuGetToken as is, and TokenListener2 later completes the shared result.
        UniAccountHelper.getInstance().cuGetToken(i, new TokenListener2(this, authTokenResult, listener));
    }

    @Override // app.login.LoginPlugin
    public boolean isAvailable() {
        return true;
    }
}
