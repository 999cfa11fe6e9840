package app.push2;

import android.app.Application;

import com.kwai.alipush.PushSetType;

import ph2.g_2;

import app.context.AppContextHolder;
import auth.AuthorizationResult;

/**
 * Reports the authorization status for every result. Push is initialised only when the result is
 * granted.
 */
public final class GrantAuthorizationConsumer<T> implements g_2 {
    public static final GrantAuthorizationConsumer instance = new GrantAuthorizationConsumer<>();

    @Override
    public final void accept(Object o) {
        AuthorizationResult authorizationResult = (AuthorizationResult) o;
        AliyunPushManager aliyunPushManager = AliyunPushManager.INSTANCE;
        aliyunPushManager.reportPushStatus(PushSetType.GRANT_AUTHORIZATION);
        if (authorizationResult.granted) {
            Application application = AppContextHolder.APP;
            aliyunPushManager.init(application);
        }
    }
}
