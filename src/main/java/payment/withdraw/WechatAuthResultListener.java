/*
 * Activity-result callback for WechatProvider.authThirdAccount: copies the WechatAuthResult extra
 * into a ThirdAccountAuthResult, logs it, emits it on the subject and completes it. The resultCode
 * is not consulted.
 */
package payment.withdraw;

import activity.ActivityCallback;

import android.content.Intent;

import app.pay2.PayLogger;
import payment.core.ThirdAccountAuthResult;
import util.IntentExtras;
import wechat.WechatAuthResult;

public final class WechatAuthResultListener implements ActivityCallback {
    public final io.reactivex.subjects.PublishSubject subject;

    public WechatAuthResultListener(io.reactivex.subjects.PublishSubject subject) {
        this.subject = subject;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        io.reactivex.subjects.PublishSubject subject = this.subject;
        // 4369 is 0x1111, the request code WechatProvider uses; a different code or a null intent
        // emits a generic failure instead.
        if (requestCode == 4369 && intent != null) {
            WechatAuthResult wechatResult = (WechatAuthResult) IntentExtras.getSerializableExtra(intent, "KEY_AUTH_RESULT");
            // A missing extra is replaced by a failed WechatAuthResult, so the field copy below
            // never reads from null.
            if (wechatResult == null) {
                wechatResult = WechatAuthResult.fail(null, "");
            }
            ThirdAccountAuthResult authResult = new ThirdAccountAuthResult();
            authResult.mResult = wechatResult.mResult;
            authResult.mAuthCode = wechatResult.mAuthCode;
            authResult.mErrorCode = wechatResult.mErrorCode;
            authResult.mErrorMsg = wechatResult.mErrorMsg;
            PayLogger.warn("WeChatWithdrawProvider", "authThirdAccount, result " + authResult);
            subject.onNext(authResult);
            subject.onComplete();
        } else {
            PayLogger.warn("WeChatWithdrawProvider", "authThirdAccount, error result");
            subject.onNext(ThirdAccountAuthResult.fail(null, ""));
            subject.onComplete();
        }
    }
}
