/*
 * Alipay implementation of BaseProvider. authThirdAccount runs the SDK authorization on io and
 * maps it on the main thread. authWithBinding first fetches auth info from the server and runs the
 * SDK authorization with it. On success it shows a progress dialog, builds a bind request, turns
 * it into payment params and lets AlipaySessionMapper post the bind. On failure it reports the
 * failure and emits a code 512 result.
 */
package payment.withdraw;

import alipay.AlipayAuthResult;

import android.text.TextUtils;

import com.alipay.sdk.app.AuthTask;
import com.kwai.component.payment.response.PaymentConfigResponse;
import com.kwai.framework.model.user.QCurrentUser;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.fragment.ProgressFragment;
import com.velbeno.plugin.payment.PaymentManagerImpl;

import app.error.ErrorConsumer;
import io.reactivex.Observable;
import io.reactivex.functions.Function;
import service.ServiceLocator;
import network.ResponseMapper;
import payment.api.PaymentApi;
import payment.core.PaymentDelegate;
import payment.core.PaymentManager;
import payment.core.ThirdAccountAuthResult;
import payment.response.AlipayAuthInfoResponse;
import plugin.PluginManager;
import report.PaymentReporter;
import request.AlipayBindRequest;
import request.BaseRequest;
import scheduler.Schedulers;

public class AlipayProvider extends BaseProvider {
    @Override
    public Observable<ThirdAccountAuthResult> authThirdAccount(GifshowActivity gifshowActivity, String str) {
        // subscribeOn moves the SDK call onto io; observeOn hands the result to the mapper on the
        // main thread, where it is only logged and wrapped.
        return Observable.fromCallable(new AlipayAuthCallable(gifshowActivity, str)).subscribeOn(Schedulers.io).observeOn(Schedulers.main).flatMap(AlipayAuthResultMapper.INSTANCE);
    }

    @Override
    public Observable<PaymentManager.BindResult> authWithBinding(GifshowActivity gifshowActivity, String str) {
        final GifshowActivity gifshowActivity2 = gifshowActivity;
        final String str2 = str;
        // ResponseMapper has to yield the AlipayAuthInfoResponse that the next step casts to; the
        // observeOn(io) placed before that map makes the SDK call run on io, not on the thread the
        // response arrived on.
        return ((PaymentApi) ServiceLocator.get(-840798238)).getAlipayAuthInfo().map(new ResponseMapper<>()).observeOn(Schedulers.io).map(new Function() {
            @Override
            public Object apply(Object obj) throws Exception {
                AlipayAuthInfoResponse response = (AlipayAuthInfoResponse) obj;
                // The server's mAuthInfo is the string given to the SDK; the str argument of
                // authWithBinding is not used here but later, as the bind session.
                return new AlipayAuthResult(new AuthTask(gifshowActivity2).authV2(response.mAuthInfo, true), true);
            }
        }).observeOn(Schedulers.main).flatMap(new Function() {
            @Override
            public Object apply(Object obj) throws Exception {
                Observable observable;
                final AlipayAuthResult authResult = (AlipayAuthResult) obj;
                // Same success test as AlipayAuthResultMapper: status "9000" and code "200" must
                // both match.
                if (TextUtils.equals(authResult.getResultStatus(), "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                    AlipayProvider alipayProvider = AlipayProvider.this;
                    GifshowActivity activity = gifshowActivity2;
                    ProgressFragment progressFragment = new ProgressFragment();
                    // Not cancelable, so the user cannot close it while the bind runs; only
                    // DismissProgressAction removes it.
                    progressFragment.setCancelable(false);
                    progressFragment.setLabel(activity.getString(2131832034));
                    progressFragment.show(activity.getSupportFragmentManager(), "runner");
                    BaseRequest.Builder newBuilder = AlipayBindRequest.newBuilder();
                    String openId = authResult.openId;
                    ((AlipayBindRequest) newBuilder.instance).setOpenId(openId);
                    // seqId and clientTimestamp come from two separate clock reads, so they can
                    // differ by a millisecond or more.
                    long currentTimeMillis = System.currentTimeMillis();
                    ((AlipayBindRequest) newBuilder.instance).seqId = currentTimeMillis;
                    long currentTimeMillis2 = System.currentTimeMillis();
                    ((AlipayBindRequest) newBuilder.instance).clientTimestamp = currentTimeMillis2;
                    long longValue = Long.valueOf(QCurrentUser.me().getId());
                    ((AlipayBindRequest) newBuilder.instance).visitorId = longValue;
                    String authCode = authResult.getAuthCode();
                    ((AlipayBindRequest) newBuilder.instance).setAuthCode(authCode);
                    String userId = authResult.userId;
                    ((AlipayBindRequest) newBuilder.instance).setUserId(userId);
                    String json = ((AlipayBindRequest) newBuilder.build()).toJson();
                    // Order matters: AlipaySessionMapper adds the session and posts the bind, both
                    // doOnError consumers see a failure, doFinally closes the dialog on success,
                    // error or disposal, and onErrorReturn comes last, turning any error into
                    // BindResult.fail("") so this inner stream always ends with a value.
                    observable = ((PaymentManagerImpl) ((PaymentDelegate) PluginManager.get(1661716883)).getPaymentManager()).fetchPaymentParams(json).flatMap(new AlipaySessionMapper(alipayProvider, str2)).doOnError(((PaymentManagerImpl) ((PaymentDelegate) PluginManager.get(1661716883)).getPaymentManager()).getErrorConsumer()).doOnError(new ErrorConsumer()).doFinally(new DismissProgressAction(alipayProvider, progressFragment)).onErrorReturn(new PaymentErrorFallback(this));
                } else {
                    // A failed authorization is reported and emitted as a normal value with code
                    // 512 and a string-resource message; no dialog is shown on this path.
                    PaymentReporter.reportFailure(PaymentConfigResponse.PayProvider.ALIPAY, "bind_alipay");
                    PaymentManager.BindResult bindResult = new PaymentManager.BindResult();
                    bindResult.code = 512;
                    bindResult.message = gifshowActivity2.getString(2131823148);
                    observable = Observable.just(bindResult);
                }
                return observable;
            }
        });
    }
}
