/*
 * Click listener that, unless the PatchProxy hook consumes the click, sends the owner's model an
 * AudioAction.VoiceSelectedAction built from null, false and null.
 */
package app.valmedex.zenrevel2;

import android.view.View;

import com.kwai.robust.PatchProxy;

public final class ActionClickListener implements View.OnClickListener {
    public final SelectAllTimbreComponent owner;

    public ActionClickListener(SelectAllTimbreComponent owner) {
        this.owner = owner;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // A true result means the hook handled the click, so no action is dispatched to the model.
        if (PatchProxy.applyVoidOneRefs(view, this, ActionClickListener.class, "1")) {
            return;
        }
        ((SelectAllTimbreComponent.SelectAllTimbreModel) this.owner.getModel()).dispatchIntent(new AudioAction.VoiceSelectedAction(null, false, null));
    }
}
