/*
 * Redraws a ZenreVelPresenter's checkbox on each emission of its page-resume subject; true and
 * false both lead to the same redraw.
 */
package app.login.protocol;

import io.reactivex.functions.Consumer;

public final class DeleteConfirmListener implements Consumer {
    public final ZenreVelPresenter presenter;

    public DeleteConfirmListener(ZenreVelPresenter zenreVelPresenter) {
        this.presenter = zenreVelPresenter;
    }

    @Override
    public final void accept(Object obj) {
        ZenreVelPresenter zenreVelPresenter = this.presenter;
        Boolean value = (Boolean) obj;
        zenreVelPresenter.updateView();
    }
}
