package app.login.multiuser;

import android.app.Activity;

import com.kwai.framework.model.user.User;
import com.velbeno.login.util.LoginPageLauncher;

import java.util.HashMap;

/**
 * The account choice of a password reset: as the multi-account login picks an account, but the
 * chosen account is not signed in here: its password reset opens (LoginType.RESET_SELECT_ACCOUNT_PASSWORD)
 * with the account and the answer's token info, and a reset that ends well ends this page with
 * its result.
 */
public class MultiRetrieveAccountSelectPresenter extends MultiLoginAccountSelectPresenter {

    @Override
    public void loginAccount(User user) {
        reportClick(user);
        Activity activity = getActivity();
        LoginPageLauncher.Companion.create(LoginPageLauncher.LoginType.RESET_SELECT_ACCOUNT_PASSWORD)
                .setContext(activity)
                .setIntentCallback(intent -> intent
                        .putExtra("KEY_RESET_SELECTED_USER", user)
                        .putExtra("KEY_RESET_SELECTED_USER_TOKEN", tokens == null ? new HashMap<String, String>() : new HashMap<>(tokens)))
                .setRequestCode(8199)
                .setResultListener((requestCode, resultCode, data) -> {
                    if (resultCode == Activity.RESULT_OK) {
                        activity.setResult(Activity.RESULT_OK, data);
                        activity.finish();
                    }
                })
                .launch();
    }
}
