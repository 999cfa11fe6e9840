/*
 * Runs the same one-key phone login as FollowPhoneLoginTask; only the scene string from
 * getLoginScene differs, and it also tags the progress dialog.
 */
package app.login2;

import com.velbeno.gifshow.activity.GifshowActivity;

import loginmodel.LoginPageParams;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import io.reactivex.subjects.PublishSubject;

/**
 * h5掉起登陆
 *
 */
public final class H5PhoneLoginTask extends FollowPhoneLoginTask {

  @Override
  @NotNull
  public String getLoginScene() {
    return "h5_login_phone";
  }

  public H5PhoneLoginTask(@NotNull GifshowActivity activity,
      @NotNull LoginPageParams loginParams,
      @Nullable PublishSubject<Boolean> subject) {
    super(activity, loginParams, subject);
    }
}
