/*
 * Turns an Android activity result into exactly one WechatAuthResult on an RxJava emitter and then
 * completes it. The emitter comes in at construction, and every path through onActivityResult
 * emits one result followed by onComplete, so a subscriber always gets a value and never an error
 * from this listener.
 */
package pay.provider;

import util.IntentExtras;

import android.content.Intent;

import app.callback5.ActivityResultListener;
import app.pay2.PayLogger;

import pay.wechat.WechatAuthResult;

import io.reactivex.ObservableEmitter;

public final class WechatAuthResultListener implements ActivityResultListener {
    public final ObservableEmitter emitter;

    public WechatAuthResultListener(ObservableEmitter observableEmitter) {
        this.emitter = observableEmitter;
    }

    @Override
    public final void onActivityResult(int i, int i2, Intent intent) {
        ObservableEmitter observableEmitter = this.emitter;
        // A request code other than 4369, or a missing Intent, is reported as a failed result with
        // an empty message rather than as an error.
        if (i != 4369 || intent == null) {
            PayLogger.warn("WechatWithdraw", "authThirdAccount, error result");
            observableEmitter.onNext(WechatAuthResult.fail(null, ""));
            observableEmitter.onComplete();
            return;
        }
        // The result arrives as a Serializable extra under "KEY_AUTH_RESULT"; if it is absent, a
        // failure result takes its place so downstream still receives a value, and the fields are
        // logged either way.
        WechatAuthResult wechatAuthResult = (WechatAuthResult) IntentExtras.getSerializableExtra(intent, "KEY_AUTH_RESULT");
        if (wechatAuthResult == null) {
            wechatAuthResult = WechatAuthResult.fail(null, "");
            PayLogger.debug("WechatWithdraw", "authThirdAccount, result is null");
        }
        String str = "WechatWithdraw";
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("authThirdAccount, result= ");
        stringBuilder.append(wechatAuthResult.mResult);
        stringBuilder.append(", error_code= ");
        stringBuilder.append(wechatAuthResult.mErrorCode);
        stringBuilder.append(", error_msg=");
        stringBuilder.append(wechatAuthResult.mErrorMsg);
        PayLogger.warn(str, stringBuilder.toString());
        observableEmitter.onNext(wechatAuthResult);
        observableEmitter.onComplete();
    }
}
