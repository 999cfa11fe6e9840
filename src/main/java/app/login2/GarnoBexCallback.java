/*
 * Receives the one-key login outcome for a FollowPhoneLoginTask. Success, error and cancel each
 * dismiss the progress dialog the task showed and end by pushing TRUE to the task's subject when
 * one exists, so a subscriber receives TRUE whatever the outcome. Only success stores the last
 * platform, reports the page result and hands the response to the task.
 */
package app.login2;

import app.account.AccountPreferences;
import app.login.event.LoginEventReporter;

import loginapi.LoginCallback;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.fragment.ProgressFragment;
import com.velbeno.gifshow.util.rx.RxBus;

import events.LoginSuccessEvent;

import io.reactivex.subjects.Subject;

import accountmodel.LoginResponse;

public final class GarnoBexCallback implements LoginCallback {
  public final ProgressFragment fragment;
  public final FollowPhoneLoginTask loginTask;

  @Override
  public void onSuccess(LoginResponse loginResponse) {
    if (PatchProxy.applyVoidOneRefs(loginResponse, this, GarnoBexCallback.class, "2")) {
      return;
    }
    this.fragment.dismiss();
    AccountPreferences.setLastThirdPlatform(10);
    // The login flag is true only for a non-null response whose user is not new on the third
    // platform; a null response reports false here and also passes false as the new-user flag
    // below.
    LoginEventReporter.reportPageLoginResult(
        OneKeyLoginPresenter3.buildContentPackage(loginResponse, null,
            this.loginTask.getLoginParams()),
        loginResponse != null && !loginResponse.mIsNewThirdPlatformUser, 7, 0, "", 36,
        this.loginTask.getActivity().getPageUrl(), "", this.loginTask.getLoginParams());
    this.loginTask.onLoginResult(loginResponse,
        loginResponse != null ? loginResponse.mIsNewThirdPlatformUser : false);
    Subject subject = this.loginTask.getSubject();
    if (subject != null) {
      subject.onNext(Boolean.TRUE);
    }
  }

  @Override
  public void onError(int code, String message) {
    if (PatchProxy.applyVoidIntObject(GarnoBexCallback.class, "1", this, code, message)) {
      return;
    }
    this.fragment.dismiss();
    Subject subject = this.loginTask.getSubject();
    if (subject != null) {
      subject.onNext(Boolean.TRUE);
    }
  }

  @Override
  public void onCancel(int code) {
    if (PatchProxy.applyVoidInt(GarnoBexCallback.class, "3", this, code)) {
      return;
    }
    this.fragment.dismiss();
    // Only cancel code 1 also posts a LoginSuccessEvent on RxBus; other codes just dismiss and
    // signal.
    if (code == 1) {
      RxBus.INSTANCE.post(new LoginSuccessEvent());
    }
    Subject subject = this.loginTask.getSubject();
    if (subject != null) {
      subject.onNext(Boolean.TRUE);
    }
  }

  public GarnoBexCallback(ProgressFragment progressFragment,
      FollowPhoneLoginTask followPhoneLoginTask) {
    this.fragment = progressFragment;
    this.loginTask = followPhoneLoginTask;
  }
}
