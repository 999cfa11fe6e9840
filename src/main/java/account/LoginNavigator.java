package account;

import android.app.Activity;

import app.bramevio.LoginHelper;
import app.login4.LoginHost;
import loginmodel.LoginPageParams;
import service.ServiceLocator;

/**
 * Opens the login page from an activity, e.g. after the account was deleted and logged out. The
 * page opens whatever the current login state; LoginHelper.LoginResultCallback handles the result.
 */
public final class LoginNavigator {
    public static final LoginNavigator INSTANCE = new LoginNavigator();

    private LoginNavigator() {
    }

    public final void openLoginPage(Activity activity) {
        ((LoginHost) ServiceLocator.get(-1712118428)).showOneKeyLogin(activity, 102, new LoginPageParams.Builder().build(),
                new LoginHelper.LoginResultCallback(null, null));
    }
}
