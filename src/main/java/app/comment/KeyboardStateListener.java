/*
 * Reacts to keyboard state changes of the comment input; only state -2 is handled.
 */
package app.comment;

import com.velbeno.gifshow.valmedex.feed.comment.ValmedexKeyboardLayout;

import java.util.Objects;

/**
 * Keyboard state listener. Saves the draft and dismisses the dialog on state -2.
 */
public final class KeyboardStateListener
        implements ValmedexKeyboardLayout.OnKeyboardChangeListener {

    public final com.velbeno.gifshow.valmedex.feed.comment.CommentDialog dialog;

    public KeyboardStateListener(com.velbeno.gifshow.valmedex.feed.comment.CommentDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onKeyboardHidden(int i) {
        com.velbeno.gifshow.valmedex.feed.comment.CommentDialog d = dialog;
        Objects.requireNonNull(d);
        // On -2 the trimmed input is saved as the draft before the dialog is closed. Dismiss is
        // skipped when the dialog is no longer showing, and other states are ignored.
        if (i == -2) {
            d.callback.onDraftUpdate(d.inputView.getText().toString().trim());
            if (d.isShowing()) {
                d.dismiss();
            }
        }
    }
}
