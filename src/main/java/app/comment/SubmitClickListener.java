/*
 * Keeps the trimmed input as the draft, hides the keyboard and dismisses the dialog. Unlike the
 * send path, nothing is sent and the input text is left in place.
 */
package app.comment;

import android.view.View;

/**
 * Click listener that keeps the trimmed input as draft and dismisses the dialog.
 */
public final class SubmitClickListener implements View.OnClickListener {

    public final com.velbeno.gifshow.valmedex.feed.comment.CommentDialog dialog;

    public SubmitClickListener(com.velbeno.gifshow.valmedex.feed.comment.CommentDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        com.velbeno.gifshow.valmedex.feed.comment.CommentDialog d = dialog;
        // An input of only spaces is saved as an empty draft.
        d.callback.onDraftUpdate(d.inputView.getText().toString().trim());
        d.inputMethodManager.showSoftInput(d.inputView, 2);
        d.inputMethodManager.hideSoftInputFromWindow(d.inputView.getWindowToken(), 0);
        d.dismiss();
    }
}
