/*
 * Sends the trimmed comment through the dialog callback, hides the keyboard, clears both the input
 * and the saved draft, then dismisses the dialog.
 */
package app.comment;

import android.view.View;

/**
 * Click listener that sends the trimmed input, clears the draft and dismisses the dialog.
 */
public final class SendClickListener implements View.OnClickListener {

    public final com.velbeno.gifshow.valmedex.feed.comment.CommentDialog dialog;

    public SendClickListener(com.velbeno.gifshow.valmedex.feed.comment.CommentDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        com.velbeno.gifshow.valmedex.feed.comment.CommentDialog d = dialog;
        // The text must be read and sent before the input is cleared below; clearing first would
        // send an empty string.
        d.callback.onSend(d.inputView.getText().toString().trim());
        d.inputMethodManager.showSoftInput(d.inputView, 2);
        d.inputMethodManager.hideSoftInputFromWindow(d.inputView.getWindowToken(), 0);
        d.inputView.setText("");
        d.callback.onDraftUpdate("");
        d.dismiss();
    }
}
