/*
 * Turns an Android activity result into one PayResponse on an RxJava emitter, logs the code and
 * message it got, then completes the emitter.
 */
package pay.provider;

import util.IntentExtras;

import android.content.Intent;

import app.callback5.ActivityResultListener;

import pay.model.PayResponse;
import pay.model.PayResponseBase;

import pay.gateway.Logger2;

import io.reactivex.ObservableEmitter;

public final class WechatBindResultListener implements ActivityResultListener {
    public final ObservableEmitter emitter;

    @Override
    public final void onActivityResult(int i, int i2, Intent intent) {
        ObservableEmitter observableEmitter = this.emitter;
        // A request code other than 4369, or a null Intent, emits a failure with an empty message
        // instead of an error.
        if (i != 4369 || intent == null) {
            Logger2.log("wechat bind, resul invalid");
            observableEmitter.onNext(PayResponse.fail(""));
            observableEmitter.onComplete();
            return;
        }
        // Reads the Serializable extra "result" as a PayResponse; when it is absent, a failure
        // with an empty message is used, so the emitter always gets one value before onComplete.
        PayResponseBase payResponse = (PayResponse) IntentExtras.getSerializableExtra(intent, "result");
        if (payResponse == null) {
            payResponse = PayResponse.fail("");
        }
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("wechat bind finish, error_code= ");
        stringBuilder.append(payResponse.mCode);
        stringBuilder.append(", error_msg=");
        stringBuilder.append(payResponse.mMsg);
        Logger2.log(stringBuilder.toString());
        observableEmitter.onNext(payResponse);
        observableEmitter.onComplete();
    }

    public WechatBindResultListener(ObservableEmitter observableEmitter) {
        this.emitter = observableEmitter;
    }
}
