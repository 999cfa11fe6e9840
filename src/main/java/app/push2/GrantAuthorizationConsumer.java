/*
 * Shared RxJava consumer for an AuthorizationResult: it reports PushSetType.GRANT_AUTHORIZATION
 * for every result, then initializes AliyunPushManager with the application only when access was
 * granted.
 */
package app.push2;

import android.app.Application;

import com.kwai.alipush.PushSetType;

import io.reactivex.functions.Consumer;

import app.context.AppContextHolder;
import auth.AuthorizationResult;

public final class GrantAuthorizationConsumer<T> implements Consumer {
    public static final GrantAuthorizationConsumer instance = new GrantAuthorizationConsumer<>();

    @Override
    public final void accept(Object o) {
        AuthorizationResult authorizationResult = (AuthorizationResult) o;
        AliyunPushManager aliyunPushManager = AliyunPushManager.INSTANCE;
        aliyunPushManager.reportPushStatus(PushSetType.GRANT_AUTHORIZATION);
        // A denied result is still reported above, but init is skipped.
        if (authorizationResult.granted) {
            Application application = AppContextHolder.APP;
            aliyunPushManager.init(application);
        }
    }
}
