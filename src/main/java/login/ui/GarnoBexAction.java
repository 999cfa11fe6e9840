/*
 * Runs a one-key login while a progress fragment is up and reports back through an optional result
 * subject. execute() builds the fragment, then hands the activity, page params and a
 * LoginResultListener to OneKeyLoginPresenter2.performLogin. The listener owns that fragment and
 * dismisses it on success, exit and error alike. Subclasses change only the key, by overriding
 * getLoginHistoryKey().
 */
package login.ui;

import app.account.AccountPreferences;
import app.login.page.BaseLoginAction;
import app.login2.OneKeyLoginPresenter2;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.fragment.ProgressFragment;
import io.reactivex.subjects.PublishSubject;
import login.listener.LoginCallback;
import loginmodel.LoginPageParams;
import accountmodel.LoginResponse;
import io.reactivex.subjects.Subject;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class GarnoBexAction extends BaseLoginAction {

    public GarnoBexAction(@NotNull GifshowActivity activity, @NotNull LoginPageParams loginParams, @Nullable PublishSubject<Boolean> resultSubject) {
        super(activity, loginParams, resultSubject);
    }

    @Override
    public void execute() {
        ProgressFragment progressFragment = new ProgressFragment();
        // The key comes from the overridable getter, so a subclass returning another key passes
        // that key here instead.
        progressFragment.J3(getActivity().getSupportFragmentManager(), getLoginHistoryKey());
        OneKeyLoginPresenter2.performLogin(null, getActivity(), getLoginParams(), new LoginResultListener(progressFragment, this));
    }

    @NotNull
    public String getLoginHistoryKey() {
        return "follow_login_history";
    }

    private final class LoginResultListener implements LoginCallback {
        private final ProgressFragment fragment;
        private final GarnoBexAction action;
        LoginResultListener(ProgressFragment fragment, GarnoBexAction action) {
            this.fragment = fragment;
            this.action = action;
        }

        @Override
        public void onLoginSuccess(LoginResponse response) {
            fragment.dismiss();
            // Platform 13 is stored before the success handling, so later readers of
            // getLastThirdPlatform see it; in LoginIconPresenter's switch 13 matches no case and
            // leaves the placeholder unchanged.
            AccountPreferences.setLastThirdPlatform(13);
            // A null response counts as not a new third-platform user.
            action.handleLoginSuccess(response, response == null ? false : response.mIsNewThirdPlatformUser);
            Subject subject = action.getResultSubject();
            if (subject != null) {
                // Every outcome, exit and error included, emits Boolean.TRUE, so subscribers learn
                // that the flow ended but not how; with no subject nothing is emitted.
                subject.onNext(Boolean.TRUE);
            }
        }

        @Override
        public void onLoginExit(int reason) {
            fragment.dismiss();
            Subject subject = action.getResultSubject();
            if (subject != null) {
                subject.onNext(Boolean.TRUE);
            }
        }

        @Override
        public void onLoginError(int errCode, String errorMsg) {
            fragment.dismiss();
            Subject subject = action.getResultSubject();
            if (subject != null) {
                subject.onNext(Boolean.TRUE);
            }
        }
    }
}
