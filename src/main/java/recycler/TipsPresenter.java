/*
 * The hint is a TextView added once when the view is bound. Its visibility is recomputed from the
 * page list's emptiness on each items-changed or error event received while bound.
 */
package recycler;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.kwai.kling.R;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.page.cost.RecyclerFragmentWithStageTrace;

import paging.PageList;
import paging.PageListObserver;

/**
 * Shows the page's empty hint over its list while bound: when a load ends or fails with the list
 * empty, and hides it once items come.
 */
public class TipsPresenter extends PresenterV2 {
    private TextView emptyHint;
    private PageList<?, ?> pageList;

    private final PageListObserver observer = new PageListObserver() {
        @Override
        public void onItemsChanged(boolean refreshed) {
            update();
        }

        @Override
        public void onError(boolean firstPage, Throwable error) {
            update();
        }
    };

    @Override
    public void doBindView(View rootView) {
        // Only a FrameLayout root gets the hint, centered over the list; for any other root
        // emptyHint stays null and update does nothing.
        if (rootView instanceof FrameLayout) {
            emptyHint = new TextView(rootView.getContext());
            emptyHint.setText(R.string.empty_list_hint);
            // It stays hidden until an event shows the list is empty; bind itself does not
            // recompute it.
            emptyHint.setVisibility(View.GONE);
            ((ViewGroup) rootView).addView(emptyHint, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
    }

    @Override
    public void onBind() {
        RecyclerFragmentWithStageTrace<?> fragment =
                (RecyclerFragmentWithStageTrace<?>) inject(RecyclerFragmentWithStageTrace.class);
        pageList = fragment.getPageList();
        if (pageList != null) {
            pageList.registerObserver(observer);
        }
    }

    @Override
    public void onUnbind() {
        if (pageList != null) {
            pageList.unregisterObserver(observer);
            pageList = null;
        }
    }

    private void update() {
        // Either may be null: the hint for a root that is not a FrameLayout, the list for a
        // presenter that is not bound.
        if (emptyHint != null && pageList != null) {
            // Only emptiness is checked, so an error on an empty list shows the hint just as an
            // empty result does.
            emptyHint.setVisibility(pageList.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }
}
