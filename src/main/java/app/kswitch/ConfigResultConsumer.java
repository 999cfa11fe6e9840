/*
 * Success handler for the switch config request: wraps the parsed config with the user id and
 * request type captured at send time and dispatches it.
 */
package app.kswitch;

import switchapi.SwitchConfigDispatcher;

import kotlin.jvm.internal.Intrinsics;

public final class ConfigResultConsumer<T> implements io.reactivex.functions.Consumer {

    public final String userId;

    public ConfigResultConsumer(String userId, int requestType) {
        this.userId = userId;
        this.requestType = requestType;
    }

    public final int requestType;

    @Override
    public void accept(Object o) {
        SwitchConfigPojo switchConfigPojo = (SwitchConfigPojo) o;
        SwitchConfigDispatcher switchConfigDispatcher = SwitchConfigDispatcher.INSTANCE;
        String id = this.userId;
        // A null id throws here, so nothing is dispatched for it.
        Intrinsics.checkNotNull(id);
        switchConfigDispatcher.dispatch(new SwitchResponseHandler(id, this.requestType, switchConfigPojo));
    }
}
