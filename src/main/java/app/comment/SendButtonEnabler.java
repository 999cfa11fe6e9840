/*
 * Keeps the send button enabled only while the comment input holds non-whitespace text.
 */
package app.comment;

import android.text.Editable;
import android.text.TextWatcher;

import com.kwai.robust.PatchProxy;

/**
 * Text watcher to toggle the enabled state of the send button.
 */
public class SendButtonEnabler implements TextWatcher {

    public final com.velbeno.gifshow.valmedex.feed.comment.CommentDialog dialog;

    public SendButtonEnabler(com.velbeno.gifshow.valmedex.feed.comment.CommentDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * Only the after-change hook does work; the other two hooks are empty.
     */
    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void afterTextChanged(Editable edit) {
        if (PatchProxy.applyVoidOneRefs(edit, this, SendButtonEnabler.class, "1")) {
            return;
        }

        com.velbeno.gifshow.valmedex.feed.comment.CommentDialog d = dialog;
        // The state is read from the dialog's input view, not from the Editable passed in. Because
        // the text is trimmed, an input of three spaces leaves the button disabled.
        boolean enabled = !d.inputView.getText().toString().trim().isEmpty();
        d.sendButton.setEnabled(enabled);
    }
}
