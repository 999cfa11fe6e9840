/*
 * Reacts to the selected page index. The presenter whose position matches publishes a weak
 * reference to its media view for the transition and tells the host. Every other presenter handles
 * being unselected.
 */
package app.mediapreview;

import com.kwai.widget.customer.mediapreview.PreviewPagePresenter;

import java.lang.ref.WeakReference;

import io.reactivex.functions.Consumer;

public final class PreviewIndexConsumer implements Consumer {
    public final PreviewPagePresenter presenter;

    @Override
    public final void accept(Object obj) {
        PreviewPagePresenter presenter = this.presenter;
        Integer num = (Integer) obj;
        if (num.intValue() == presenter.position) {
            // A WeakReference does not keep the view alive for whoever receives it after the page
            // goes away.
            presenter.transitionViewSubject.onNext(new WeakReference(presenter.mediaView));
            presenter.host.onPageSelected(num);
            return;
        }
        presenter.onPageUnselected();
    }

    public PreviewIndexConsumer(PreviewPagePresenter presenter) {
        this.presenter = presenter;
    }
}
