package loginapi;

import android.app.Activity;

import io.reactivex.functions.Consumer;

import loginlistener.LoginListener;

/**
 * The login plugin behind service id 1632950606: starts a login or a logout from an activity and
 * tells registered listeners how a login ended. The consumer receives the Boolean outcome.
 */
public interface LoginService {

    void login(Activity activity, Consumer<? super Boolean> onResult);

    void logout(Activity activity, Consumer<? super Boolean> onResult);

    void addListener(LoginListener listener);
}
