/*
 * Starts one-key phone login for the follow-page scene. login shows a progress dialog tagged with
 * the scene string, logs through LoginResultLogger with platform 36, then requests one-key login
 * with a GarnoBexCallback that dismisses that dialog and reports back to this task.
 * H5PhoneLoginTask reuses the flow with its own scene string.
 */
package app.login2;

import app.login.event.LoginResultLogger;
import app.login.page.BaseLoginFragment;
import app.login.page.BaseLoginTask;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.fragment.ProgressFragment;

import loginmodel.LoginPageParams;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import io.reactivex.subjects.PublishSubject;

/**
 * 关注页手机掉起登陆
 *
 */
public class FollowPhoneLoginTask extends BaseLoginTask {

  public FollowPhoneLoginTask(@NotNull GifshowActivity activity,
      @NotNull LoginPageParams loginParams,
      @Nullable PublishSubject<Boolean> subject) {
    super(activity, loginParams, subject);
  }

  @NotNull
  public String getLoginScene() {
    // Also used as the progress dialog's tag in login.
    return "follow_login_phone";
  }

  @Override
  public void login() {
    if (PatchProxy.applyVoid(this, FollowPhoneLoginTask.class, "1")) {
      return;
    }
    ProgressFragment fragment = new ProgressFragment();
    fragment.showProgress(getActivity().getSupportFragmentManager(), getLoginScene());
    LoginResultLogger.logLoginSuccess(getActivity(), getLoginParams(), null, 36);
    // No fragment is passed; the callback reaches the activity, params and subject through this
    // task instead.
    BaseLoginFragment.requestOneKeyLogin(null, getActivity(), getLoginParams(),
        new GarnoBexCallback(fragment, this));
  }
}
