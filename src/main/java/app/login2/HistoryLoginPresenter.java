package app.login2;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.kwai.kling.R;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.image.KwaiImageView;
import com.velbeno.gifshow.log.utils.ExceptionHandler;
import com.velbeno.login.userlogin.fragment.HistoryOneKeyLoginV2Fragment;
import com.velbeno.login.util.LoginLauncher;

import java.util.HashMap;
import java.util.Map;

import accountmodel.LoginResponse;
import app.callback5.ActivityResultListener;
import app.context.AppContextHolder;
import app.login.platform.PlatformLogin;
import callback.LoginCallback;
import login4.OperatorLogin;
import loginmodel.LoginPageParams;
import service.ServiceLocator;
import switchaccount.SwitchAccountModel;
import toast.ToastHelper;

/**
 * The history login page's account and buttons. One tap asks the operator for this phone's number
 * first (HistoryOneKeyCallback): another number goes to the one-key page for it; the history
 * account's own number, or none, logs the history account in again with its token (token login,
 * service 7). "Another way" opens the login page; a page opened from here that signs in (or
 * answers 2) ends this one.
 */
public class HistoryLoginPresenter extends PresenterV2 {

    public HistoryOneKeyLoginV2Fragment fragment;
    public LoginPageParams loginParams;
    public SwitchAccountModel account;
    public View loginButton;
    public TextView nameView;
    public KwaiImageView avatarView;
    public View otherLoginButton;

    @Override
    public void doBindView(View rootView) {
        loginButton = rootView.findViewById(R.id.history_login_btn);
        nameView = rootView.findViewById(R.id.history_login_name);
        avatarView = rootView.findViewById(R.id.history_login_avatar);
        otherLoginButton = rootView.findViewById(R.id.history_other_login);
    }

    @Override
    public void onBind() {
        fragment = (HistoryOneKeyLoginV2Fragment) inject("FRAGMENT");
        loginParams = fragment.loginPageParams;
        account = fragment.historyAccount;
        if (account == null) {
            // no account signed in on this device yet: only the other ways are left
            loginButton.setVisibility(View.GONE);
            nameView.setText(R.string.account_history_none);
        } else {
            nameView.setText(account.mNickName);
            if (account.mAvatar != null) {
                avatarView.bindUrl(account.mAvatar);
            }
            ((TextView) loginButton).setText(getContext().getString(R.string.account_history_login_as, account.mNickName));
        }
        loginButton.setOnTouchListener(new ButtonAlphaTouchListener(this));
        loginButton.setOnClickListener(v -> OperatorLogin.fetchToken(getContext(), new HistoryOneKeyCallback(this), 0));
        otherLoginButton.setOnClickListener(v -> {
            fragment.otherLoginDialogSubject.onNext(Boolean.TRUE);
            LoginLauncher.startLogin(getActivity(), loginParams, createResultCallback());
        });
    }

    /** Logs the history account in again with the token it last signed in with. */
    public void launchLogin() {
        Map<String, String> token = new HashMap<>();
        token.put("passToken", account.mPassToken);
        ((PlatformLogin) ServiceLocator.get(7)).login(getActivity(), account.mUserId, token, false, new LoginCallback() {
            @Override
            public void onSuccess(LoginResponse response) {
                Activity activity = getActivity();
                if (activity != null) {
                    activity.setResult(Activity.RESULT_OK);
                    activity.finish();
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {
                ToastHelper.show(errorMessage);
            }

            @Override
            public void onRetry(String platform) {
                launchLogin();
            }

            @Override
            public void onError(Throwable throwable) {
                ExceptionHandler.handleException(AppContextHolder.getContext(), throwable);
            }
        });
    }

    public ActivityResultListener createResultCallback() {
        return new ActivityResultHandler(this);
    }
}
