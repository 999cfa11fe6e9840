/*
 * Click listener that sends a ClickEvent(false, 1, null) intent to its tab model, unless a patch
 * proxy handles the click.
 */
package app.cyvadex;

import android.view.View;

import app.valmedex.event.ClickEvent;

import com.kwai.robust.PatchProxy;

public final class ClickHandler implements View.OnClickListener {
    public final BottomTabComponent.TabModel listener;

    @Override
    public final void onClick(View view) {
        // The body runs only when the proxy call returns false, meaning no patch took over.
        if (!PatchProxy.applyVoidOneRefs(view, this, ClickHandler.class, "1")) {
            this.listener.dispatchIntent(new ClickEvent(false, 1, null));
        }
    }

    public ClickHandler(BottomTabComponent.TabModel listener) {
        this.listener = listener;
    }
}
