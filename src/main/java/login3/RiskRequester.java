package login3;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import accountmodel.CheckResult;
import app.account2.AccountApi;
import io.reactivex.disposables.Disposable;
import response.Response2;
import riskparams.AccountCheckParams;
import schedulers.AppSchedulers;
import service.ServiceLocator;

/**
 * Sends the account risk check (AccountApi.verifyUnifiedLogin) and tells its listener how it
 * ended. One request at a time: a new one drops the one before.
 */
public class RiskRequester {

    /** How a risk check ended. */
    public interface RequestListener {
        void onSuccess(CheckResult checkResult);

        /** The server refused the check; the message is the server's. */
        void onFailure(String errorMsg);

        void onError(Throwable throwable);
    }

    public Disposable disposable;

    public void request(Activity activity, Fragment fragment, AccountCheckParams params, RequestListener listener) {
        if (disposable != null) {
            disposable.dispose();
        }
        disposable = ((AccountApi) ServiceLocator.get(1559932927))
                .verifyUnifiedLogin(params != null ? params.params : new java.util.HashMap<>())
                .subscribeOn(AppSchedulers.BACKGROUND)
                .observeOn(AppSchedulers.MAIN)
                .subscribe(response -> onResponse(response, listener), listener::onError);
    }

    private static void onResponse(Response2<CheckResult> response, RequestListener listener) {
        // result 1 is the server's success code.
        if (response.result == 1 && response.body() != null) {
            listener.onSuccess(response.body());
        } else {
            listener.onFailure(response.errorMessage);
        }
    }
}
