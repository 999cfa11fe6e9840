/*
 * Tip click handler given to showProtocolText. It toggles the agreement only when both
 * getSelectionStart and getSelectionEnd are -1, so any selection leaves the state unchanged. The
 * clicked view must be a TextView, or the cast fails.
 */
package app.login.protocol;

import android.view.View;
import android.widget.TextView;

import java.util.Objects;

public final class SelectionFreeClickListener implements View.OnClickListener {
    public final BaseProtocolPresenter presenter;

    public SelectionFreeClickListener(BaseProtocolPresenter baseProtocolPresenter) {
        this.presenter = baseProtocolPresenter;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        BaseProtocolPresenter baseProtocolPresenter = this.presenter;
        Objects.requireNonNull(baseProtocolPresenter);
        TextView textView = (TextView) view;
        // Ignore clicks that come from selecting text in the tip
        if (textView.getSelectionStart() != -1 || textView.getSelectionEnd() != -1) {
            return;
        }
        baseProtocolPresenter.onProtocolClick();
    }
}
