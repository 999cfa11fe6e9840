package auth;

import android.util.Pair;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.velbeno.plugin.activity.login.WeChatSSOActivity;

import java.io.IOException;

import app.wechat.BaseResult;
import app.wechat.ResultCallback;
import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import schedulers.AppSchedulers;

/**
 * Starts WeChat's sign-in once the page's delay is over. WeChat's answer (through its entry page)
 * is handled here: a code is exchanged for the account off the main thread, a cancel cancels the
 * page, an error ends it with WeChat's message. When WeChat cannot be asked at all the page says
 * why and ends.
 */
public final class StartAuthConsumer implements Consumer<Long> {

    public final WeChatSSOActivity activity;
    public final boolean needLoadingDialog;

    public StartAuthConsumer(WeChatSSOActivity activity, boolean needLoadingDialog) {
        this.activity = activity;
        this.needLoadingDialog = needLoadingDialog;
    }

    @Override
    public void accept(Long tick) {
        if (!needLoadingDialog) {
            activity.runOnUiThread(activity.progressFragment::dismiss);
        }
        try {
            activity.requestState = activity.startWechatAuth(new AnswerCallback());
            activity.authLaunched = true;
        } catch (IOException e) {
            activity.runOnUiThread(() -> activity.showLoginError(e.getMessage()));
        }
    }

    private final class AnswerCallback implements ResultCallback {
        @Override
        public void onResult(int requestType, String requestData, BaseResult result) {
            activity.loginCompleted = true;
            if (result.success && result.baseResp instanceof SendAuth.Resp) {
                String code = ((SendAuth.Resp) result.baseResp).code;
                activity.subscription = Observable.fromCallable(() -> activity.exchangeAuthCode(code))
                        .subscribeOn(AppSchedulers.NETWORKING)
                        .observeOn(AppSchedulers.MAIN)
                        .subscribe((Pair<Boolean, String> answer) -> activity.handleAuthResult(answer),
                                error -> activity.showDefaultLoginError());
            } else if (result.cancelled) {
                activity.cancelLogin();
            } else {
                activity.showLoginError(result.errorMessage);
            }
        }
    }
}
