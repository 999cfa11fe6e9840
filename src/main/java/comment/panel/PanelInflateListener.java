/*
 * Passes the view produced by a ViewStub inflation to onNext on the host fragment's
 * inflatedViewSubject, so anything subscribed to that subject receives the inflated view.
 */
package comment.panel;

import android.view.View;
import android.view.ViewStub;

import com.kwai.component.tabs.panel.TabsPanelHostFragment;

public final class PanelInflateListener implements ViewStub.OnInflateListener {
    public final TabsPanelHostFragment host;

    public PanelInflateListener(TabsPanelHostFragment tabsPanelHostFragment) {
        this.host = tabsPanelHostFragment;
    }

    @Override
    public final void onInflate(ViewStub viewStub, View view) {
        host.inflatedViewSubject.onNext(view);
    }
}
