/*
 * Shared RxJava consumer for a ReloadEvent: asks the cloud push service to unbind the account,
 * reports PushSetType.LOG_OUT and logs under the manager's tag.
 */
package app.push2;

import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.kwai.alipush.PushSetType;
import com.velbeno.utility.KLogger;

import io.reactivex.functions.Consumer;
import user.session.ReloadEvent;

public final class UnbindAccountConsumer<T> implements Consumer {
    public static final UnbindAccountConsumer instance = new UnbindAccountConsumer<>();

    @Override
    public final void accept(Object o) {
        String tag;
        ReloadEvent reloadEvent = (ReloadEvent) o;
        AliyunPushManager aliyunPushManager = AliyunPushManager.INSTANCE;
        // The outcome arrives in UnbindCallback, which only logs it; the LOG_OUT report below does
        // not depend on it.
        PushServiceFactory.getCloudPushService().unbindAccount(new UnbindCallback());
        aliyunPushManager.reportPushStatus(PushSetType.LOG_OUT);
        tag = aliyunPushManager.getTag();
        KLogger.f(tag, "unBindAccount");
    }
}
