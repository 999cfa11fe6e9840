package app.login.platform;

import android.app.Activity;

import com.velbeno.retrofit.model.KwaiException;

import java.util.HashMap;
import java.util.Map;

import accountmodel.LoginResponse;
import app.account2.AccountApi;
import callback.LoginCallback;
import loginclient.LoginClient;
import network.ResponseMapper;
import schedulers.AppSchedulers;
import service.ServiceLocator;

/**
 * The token login service (id 7): the user (none: the one the token info names) signs in with
 * the token login info through AccountApi.loginWithToken and becomes the signed-in user; a refusal
 * goes to onFailure with the server's code and message, any other failure to onError.
 */
public class TokenLogin implements PlatformLogin {

    @Override
    public void login(Activity activity, String userId, Map<String, String> tokenLoginInfo, boolean flag, LoginCallback callback) {
        Map<String, String> params = new HashMap<>();
        if (tokenLoginInfo != null) {
            params.putAll(tokenLoginInfo);
        }
        if (userId != null && !userId.isEmpty()) {
            params.put("userId", userId);
        }
        ((AccountApi) ServiceLocator.get(1559932927)).loginWithToken(params)
                .map(new ResponseMapper<LoginResponse>())
                .subscribeOn(AppSchedulers.BACKGROUND).observeOn(AppSchedulers.MAIN)
                .subscribe(response -> {
                    LoginClient.applyLoginResponse(response);
                    callback.onSuccess(response);
                }, error -> {
                    if (error instanceof KwaiException) {
                        callback.onFailure(((KwaiException) error).mErrorCode, ((KwaiException) error).mErrorMessage);
                    } else {
                        callback.onError(error);
                    }
                });
    }
}
