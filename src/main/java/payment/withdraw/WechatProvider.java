/*
 * WeChat implementation of BaseProvider. Each method creates a PublishSubject, starts a WeChat
 * activity with request code 0x1111 and a listener that later pushes the outcome into that
 * subject, and returns the subject with an error fallback. authThirdAccount uses
 * WechatAuthActivity and WechatAuthResultListener; authWithBinding uses WeChatSSOActivity and
 * WechatAuthListener, which also runs the bind request.
 */
package payment.withdraw;

import android.content.Intent;

import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.plugin.activity.login.WeChatSSOActivity;
import com.velbeno.plugin.activity.login.WechatAuthActivity;

import io.reactivex.Observable;

import payment.core.PaymentManager;
import payment.core.ThirdAccountAuthResult;

public class WechatProvider extends BaseProvider {

    @Override
    public Observable<ThirdAccountAuthResult> authThirdAccount(GifshowActivity activity, String session) {
        // A PublishSubject does not replay, so any value pushed before a subscriber attaches is
        // lost to that subscriber.
        io.reactivex.subjects.PublishSubject subject = io.reactivex.subjects.PublishSubject.create();
        activity.startActivityForCallback(new Intent(activity, WechatAuthActivity.class), 0x1111, new WechatAuthResultListener(subject));
        return subject.onErrorReturn(WechatFailFallback.INSTANCE);
    }

    @Override
    public Observable<PaymentManager.BindResult> authWithBinding(GifshowActivity activity, String session) {
        io.reactivex.subjects.PublishSubject subject = io.reactivex.subjects.PublishSubject.create();
        Intent intent = new Intent(activity, WeChatSSOActivity.class);
        intent.putExtra("suppressToast", true);
        activity.startActivityForCallback(intent, 0x1111, new WechatAuthListener(this, subject, activity, session));
        return subject.onErrorReturn(WechatErrorFallback.INSTANCE);
    }
}
