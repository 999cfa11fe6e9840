package login;

import android.app.Activity;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import io.reactivex.functions.Consumer;

import account.AccountLoginHelper;
import account.LogoutEvent;

import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.util.rx.RxBus;

import app.login4.LoginHost;

import loginapi.LoginService;
import loginlistener.LoginListener;

import service.ServiceLocator;

/**
 * Stands in for the sign-in plugin (service id 1632950606), whose code is not in this tree. It
 * signs nobody in: a login answers false (not logged in); a logout ends the app's session on this
 * device through the login host (-1712118428, clearLoginState), tells the app (LogoutEvent) and answers true; the listeners are
 * kept, and none is told of a login since none happens. A scanned sign-in code's confirmation (the
 * plugin's own confirm page) is not asked: the other device's sign-in stays unconfirmed.
 */
public class WechatLoginPlugin implements LoginService, AccountLoginHelper {
    private final List<LoginListener> listeners = new CopyOnWriteArrayList<>();

    @Override
    public void login(Activity activity, Consumer<? super Boolean> onResult) {
        answer(onResult, false);
    }

    @Override
    public void logout(Activity activity, Consumer<? super Boolean> onResult) {
        ((LoginHost) ServiceLocator.get(-1712118428)).clearLoginState(activity);
        RxBus.INSTANCE.post(new LogoutEvent());
        answer(onResult, true);
    }

    @Override
    public void addListener(LoginListener listener) {
        listeners.add(listener);
    }

    @Override
    public void confirmLogin(GifshowActivity activity, String qrLoginToken, String loginText, int result, String source) {
    }

    private static void answer(Consumer<? super Boolean> onResult, boolean result) {
        if (onResult == null) {
            return;
        }
        try {
            onResult.accept(result);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
