/*
 * Makes the protocol presenter reload on every event, whatever the Boolean value, unless the patch
 * check intercepts the call.
 */
package app.login.phone;

import com.kwai.robust.PatchProxy;

import io.reactivex.functions.Consumer;

public final class ProtocolResumeConsumer<T> implements Consumer<Boolean> {
    public final LoginProtocolPresenter page;

    public ProtocolResumeConsumer(LoginProtocolPresenter loginProtocolPresenter) {
        this.page = loginProtocolPresenter;
    }

    public final void accept(Boolean bool) {
        if (!PatchProxy.applyVoidOneRefs(bool, this, ProtocolResumeConsumer.class, "1")) {
            this.page.reload();
        }
    }
}
