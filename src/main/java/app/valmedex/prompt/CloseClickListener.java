/*
 * Closes a PromptEditorPopup on click by moving its lifecycle to ON_DESTROY, dismissing the
 * window, then destroying its components through the ComponentManager.
 */
package app.valmedex.prompt;

import android.view.View;

import androidx.lifecycle.Lifecycle;

import com.kwai.robust.PatchProxy;

public final class CloseClickListener implements View.OnClickListener {
    public final PromptEditorPopup popup;

    @Override
    public final void onClick(View view) {

        if (!PatchProxy.applyVoidOneRefs(view, this, CloseClickListener.class, "1")) {
            PromptEditorPopup owner = this.popup;
            if (!PatchProxy.applyVoid(owner, PromptEditorPopup.class, "3")) {
                // Destroying the lifecycle first also removes LiveData observers bound to it, such
                // as the popup's dismiss observer.
                owner.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
                owner.popupWindow.dismiss();
                owner.helper.destroyAll();
            }
        }
    }

    public CloseClickListener(PromptEditorPopup promptEditorPopup) {
        this.popup = promptEditorPopup;
    }
}
