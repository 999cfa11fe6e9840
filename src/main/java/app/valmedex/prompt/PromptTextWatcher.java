/*
 * Keeps a prompt EditText within the model's maxLength: on each change it truncates overlong text,
 * refreshes the "n / max" counter and copies the text into the model's prompt.
 */
package app.valmedex.prompt;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.kwai.robust.PatchProxy;

public final class PromptTextWatcher implements TextWatcher {
    public final EditText editText;
    public final PromptEditorPopup owner;
    public final TextView countView;

    public PromptTextWatcher(EditText etPrompt, PromptEditorPopup owner, TextView promptContentCount) {
        this.editText = etPrompt;
        this.owner = owner;
        this.countView = promptContentCount;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The body runs when PatchProxy does not support this class, or when the patch check
        // returns false.
        if (!PatchProxy.isSupport(PromptTextWatcher.class) || !PatchProxy.applyVoidFourRefs(s, start, before, count, this, PromptTextWatcher.class, "1")) {
            int len = this.editText.getText().length();
            // Truncate input that exceeds the maximum prompt length.
            if (len > owner.getModel().getMaxLength()) {
                // This setText re-enters onTextChanged, and the nested call sees a length within
                // the limit; e.g. pasting up to 503 characters with max 500 keeps the first 500,
                // moves the cursor to the end and shows "500 / 500".
                editText.setText(editText.getText().toString().subSequence(0, owner.getModel().getMaxLength()));
                editText.setSelection(editText.getText().length());
                len = owner.getModel().getMaxLength();
            }

            countView.setText(len + " / " + owner.getModel().getMaxLength());
            owner.getModel().setPrompt(editText.getText().toString());
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }
}
