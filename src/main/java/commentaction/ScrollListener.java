package commentaction;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velbeno.gifshow.valmedex.feed.comment.presenter.ValmedexCommentDisplayPresenter;

import valmedex.model.CommentInfo;

/**
 * The comment list's paging: once the list can scroll no further down, the next page of top-level
 * comments is asked for (one request at a time, with the first page's query time).
 */
public final class ScrollListener extends RecyclerView.OnScrollListener {
    public final ValmedexCommentDisplayPresenter presenter;

    public ScrollListener(ValmedexCommentDisplayPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        if (presenter.loadingMore || presenter.getItems().isEmpty() || recyclerView.canScrollVertically(1)) {
            return;
        }
        presenter.setLoadingMore(true);
        presenter.pageNo++;
        presenter.fetchComments(CommentInfo.Companion.getFirstLevel(), presenter.pageNo, "0",
                String.valueOf(presenter.firstQueryTimestamp));
    }
}
