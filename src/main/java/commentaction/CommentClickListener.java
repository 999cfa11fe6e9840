package commentaction;

import android.view.View;

import com.velbeno.gifshow.valmedex.feed.comment.presenter.ValmedexCommentDisplayPresenter;

import valmedex.model.CommentInfo;

/** The comment panel's bottom input: opens the input for a new top-level comment (parent "0"). */
public final class CommentClickListener implements View.OnClickListener {
    public final ValmedexCommentDisplayPresenter presenter;

    public CommentClickListener(ValmedexCommentDisplayPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View view) {
        presenter.showReplyDialog(CommentInfo.Companion.getFirstLevel(), 0, "0", "");
    }
}
