/*
 * Click handler that, unless PatchProxy handles the click, sends the shared IdleAction intent to
 * the held view model, ignoring which view was clicked.
 */
package valmedex.omni.editor;

import android.view.View;

import com.kwai.robust.PatchProxy;

public final class PresenterClickListener implements View.OnClickListener {
    public final OmniEditInputViewModel presenter;

    public PresenterClickListener(OmniEditInputViewModel omniEditInputViewModel) {
        this.presenter = omniEditInputViewModel;
    }

    @Override
    public final void onClick(View view) {
        if (!PatchProxy.applyVoidOneRefs(view, this, PresenterClickListener.class, "1")) {
            this.presenter.dispatchIntent(OmniEditAction.IdleAction.INSTANCE);
        }
    }
}
