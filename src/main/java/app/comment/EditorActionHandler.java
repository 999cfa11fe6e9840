/*
 * Handles IME editor actions of the comment input. The send action closes the dialog, while the
 * done action and action code 66 are reported as handled.
 */
package app.comment;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import java.util.Objects;

/**
 * Editor action handler of the input view. Switch on the editor action.
 */
public final class EditorActionHandler implements TextView.OnEditorActionListener {

    public final com.velbeno.gifshow.valmedex.feed.comment.CommentDialog dialog;

    public EditorActionHandler(com.velbeno.gifshow.valmedex.feed.comment.CommentDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        boolean result = false;
        com.velbeno.gifshow.valmedex.feed.comment.CommentDialog d = dialog;
        Objects.requireNonNull(d);
        // IME_ACTION_SEND dismisses without sending and returns false.
        if (actionId == EditorInfo.IME_ACTION_SEND) {
            d.dismiss();
        } else if (actionId == EditorInfo.IME_ACTION_DONE || actionId == 66) {
            // Returning true consumes the action; any action not matched here returns false.
            result = true;
        }
        return result;
    }
}
