package app.loginpopup;

/**
 * Switches of the login pages. LoginCaptchaPresenter reads its "newUser" switch in place, under
 * this class's patch id.
 */
public final class LoginSwitches {

    private LoginSwitches() {
    }
}
