/*
 * Listens to the fragment's page list only between bind and unbind, and turns each first-page load
 * result into a stage mark on the fragment.
 */
package recycler;

import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.page.cost.RecyclerFragmentWithStageTrace;

import paging.PageList;
import paging.PageListObserver;

/**
 * Traces the page's load stages while bound: the first page that arrives and each reload after
 * it are marked on the fragment.
 */
public class FragmentPresenter extends PresenterV2 {
    private final RecyclerFragmentWithStageTrace<?> fragment;
    private PageList<?, ?> pageList;

    private final PageListObserver observer = new PageListObserver() {
        @Override
        public void onFinishLoading(boolean firstPage, boolean fromCache) {
            if (firstPage) {
                // The stage name depends on whether firstPage was marked before: the first load to
                // finish records "firstPage", and every later first-page load, such as a pull
                // refresh, records "reload".
                fragment.markStage(fragment.getStageTime("firstPage") == null ? "firstPage" : "reload");
            }
        }
    };

    public FragmentPresenter(RecyclerFragmentWithStageTrace<?> fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onBind() {
        pageList = fragment.getPageList();
        if (pageList != null) {
            pageList.registerObserver(observer);
        }
    }

    @Override
    public void onUnbind() {
        if (pageList != null) {
            // Unregistering from the kept list undoes the registration made in onBind.
            pageList.unregisterObserver(observer);
            pageList = null;
        }
    }
}
