package com.velbeno.gifshow.valmedex.my.kmp.my;

import android.os.Bundle;

import androidx.lifecycle.MutableLiveData;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.assets.item.ValmeDexMyWorkListHeadComponent$SelectedType;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexPage;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexPageViewModel;
import com.velbeno.gifshow.valmedex.base.fragment.ValmeDexBaseFragment;
import com.velbeno.gifshow.valmedex.base.fragment.FenmeRexFragment;
import com.velbeno.gifshow.valmedex.base.recycleview.ValmeDexRecycleViewComponent;
import com.velbeno.gifshow.valmedex.base.recycleview.ValmeDexRecycleViewModel;
import com.velbeno.gifshow.valmedex.common.event.ValmeDexHistorySelectEvent;
import com.velbeno.gifshow.valmedex.model.ValmeDexSkitWorkMixData;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Published list page; onResume applies pending refresh flags from ValmeDexKvStore.
 */
public final class ValmeDexMyPublishedFragment_KMP extends FenmeRexFragment implements scroll.ScrollToTop {
    @Override
    public boolean isLazyLoad() {
        return false;
    }

    @Override
    @NotNull
    public FenmeRexPage<?> createPage(@Nullable Bundle bundle) {
        Object applyOneRefs = PatchProxy.applyOneRefs(bundle, this, ValmeDexMyPublishedFragment_KMP.class, "1");
        if (applyOneRefs != PatchProxyResult.class) {
            return (FenmeRexPage) applyOneRefs;
        }
        // PublishedPage is an inner class, so it is bound to this fragment instance.
        return new PublishedPage();
    }

    @Override
    public void onResume() {
        FenmeRexPage pageContent;
        mypage.MyPublishedPageViewModel pageViewModel;
        ValmeDexRecycleViewModel<ValmeDexSkitWorkMixData> recycleViewModel;
        FenmeRexPage pageContent2;
        FenmeRexModel.Event<Boolean> refreshEvent;
        if (PatchProxy.applyVoid(this, ValmeDexMyPublishedFragment_KMP.class, "2")) {
            return;
        }
        super.onResume();
        kvstore.ValmeDexKvStore kvStore = kvstore.ValmeDexKvStore.INSTANCE;
        // refresh_my_publish_page takes precedence over created_changed; each branch scrolls to
        // the top first and clears its own flag last.
        if (kvStore.getBoolean("refresh_my_publish_page", false)) {
            scrollToTop();
            pageContent = getCurrentPage();
            // The refresh is skipped while LOAD or REFRESH is running, but the flag is still
            // cleared below.
            if (pageContent != null && (pageViewModel = (mypage.MyPublishedPageViewModel) pageContent.pageViewModel()) != null && (recycleViewModel = pageViewModel.getRecycleViewModel()) != null && recycleViewModel.getLoadState() != ValmeDexRecycleViewModel.LoadState.LOAD && recycleViewModel.getLoadState() != ValmeDexRecycleViewModel.LoadState.REFRESH) {
                recycleViewModel.getRefreshEvent().emit(Boolean.TRUE);
            }
            kvStore.put("refresh_my_publish_page", Boolean.FALSE);
        } else if (kvStore.getBoolean("created_changed", false)) {
            scrollToTop();
            pageContent2 = getCurrentPage();
            mypage.MyPublishedPageViewModel myPublishedPageViewModel = pageContent2 != null ? (mypage.MyPublishedPageViewModel) pageContent2.pageViewModel() : null;
            // This branch emits whatever the load state; a null along the chain skips the emit but
            // still clears the flag.
            if (!(myPublishedPageViewModel == null || (recycleViewModel = myPublishedPageViewModel.getRecycleViewModel()) == null || (refreshEvent = recycleViewModel.getRefreshEvent()) == null)) {
                refreshEvent.emit(Boolean.TRUE);
            }
            kvStore.put("created_changed", Boolean.FALSE);
        }
    }

    @Override
    public void refreshWithCallback(@NotNull ValmeDexBaseFragment.FinishCallback callback) {
        ValmeDexPageViewModel model;
        if (PatchProxy.applyVoidOneRefs(callback, this, ValmeDexMyPublishedFragment_KMP.class, "4")) {
            return;
        }
        Intrinsics.checkNotNullParameter(callback, "callback");
        FenmeRexPage pageContent = getComponentPage();
        if (pageContent != null) {
            model = pageContent.model();
        } else {
            model = null;
        }
        // If the page is not built yet or its model is another type, nothing is emitted and the
        // callback never finishes.
        if (model instanceof mypage.MyPublishedPageViewModel) {
            mypage.MyPublishedPageViewModel myPublishedPageViewModel = (mypage.MyPublishedPageViewModel) model;
            myPublishedPageViewModel.getRecycleViewModel().getRefreshEvent().emit(Boolean.FALSE);
            myPublishedPageViewModel.getRecycleViewModel().setOnRefreshFinishListener(new ValmeDexMyPublishedFragment_KMP$MyPublishedFinishListener<>(callback));
        }
    }

    @Override
    public void scrollToTop() {
        ValmeDexRecycleViewModel<ValmeDexSkitWorkMixData> recycleViewModel;
        MutableLiveData scrollPosition;
        if (PatchProxy.applyVoid(this, ValmeDexMyPublishedFragment_KMP.class, "3")) {
            return;
        }
        FenmeRexPage pageContent = getCurrentPage();
        Object pageViewModel = null;
        if (pageContent != null) {
            pageViewModel = pageContent.pageViewModel();
        }
        mypage.MyPublishedPageViewModel myPublishedPageViewModel = (mypage.MyPublishedPageViewModel) pageViewModel;
        // Any null along the chain skips the scroll.
        if (myPublishedPageViewModel != null && (recycleViewModel = myPublishedPageViewModel.getRecycleViewModel()) != null && (scrollPosition = recycleViewModel.getScrollPosition()) != null) {
            scrollPosition.setValue(0);
        }
    }

    /**
     * Inner page owned by the enclosing fragment, with MyPublishedPageViewModel as its model
     * class.
     */
    public final class PublishedPage extends FenmeRexPage {
        public PublishedPage() {
            super(ValmeDexMyPublishedFragment_KMP.this, mypage.MyPublishedPageViewModel.class);
        }

        @Override
        public void buildPage(@NotNull ValmeDexPageViewModel model) {
            if (!PatchProxy.applyVoidOneRefs(model, this, PublishedPage.class, "1")) {
                Intrinsics.checkNotNullParameter(model, "viewModel");
                // The list component is placed into the valmedex_view_stub_recycle_view stub of the
                // page layout.
                addComponent(new ValmeDexRecycleViewComponent<>(((mypage.MyPublishedPageViewModel) model).getRecycleViewModel(),
                        new PublishedWorkItemComponent((mypage.MyPublishedPageViewModel) model)), R.id.valmedex_view_stub_recycle_view);
            }
        }

        @Override
        public int layoutId() {
            // layout resource id of the published list page
            return 2131558829;
        }

        @Override
        public void onPageCreated(@NotNull ValmeDexPageViewModel model) {
            if (!PatchProxy.applyVoidOneRefs(model, this, PublishedPage.class, "2")) {
                Intrinsics.checkNotNullParameter(model, "viewModel");
                // Each event type gets its own handler, built with this model, this page or the
                // fragment, so events act on this instance's list.
                observableRxEvent(workevent.WorkChangedEvent.class, new WorkChangedHandler((mypage.MyPublishedPageViewModel) model));
                observableRxEvent(workevent.WorkListChangedEvent.class, new WorkListChangedHandler((mypage.MyPublishedPageViewModel) model));
                observableRxEvent(publishevent.PublishStateEvent.class, new PublishStateHandler((mypage.MyPublishedPageViewModel) model));
                observableRxEvent(assetevent.AssetUpdateEvent.class, new AssetUpdateHandler((mypage.MyPublishedPageViewModel) model, ValmeDexMyPublishedFragment_KMP.this));
                observableRxEvent(assetevent.AssetClearEvent.class, AssetClearHandler.INSTANCE);
                observableRxEvent(publishevent.PublishFinishEvent.class, new PublishFinishHandler(this));
                observableRxEvent(ValmeDexHistorySelectEvent.class, new HistorySelectHandler(this));
                ((mypage.MyPublishedPageViewModel) model).getRecycleViewModel().addCallback(new PublishedListCallback(ValmeDexMyPublishedFragment_KMP.this));
                // The bind listener, item factory and page listener are installed on the same
                // model instance the handlers above use.
                PublishedItemBindListener bindListener = new PublishedItemBindListener<>(ValmeDexMyPublishedFragment_KMP.this, (mypage.MyPublishedPageViewModel) model);
                PublishedItemFactory itemFactory = new PublishedItemFactory(ValmeDexMyPublishedFragment_KMP.this, this);
                ((mypage.MyPublishedPageViewModel) model).getListAdapterModel().setItemFactory(itemFactory);
                ((mypage.MyPublishedPageViewModel) model).getItemBinderModel().setOnBindListener(bindListener);
                ((mypage.MyPublishedPageViewModel) model).getPagerModel().setPageListener(new PublishedPageListener<>((mypage.MyPublishedPageViewModel) model));
            }
        }

        @Override
        public void refresh() {
            if (!PatchProxy.applyVoid(this, PublishedPage.class, "3")) {
                // After the base refresh, the header filter returns to ALL and the list to
                // position 0, so a refresh keeps no old filter or offset.
                super.refresh();
                ((mypage.MyPublishedPageViewModel) model()).headerModel.getSelectedType().setValue(ValmeDexMyWorkListHeadComponent$SelectedType.ALL.getValue());
                ((mypage.MyPublishedPageViewModel) model()).getRecycleViewModel().getScrollPosition().setValue(0);
            }
        }
    }
}
