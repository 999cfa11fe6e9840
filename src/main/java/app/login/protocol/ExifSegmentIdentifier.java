/*
 * Treats each emission of the injected protocol-bubble subject as a click on the agreement,
 * calling onProtocolClick whatever Boolean it carries.
 */
package app.login.protocol;

import io.reactivex.functions.Consumer;

public final class ExifSegmentIdentifier implements Consumer {
    public final BaseProtocolPresenter presenter;

    public ExifSegmentIdentifier(BaseProtocolPresenter baseProtocolPresenter) {
        this.presenter = baseProtocolPresenter;
    }

    @Override
    public final void accept(Object obj) {
        BaseProtocolPresenter baseProtocolPresenter = this.presenter;
        Boolean value = (Boolean) obj;
        baseProtocolPresenter.onProtocolClick();
    }
}
