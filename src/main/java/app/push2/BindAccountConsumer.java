/*
 * Shared RxJava consumer for an AccountHolder event: binds its account through AliyunPushManager,
 * reports PushSetType.LOGIN and logs the account under the manager's tag.
 */
package app.push2;

import com.kwai.alipush.PushSetType;
import com.velbeno.utility.KLogger;

import io.reactivex.functions.Consumer;
import user.session.AccountHolder;

public final class BindAccountConsumer<T> implements Consumer {
    public static final BindAccountConsumer instance = new BindAccountConsumer<>();

    @Override
    public final void accept(Object o) {
        String tag;
        // Any other event type fails here with ClassCastException.
        AccountHolder accountHolder = (AccountHolder) o;
        AliyunPushManager aliyunPushManager = AliyunPushManager.INSTANCE;
        aliyunPushManager.bindAccount2(accountHolder.getAccount());
        aliyunPushManager.reportPushStatus(PushSetType.LOGIN);
        tag = aliyunPushManager.getTag();
        KLogger.f(tag, "bindAccount：" + accountHolder.getAccount());
    }
}
