/*
 * Activity-result callback for WechatProvider.authWithBinding that turns the SSO activity's result
 * into a BindResult on the shared subject. On the expected request code with a logged-in WeChat
 * account, it shows a progress dialog, builds a WechatBindRequest from the current user and stored
 * tokens, and subscribes the subject to the bind chain. Otherwise it pushes a failure and
 * completes the subject. Errors are left to WechatProvider's onErrorReturn.
 */
package payment.withdraw;

import activity.ActivityCallback;

import android.content.Intent;
import android.content.SharedPreferences;

import com.kwai.component.payment.response.PaymentConfigResponse;
import com.kwai.framework.model.user.QCurrentUser;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.fragment.ProgressFragment;
import com.velbeno.plugin.payment.PaymentManagerImpl;

import app.error.ErrorConsumer;
import payment.core.PaymentDelegate;
import payment.core.PaymentManager;
import plugin.PluginManager;
import prefs.WechatTokenPrefs;
import report.PaymentReporter;
import request.BaseRequest;
import request.WechatBindRequest;

public final class WechatAuthListener implements ActivityCallback {
    public final WechatProvider provider;
    /**
     * The subject that authWithBinding returns to its caller; each path below either emits into it
     * and completes it, or subscribes it to the bind chain.
     */
    public final io.reactivex.subjects.PublishSubject subject;
    public final GifshowActivity activity;
    /**
     * Session string from authWithBinding, added to the bind parameters by WechatSessionMapper.
     */
    public final String session;

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        WechatProvider wechatProvider = this.provider;
        // 0x1111 is the request code that WechatProvider starts the SSO activity with; any other
        // code yields fail("") and completes the subject.
        if (requestCode != 0x1111) {
            this.subject.onNext(PaymentManager.BindResult.fail(""));
            this.subject.onComplete();
            return;
        }
        // Success is judged by the user's WeChat login state; resultCode only picks the failure code.
        if (QCurrentUser.me().isWechatLogined()) {
            // Not cancelable, so only DismissWechatProgressAction removes it, once the bind chain
            // ends.
            ProgressFragment progressFragment = new ProgressFragment();
            progressFragment.setCancelable(false);
            progressFragment.setLabel(this.activity.getString(2131832034));
            progressFragment.show(this.activity.getSupportFragmentManager(), "runner");
            BaseRequest.Builder newBuilder = WechatBindRequest.newBuilder();
            String wechatOpenId = QCurrentUser.me().getWechatOpenId();
            ((WechatBindRequest) newBuilder.instance).setOpenId(wechatOpenId);
            // Two separate clock reads, so clientTimestamp and seqId may differ slightly.
            long currentTimeMillis = System.currentTimeMillis();
            ((WechatBindRequest) newBuilder.instance).clientTimestamp = currentTimeMillis;
            long currentTimeMillis2 = System.currentTimeMillis();
            ((WechatBindRequest) newBuilder.instance).seqId = currentTimeMillis2;
            long longValue = Long.valueOf(QCurrentUser.me().getId());
            ((WechatBindRequest) newBuilder.instance).visitorId = longValue;
            // Both tokens come from shared preferences and default to "" when never stored, so the
            // request is still sent without them.
            SharedPreferences sharedPreferences = WechatTokenPrefs.preferences;
            String string = sharedPreferences.getString("AccessToken", "");
            ((WechatBindRequest) newBuilder.instance).accessToken = string;
            String string2 = sharedPreferences.getString("RefreshToken", "");
            ((WechatBindRequest) newBuilder.instance).refreshToken = string2;
            ((PaymentManagerImpl) ((PaymentDelegate) PluginManager.get(1661716883)).getPaymentManager()).fetchPaymentParams(((WechatBindRequest) newBuilder.build()).toJson()).flatMap(new WechatSessionMapper(wechatProvider, this.session)).doOnError(((PaymentManagerImpl) ((PaymentDelegate) PluginManager.get(1661716883)).getPaymentManager()).getErrorConsumer()).doOnError(new ErrorConsumer()).doFinally(new DismissWechatProgressAction(wechatProvider, progressFragment)).subscribe(this.subject);
            // The chain above has no onErrorReturn of its own: subscribe(subject) forwards errors
            // to the subject, and WechatProvider turns them into fail(""); the doOnError consumers
            // see the error first, and doFinally closes the dialog on any ending.
            return;
        }
        // Reached when no WeChat login exists after the SSO activity; the failure is reported and
        // then emitted as a value, not as an error.
        PaymentReporter.reportFailure(PaymentConfigResponse.PayProvider.WECHAT, "bind_wechat");
        int code;
        // Activity.RESULT_CANCELED is 0, so a cancelled SSO gives code 0, while any other result,
        // including RESULT_OK (-1) without a login, gives 0x200, which is 512.
        if (resultCode == 0) {
            code = 0;
        } else {
            code = 0x200;
        }
        PaymentManager.BindResult bindResult = new PaymentManager.BindResult();
        bindResult.code = code;
        bindResult.message = this.activity.getString(2131823159);
        this.subject.onNext(bindResult);
        this.subject.onComplete();
    }

    public WechatAuthListener(WechatProvider wechatProvider, io.reactivex.subjects.PublishSubject subject, GifshowActivity gifshowActivity, String str) {
        this.provider = wechatProvider;
        this.subject = subject;
        this.activity = gifshowActivity;
        this.session = str;
    }
}
