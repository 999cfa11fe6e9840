/*
 * Intent callback that adds two page-animation resource extras and sets IS_PHONE_PASSWORD_LOGIN
 * true only when no session is logged in and the stored login type is 2.
 */
package app.login2;

import android.content.Intent;

import com.velbeno.login.util.LoginPageLauncher;

import session.LoginSettings;
import session.SessionStore;

public final class LoginEnterAnimationExtras implements LoginPageLauncher.IntentCallback {
  public static final LoginEnterAnimationExtras INSTANCE = new LoginEnterAnimationExtras();

  @Override
  public final void onPrepareIntent(Intent intent) {
    intent.putExtra("start_enter_page_animation", 2130772087);
    intent.putExtra("activityCloseEnterAnimation", 2130772097);
    intent.putExtra("IS_PHONE_PASSWORD_LOGIN",
        !SessionStore.isLoggedIn() && LoginSettings
            .getLoginType() == 2);
  }
}
