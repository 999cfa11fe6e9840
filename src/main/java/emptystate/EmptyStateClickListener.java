/*
 * Click listener that forwards each click to the empty-state view's action, handing it the clicked
 * view's context.
 */
package emptystate;

import android.view.View;

import com.kwai.library.widget.emptyview.KwaiEmptyStateView;

public final class EmptyStateClickListener implements View.OnClickListener {
    public final KwaiEmptyStateView emptyStateView;

    public EmptyStateClickListener(KwaiEmptyStateView kwaiEmptyStateView) {
        this.emptyStateView = kwaiEmptyStateView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The action is read from the view on every click, not captured when the listener is
        // built.
        this.emptyStateView.action.perform(view.getContext());
    }
}
