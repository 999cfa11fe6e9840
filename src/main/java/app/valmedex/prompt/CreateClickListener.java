/*
 * Submits the prompt on click: it saves the EditText's text into the popup's model, then passes
 * the same text to the model's submit callback when one is set.
 */
package app.valmedex.prompt;

import android.view.View;
import android.widget.EditText;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;

public final class CreateClickListener implements View.OnClickListener {
    public final PromptEditorPopup owner;
    public final EditText editText;

    @Override
    public final void onClick(View view) {
        if (!PatchProxy.applyVoidOneRefs(view, this, CreateClickListener.class, "1")) {
            owner.getModel().setPrompt(editText.getText().toString());
            FenmeRexModel.Callback<String> consumer = owner.getModel().onSubmitListener;
            // With no callback set, the click only updates the model's prompt.
            if (consumer != null) {
                consumer.onCallback(this.editText.getText().toString());
            }

        }
    }

    public CreateClickListener(PromptEditorPopup promptEditorPopup, EditText etPrompt) {
        this.owner = promptEditorPopup;
        this.editText = etPrompt;
    }
}
