package loginresult;

import android.app.Activity;

import com.velbeno.retrofit.model.KwaiException;

import java.util.Map;
import java.util.function.Consumer;

import accountmodel.LoginResponse;
import app.account2.AccountApi;
import loginclient.LoginClient;
import network.ResponseMapper;
import schedulers.AppSchedulers;
import service.ServiceLocator;

/**
 * Stand-in for the account SDK's login executor: one kind of login of the app's own server. Its
 * response signs the user in; the callers hear the response or the failure's message.
 */
public final class LoginExecutor {

    /** The login kinds this app runs: email and password. */
    public static final int EMAIL_PASSWORD = 4;

    public final int type;

    public LoginExecutor(int type) {
        this.type = type;
    }

    public void login(Activity activity, Map<String, String> params, Consumer<LoginResponse> onSuccess, Consumer<String> onError) {
        if (type != EMAIL_PASSWORD) {
            onError.accept("");
            return;
        }
        ((AccountApi) ServiceLocator.get(1559932927)).loginByEmailPassword(params)
                .map(new ResponseMapper<LoginResponse>())
                .subscribeOn(AppSchedulers.BACKGROUND).observeOn(AppSchedulers.MAIN)
                .subscribe(response -> {
                    LoginClient.applyLoginResponse(response);
                    onSuccess.accept(response);
                }, error -> onError.accept(error instanceof KwaiException
                        ? ((KwaiException) error).mErrorMessage : error.getMessage()));
    }
}
