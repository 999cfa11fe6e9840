package account;

import android.content.Context;
import android.content.Intent;

import io.reactivex.Observable;

import logincallback.LoginCallback;
import loginmodel.LoginResult;
import loginmodel.LoginTokenInfo;
import response.Response2;

/**
 * The account service the IOC table makes from login.AccountServiceImpl: the operator's
 * pre-filled phone number and access token, the trusted-device status and the app id.
 */
public interface AccountService {
    boolean isEnabled();

    Intent createLoginIntent(boolean isMultiScene);

    Observable<Response2<Object>> getTrustDeviceStatus();

    void requestValidPrePhoneNum(Context context, LoginCallback<LoginResult> callback);

    void requestAccessToken(Context context, LoginCallback<LoginTokenInfo> callback);

    void requestPrePhoneNum(Context context, LoginCallback<LoginResult> callback);

    String getAppId();

    String getPrePhone();
}
