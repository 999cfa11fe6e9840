/*
 * Click listener that only dismisses its CommentOptionDialog; unlike DismissClickListener, it
 * never runs the dialog's confirmListener.
 */
package commentdialog;

import android.view.View;

/** The option dialog's cancel: closes it. */
public final class CancelClickListener implements View.OnClickListener {
    public final CommentOptionDialog dialog;

    public CancelClickListener(CommentOptionDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
