/*
 * Intent callback that marks the page as opened from one-key login and adds the same two animation
 * extras as LoginEnterAnimationExtras.
 */
package app.login2;

import android.content.Intent;

import com.velbeno.login.util.LoginPageLauncher;

public final class OneKeyLoginIntentExtras implements LoginPageLauncher.IntentCallback {
  public static final OneKeyLoginIntentExtras INSTANCE = new OneKeyLoginIntentExtras();

  @Override
  public final void onPrepareIntent(Intent intent) {
    intent.putExtra("from_one_key_login", true);
    intent.putExtra("start_enter_page_animation", 2130772087);
    intent.putExtra("activityCloseEnterAnimation", 2130772097);
  }
}
