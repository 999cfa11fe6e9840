package commentdialog;

import android.view.View;

/** The option dialog's action: closes the dialog, then runs what the caller set for it. */
public final class DismissClickListener implements View.OnClickListener {
    public final CommentOptionDialog dialog;

    public DismissClickListener(CommentOptionDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        if (dialog.confirmListener != null) {
            dialog.confirmListener.onClick(view);
        }
    }
}
