/*
 * RxJava consumer for throttled taps on the first avatar; each tap, whatever value it emits,
 * highlights the first account through highlightAccount(true).
 */
package app.login.multiuser;

import io.reactivex.functions.Consumer;

public final class SelectFirstConsumer implements Consumer {
    public final MultiLoginAccountSelectPresenter presenter;

    @Override // functions.Consumer
    public final void accept(Object obj) {
        this.presenter.highlightAccount(true);
    }

    public SelectFirstConsumer(MultiLoginAccountSelectPresenter presenter) {
        this.presenter = presenter;
    }
}
