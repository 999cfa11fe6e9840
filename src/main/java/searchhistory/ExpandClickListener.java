package searchhistory;

import android.view.View;
import android.widget.ImageView;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.search.history.SearchKeywordView;

public final class ExpandClickListener implements View.OnClickListener {
    public final SearchKeywordView keywordView;
    public final ImageView arrowView;

    @Override
    public final void onClick(View view) {
        if (PatchProxy.applyVoidOneRefs(view, this, ExpandClickListener.class, "1")) {
            return;
        }
        SearchKeywordView keywordView = this.keywordView;
        ImageView arrowView = this.arrowView;
        // The flag changes before children are removed and laid out again, so layoutKeywords runs
        // in the expanded state.
        keywordView.expanded = true;
        keywordView.removeAllViews();
        keywordView.layoutKeywords();
        arrowView.requestLayout();
        // The listener is optional and hears of the expansion only after the re-layout.
        SearchKeywordListener mlistener = keywordView.getMlistener();
        if (mlistener != null) {
            mlistener.onExpanded();
        }
    }

    public ExpandClickListener(SearchKeywordView searchKeywordView, ImageView imageView) {
        this.keywordView = searchKeywordView;
        this.arrowView = imageView;
    }
}
