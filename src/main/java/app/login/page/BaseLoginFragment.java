package app.login.page;

import toast.ToastHelper;
import android.app.Activity;
import android.view.View;

import com.kwai.kling.R;
import com.kwai.library.widget.popup.common.Popup;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.image.KwaiImageView;
import com.velbeno.login.userlogin.fragment.LoginFragment;

import java.util.HashMap;

import accountmodel.LoginResponse;
import com.velbeno.retrofit.model.KwaiException;
import app.account.AccountPreferences;
import app.account2.AccountApi;
import loginapi.LoginCallback;
import loginmodel.LoginPageParams;
import login4.OperatorLogin;
import network.ResponseMapper;
import schedulers.AppSchedulers;
import service.ServiceLocator;

/**
 * Base of the one-key login presenters: the agreement checkbox of the page and the one-key login
 * itself, the operator's token for this phone traded at the server for a login.
 */
public class BaseLoginFragment extends PresenterV2 {

    public KwaiImageView checkbox;
    public KwaiImageView agreementCheckbox;

    @Override
    public void doBindView(View rootView) {
        super.doBindView(rootView);
        checkbox = rootView.findViewById(R.id.protocol_checkbox);
        agreementCheckbox = checkbox;
    }

    public Object getSharedObject(String key) {
        return inject(key);
    }

    public boolean isAgreementAccepted() {
        return AccountPreferences.isAcceptLoginAgreement();
    }

    public boolean isAgreed() {
        return isAgreementAccepted();
    }

    /** The one-key login of a popup's page; the popup stays with the caller's callbacks. */
    public void loginWithPhone(Popup popup, Activity activity, LoginPageParams loginParams, LoginCallback callback) {
        requestOneKeyLogin(null, activity, loginParams, callback);
    }

    /**
     * Gets the operator's token for this phone, then logs in with it at the server (mobileQuick, with
     * the token's names as AuthTokenResult gives them). A failed token is told in a toast and
     * ends in onError with code -1; the server's refusal in onError with its code and message.
     */
    public static void requestOneKeyLogin(LoginFragment fragment, Activity activity, LoginPageParams loginParams, LoginCallback callback) {
        OperatorLogin.fetchToken(activity, (success, result, message) -> {
            if (!success || result == null) {
                // the page says why no one-key login happens: the operator gave no token
                ToastHelper.show(activity.getString(R.string.account_one_key_login_failed));
                callback.onError(-1, message);
                return;
            }
            HashMap<String, String> params = new HashMap<>();
            params.put("accessToken", result.mAccessToken);
            params.put("accessCode", result.mAccessCode);
            params.put("operator", String.valueOf(result.operatorType));
            ((AccountApi) ServiceLocator.get(1559932927)).loginByMobileQuick(params)
                    .map(new ResponseMapper<LoginResponse>())
                    .subscribeOn(AppSchedulers.BACKGROUND).observeOn(AppSchedulers.MAIN)
                    .subscribe(callback::onSuccess, e -> callback.onError(
                            e instanceof KwaiException ? ((KwaiException) e).mErrorCode : -1, e.getMessage()));
        }, 0);
    }
}
