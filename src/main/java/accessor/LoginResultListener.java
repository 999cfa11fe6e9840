package accessor;

import com.velbeno.login.userlogin.fragment.LoginFragment;

import loginresult.LoginCredential;
import sociallogin.SocialLoginHelper;

/**
 * Hands a third-party sign-in's result back to the login page that started it.
 */
public final class LoginResultListener implements SocialLoginHelper.LoginListener {
    public final LoginFragment fragment;

    public LoginResultListener(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoginResult(LoginCredential credential, boolean success) {
        fragment.onLoginResult(credential, success);
    }
}
