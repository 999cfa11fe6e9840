/*
 * Turns an AlipayAuthResult into a one-item Observable of ThirdAccountAuthResult and serves as the
 * flatMap step after AlipayAuthCallable. Success needs both fields to match; every other outcome
 * is logged and emitted as a failure value, not as a stream error.
 */
package payment.withdraw;

import alipay.AlipayAuthResult;

import android.text.TextUtils;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import app.pay2.PayLogger;
import payment.core.ThirdAccountAuthResult;

public final class AlipayAuthResultMapper implements Function {
    /**
     * Holds no state, so one shared instance serves every stream.
     */
    public static final AlipayAuthResultMapper INSTANCE = new AlipayAuthResultMapper();

    @Override
    public final Object apply(Object obj) {
        Observable observable;
        AlipayAuthResult authResult = (AlipayAuthResult) obj;
        // TextUtils.equals treats null as unequal to the literal, so a missing status or code
        // falls to the failure branch.
        if (TextUtils.equals(authResult.getResultStatus(), "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
            PayLogger.warn("AlipayWithdrawProvider", "authThirdAccount: auth success. " + authResult);
            observable = Observable.just(ThirdAccountAuthResult.success(authResult.getResultCode(), authResult.getAuthCode()));
        } else {
            PayLogger.warn("AlipayWithdrawProvider", "authThirdAccount:auth failed, error_code=" + authResult.getResultCode() + ", status=" + authResult.getResultStatus() + ", memo=" + authResult.getMemo());
            observable = Observable.just(ThirdAccountAuthResult.fail(authResult.getResultCode(), authResult.getMemo()));
        }
        return observable;
    }
}
