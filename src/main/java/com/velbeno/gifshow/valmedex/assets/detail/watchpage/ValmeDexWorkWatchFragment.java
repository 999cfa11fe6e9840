/*
 * Opens a full-screen watch page for one history entry. createPage reads the entry and a start
 * index from the argument bundle into a WatchPage. When the page is created, it keeps only the
 * entry's successful works in the shared WatchViewModel, hands the entry to the detail model and
 * selects the index in both the pager and detail models. It then wires the title and content hooks
 * to the activity. buildPage places the title and a ViewPager2 component into their stubs.
 */
package com.velbeno.gifshow.valmedex.assets.detail.watchpage;

import kotlin.jvm.internal.Intrinsics;

import valmedex.model.WorkHistoryItem;

import android.os.Bundle;

import androidx.lifecycle.LifecycleOwner;

import com.kwai.kling.R;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.valmedex.assets.detail.component.WatchPageTitle;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexPage;
import com.velbeno.gifshow.valmedex.base.fragment.FenmeRexFragment;
import com.velbeno.gifshow.valmedex.model.ValmeDexWorkItem;

import valmedex.base.viewpage2.ValmeDexViewPage2Component;

import watch.WatchViewModel;

/**
 * Full-screen player for the works of one history entry. It leaves back to its activity, and its
 * page is built from the fragment's argument bundle.
 */
public final class ValmeDexWorkWatchFragment extends FenmeRexFragment {

    // Back is not taken here: the activity handles it (the fragment base's back hook).
    @Override
    public boolean handleBackPressed() {
        return false;
    }

    /**
     * A null bundle, or one without a WorkHistoryItem under the key, leaves item null and index 0.
     * The page then skips the data setup in onPageCreated but still wires its hooks. A missing
     * "index" also reads as 0, since Bundle.getInt defaults to 0.
     */
    @Override
    public FenmeRexPage<?> createPage(Bundle bundle) {
        WatchPage page = new WatchPage(this);
        WorkHistoryItem item = null;
        int index = 0;
        if (bundle != null) {
            Object obj = bundle.getSerializable("valmedex_history_item");
            item = obj instanceof WorkHistoryItem ? (WorkHistoryItem)obj : null;
            index = bundle.getInt("index");
        }
        if (item instanceof WorkHistoryItem) {
            page.item = item;
            page.index = index;
        }
        return page;
    }

    /**
     * item and index are read only in onPageCreated, so values written after it has run do not
     * reach the view model.
     */
    public static final class WatchPage extends FenmeRexPage<WatchViewModel> {

        public WorkHistoryItem item;
        public int index;

        public WatchPage(LifecycleOwner lifecycleOwner) {
            super(lifecycleOwner, WatchViewModel.class);
            Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
        }

        @Override // com.velbeno.gifshow.valmedex.base.component.FenmeRexPage
        public int layoutId() {
            return 2131558769;
        }


        @Override
        public void onPageCreated(WatchViewModel viewModel) {
            Intrinsics.checkNotNullParameter(viewModel, "viewModel");
            super.onPageCreated(viewModel);
            GifshowActivity activity = activity();
            WorkHistoryItem item = this.item;
            if (item != null) {
                int index = this.index;
                // Only the works that finished successfully are shown
                viewModel.successWorks.clear();
                // successWorks was cleared just above, so a second run does not append to works
                // left from an earlier one; a null work list leaves it empty.
                Iterable<ValmeDexWorkItem> workList = item.getWorkList();
                if (workList != null) {
                    for (ValmeDexWorkItem work : workList) {
                        if (work.isSuccessStatus()) {
                            viewModel.successWorks.add(work);
                        }
                    }
                }
                // The entry's own list is replaced by the filtered one. Works [success, failed,
                // success] leave two works, and index is passed on as given, not remapped to the
                // shorter list.
                item.setWorkList(viewModel.successWorks);
                viewModel.detailModel.setHistoryItem(item);
                // The pager and the detail model get the same index so both start on the same
                // work.
                viewModel.pagerModel.getSelectedIndex().setValue(index);
                viewModel.detailModel.getSelectedIndex().setValue(index);
            }
            // These hooks are set whether or not an entry was passed in.
            viewModel.getTitleModel().setCallback(new WatchPageCallback(activity));
            viewModel.getContentModel().presenter = new WatchPagePresenter<>(activity);
            viewModel.getTitleModel().setListener(new WatchPageListener(activity, viewModel));
            viewModel.getTitleModel().setAction(new WatchPageAction(viewModel, activity));
        }

        @Override
        public void buildPage(WatchViewModel viewModel) {
            Intrinsics.checkNotNullParameter(viewModel, "viewModel");
            addComponent(new WatchPageTitle(viewModel.getTitleModel()), R.id.valmedex_stub_watch_page_title);
            addComponent(new ValmeDexViewPage2Component<>(viewModel.pagerModel, new WatchPageComponent(viewModel)), R.id.valmedex_stub_watch_viewpage);
        }
    }
}
