/*
 * Empties a given EditText on click by clearing its Editable in place; attached TextWatchers are
 * notified, so the prompt counter is refreshed.
 */
package app.valmedex.prompt;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import com.kwai.robust.PatchProxy;

public final class ClearClickListener implements View.OnClickListener {
    public final EditText editText;

    @Override
    public final void onClick(View view) {
        // The body runs only when the PatchProxy check returns false.
        if (!PatchProxy.applyVoidOneRefs(view, this, ClearClickListener.class, "1")) {
            Editable etPrompt = this.editText.getText();
            etPrompt.clear();
        }
    }

    public ClearClickListener(EditText etPrompt) {
        this.editText = etPrompt;
    }
}
