package commentaction;

import android.view.View;

import com.velbeno.gifshow.valmedex.feed.comment.presenter.ValmedexCommentDisplayPresenter;

/** The comment panel's network error retry: loads the first page again. */
public final class RetryClickListener implements View.OnClickListener {
    public final ValmedexCommentDisplayPresenter presenter;

    public RetryClickListener(ValmedexCommentDisplayPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View view) {
        presenter.loadFirstPage();
    }
}
