package app.comment;

import android.content.DialogInterface;
import android.view.KeyEvent;

import java.util.Objects;

/**
 * Dialog dismiss on KEYCODE_BACK.
 */
public final class BackKeyDismissListener implements DialogInterface.OnKeyListener {

    public final com.velbeno.gifshow.valmedex.feed.comment.CommentDialog dialog;

    public BackKeyDismissListener(com.velbeno.gifshow.valmedex.feed.comment.CommentDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
        com.velbeno.gifshow.valmedex.feed.comment.CommentDialog d = dialog;
        Objects.requireNonNull(d);
        // A held key's repeated events have a nonzero repeat count and do not dismiss again.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            d.dismiss();
        }
        // Returns false so the key event still reaches the dialog's default handling.
        return false;
    }
}
