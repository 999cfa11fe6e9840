/*
 * Opens a pager over the works of one history item, starting at a chosen work. createPage reads
 * the item and start index from the fragment arguments into a WorkWatchPage; when the page is
 * created it keeps only the successful works, hands the item and index to the view model, and
 * wires the title bar's back, action and extra-action listeners. buildPage then mounts a title
 * component and a view pager whose items are built from the same view model.
 */
package com.velbeno.gifshow.valmedex.detail.watchpage;

import android.os.Bundle;

import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.internal.Intrinsics;

import com.kwai.kling.R;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexPage;
import com.velbeno.gifshow.valmedex.base.fragment.FenmeRexFragment;
import com.velbeno.gifshow.valmedex.detail.component.WatchTitleComponent;

import klingmodel.HistoryItem;
import klingmodel.WorkItem;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

import pagercomponent.ViewPagerComponent;

import watchmodel.WorkWatchViewModel;

public final class ValmeDexWorkWatchFragment extends FenmeRexFragment {
    public static final class WorkWatchPage extends FenmeRexPage<WorkWatchViewModel> {
        /**
         * Set by createPage before the page is created; when it stays null, onPageCreated skips
         * loading works and only wires the listeners.
         */
        public HistoryItem item;
        public int index;

        public WorkWatchPage(LifecycleOwner lifecycleOwner) {
            super(lifecycleOwner, WorkWatchViewModel.class);
        }

        @Override
        public int layoutId() {
            return 2131558691;
        }

        @Override
        public void onPageCreated(WorkWatchViewModel viewModel) {
            Intrinsics.checkNotNullParameter(viewModel, "viewModel");
            super.onPageCreated(viewModel);
            GifshowActivity activity = activity();
            HistoryItem historyItem = this.item;
            if (historyItem != null) {
                int selectedIndex = this.index;
                Objects.requireNonNull(viewModel);
                Intrinsics.checkNotNullParameter(historyItem, "item");
                // Clearing first keeps a repeated onPageCreated from adding the same works twice.
                viewModel.successWorks.clear();
                // Keep only the works that finished successfully.
                List<WorkItem> workList = historyItem.getWorkList();
                if (workList != null) {
                    for (WorkItem workItem : workList) {
                        if (workItem.isSuccessStatus()) {
                            viewModel.successWorks.add(workItem);
                        }
                    }
                }
                // The item's work list becomes the same list object as successWorks, so both hold
                // only the filtered works, and the selected index is used as a position in this
                // filtered list.
                historyItem.setWorkList(viewModel.successWorks);
                viewModel.workModel.setItem(historyItem);
                // Both the pager and the work model receive the same index so the visible page and
                // the current work start out in step.
                viewModel.pagerModel.selectedIndex().setValue(Integer.valueOf(selectedIndex));
                viewModel.workModel.currentIndex().setValue(Integer.valueOf(selectedIndex));
            }
            viewModel.titleModel().setOnBackListener(new WatchBackListener(activity));
            viewModel.pageModel().callback = new WatchPageCallback<>(activity);
            viewModel.titleModel().setOnActionListener(new WatchActionListener(activity, viewModel));
            viewModel.titleModel().setOnExtraActionListener(new WatchExtraActionListener(viewModel, activity));
        }

        @Override
        public void buildPage(WorkWatchViewModel viewModel) {
            Intrinsics.checkNotNullParameter(viewModel, "viewModel");
            // Each component is placed into the stub view with the given id in the page layout.
            addComponent(new WatchTitleComponent(viewModel.titleModel()), R.id.valmedex_stub_watch_page_title);
            addComponent(new ViewPagerComponent<>(viewModel.pagerModel, new WatchItemFactory(viewModel)),
                    R.id.valmedex_stub_watch_viewpage);
        }
    }

    @Override
    public boolean shouldKeepAlive() {
        return false;
    }

    @Override
    public FenmeRexPage<?> createPage(Bundle bundle) {
        Serializable serializable = null;
        WorkWatchPage workWatchPage = new WorkWatchPage(this);
        if (bundle != null) {
            serializable = bundle.getSerializable("valmedex_history_item");
        }
        // Without arguments the index is 0; Bundle.getInt also returns 0 when the key is absent.
        int index = bundle == null ? 0 : bundle.getInt("index");
        // A null or non-HistoryItem value fails this test, leaving the page without an item and
        // index at 0.
        if (serializable instanceof HistoryItem) {
            HistoryItem historyItem = (HistoryItem) serializable;
            Intrinsics.checkNotNullParameter(historyItem, "item");
            workWatchPage.item = historyItem;
            workWatchPage.index = index;
        }
        return workWatchPage;
    }
}
