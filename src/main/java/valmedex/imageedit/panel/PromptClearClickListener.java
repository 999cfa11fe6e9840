/*
 * Empties the submit component's prompt EditText on click, unless a patch under key "1" handles
 * the click first.
 */
package valmedex.imageedit.panel;

import android.view.View;
import android.widget.EditText;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.create.imageedit.component.ValmeDexImageEditSubmitComponent;

import kotlin.jvm.internal.Intrinsics;

public final class PromptClearClickListener implements View.OnClickListener {
    public final ValmeDexImageEditSubmitComponent holder;

    public PromptClearClickListener(ValmeDexImageEditSubmitComponent valmeDexImageEditSubmitComponent) {
        this.holder = valmeDexImageEditSubmitComponent;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        if (PatchProxy.applyVoidOneRefs(view, this, PromptClearClickListener.class, "1")) {
            return;
        }
        EditText editText = this.holder.tvPrompt;
        if (editText == null) {
            // Throws if tvPrompt was never bound, so the null assigned after it is never used.
            Intrinsics.throwUninitializedPropertyAccessException("tvPrompt");
            editText = null;
        }
        // Clearing the Editable in place fires the field's text watchers, so watchers attached to
        // it update as well.
        editText.getText().clear();
    }
}
