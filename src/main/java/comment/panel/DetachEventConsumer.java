/*
 * Listens to fragment lifecycle events. Only on DETACH does it quietly dispose the presenter's
 * disposable and clear its callback; every other event is ignored.
 */
package comment.panel;

import app.exception.DisposableUtil;

import com.kwai.component.tabs.panel.TabsPanelPresenter;
import com.trello.rxlifecycle3.android.FragmentEvent;

import java.util.Objects;

import io.reactivex.functions.Consumer;

public final class DetachEventConsumer implements Consumer {
    public final TabsPanelPresenter presenter;

    public DetachEventConsumer(TabsPanelPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object value) {
        TabsPanelPresenter target = this.presenter;
        FragmentEvent event = (FragmentEvent)value;
        // A null presenter throws NullPointerException on every event, before the event type is
        // checked.
        Objects.requireNonNull(target);
        if (event == FragmentEvent.DETACH) {
            DisposableUtil.disposeQuietly(target.disposable);
            target.callback = null;
        }

    }
}
