package app.login;

import android.content.Context;

import app.callback8.StringCallback;

/**
 * The operators' one-key login SDKs behind one plugin (ServiceLocator id 1319177205): type 2 is
 * China Unicom, type 3 China Telecom.
 */
public interface LoginPlugin {
    void initSdk(Context context, int operatorType, String appId, String appSecret);

    void telecomPreLogin(Context context, int timeout, StringCallback callback);

    void unicomGetToken(Context context, int timeout, StringCallback callback);

    boolean isAvailable();
}
