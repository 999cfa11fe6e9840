/*
 * Hosts the published works list as a Scrollable FenmeRexFragment whose page is the inner
 * PublishedPage over a ValmeDexMyPublishedPageViewModel. PublishedPage places a recycle view
 * component in its layout. On creation, it registers handlers for seven event classes through
 * observableRxEvent and wires the filter, tab and feed models. The fragment scrolls up and
 * refreshes on resume depending on two stored flags. setFinishCallback refreshes the recycle model
 * and attaches a MyPublishedFinishListener, and scrollToTop zeroes its current position.
 * setFinishCallback reads getPage(), while onResume and scrollToTop read getCurrentPage().
 */
package com.velbeno.gifshow.valmedex.my.kmp.my;

import android.os.Bundle;

import androidx.lifecycle.MutableLiveData;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.assets.item.ValmeDexMyWorkListHeadComponent;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexPage;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexPageViewModel;
import com.velbeno.gifshow.valmedex.base.fragment.ValmeDexBaseFragment;
import com.velbeno.gifshow.valmedex.base.fragment.FenmeRexFragment;
import com.velbeno.gifshow.valmedex.base.recycleview.ValmeDexRecycleViewComponent;
import com.velbeno.gifshow.valmedex.base.recycleview.ValmeDexRecycleViewModel;
import com.velbeno.gifshow.valmedex.common.event.ValmeDexHistorySelectEvent;
import com.velbeno.gifshow.valmedex.model.ValmeDexSkitWorkMixData;
import com.velbeno.gifshow.valmedex.my.published.AddEventConsumer;
import com.velbeno.gifshow.valmedex.my.published.ItemComponentFactory;
import com.velbeno.gifshow.valmedex.my.published.UpdateEventConsumer;
import com.velbeno.gifshow.valmedex.my.published.ValmeDexMyPublishedPageViewModel;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.fragment2.Scrollable;

import event.ItemInsertedEvent;
import event.ItemRemovedEvent;

import storage.KeyValueStore;

import user.session.AccountHolder;
import user.session.ReloadEvent;

import valmedex.asset.DownloadRecord;
import valmedex.asset.WorkRef;

/**
 * Published list page; onResume applies pending refresh flags from KeyValueStore.
 */
public final class ValmeDexMyPublishedFragment_KMP extends FenmeRexFragment implements Scrollable {
    @Override
    public boolean handleBackPressed() {
        return false;
    }

    @Override
    @NotNull
    public FenmeRexPage<?> createPage(@Nullable Bundle bundle) {
        Object applyOneRefs = PatchProxy.applyOneRefs(bundle, this, ValmeDexMyPublishedFragment_KMP.class, "1");
        if (applyOneRefs != PatchProxyResult.class) {
            return (FenmeRexPage) applyOneRefs;
        }
        // PublishedPage is an inner class, so each page built here holds this fragment as its
        // enclosing instance; the bundle is not used.
        return new PublishedPage();
    }

    @Override
    public void onResume() {
        FenmeRexPage pageContent;
        ValmeDexMyPublishedPageViewModel pageViewModel;
        ValmeDexRecycleViewModel<ValmeDexSkitWorkMixData> recycleViewModel;
        FenmeRexPage pageContent2;
        FenmeRexModel.Consumer<Boolean> refreshEvent;
        if (PatchProxy.applyVoid(this, ValmeDexMyPublishedFragment_KMP.class, "2")) {
            return;
        }
        // The flags are read only after super.onResume(); with neither flag set, nothing else
        // happens.
        super.onResume();
        KeyValueStore kvStore = KeyValueStore.INSTANCE;
        // refresh_my_publish_page takes precedence: when both flags are set, created_changed waits
        // for a later resume.
        if (kvStore.getBoolean("refresh_my_publish_page", false)) {
            // scrollToTop runs before the load-state check, so the list jumps to position 0 even
            // when the refresh below is skipped.
            scrollToTop();
            pageContent = getCurrentPage();
            // The page view model is cast unchecked; the refresh with TRUE is skipped while the
            // recycle model is in LOAD or REFRESH, so a resume during a running refresh only
            // scrolls.
            if (pageContent != null && (pageViewModel = (ValmeDexMyPublishedPageViewModel) pageContent.pageViewModel()) != null && (recycleViewModel = pageViewModel.getRecycleModel()) != null && recycleViewModel.getLoadState() != ValmeDexRecycleViewModel.LoadState.LOAD && recycleViewModel.getLoadState() != ValmeDexRecycleViewModel.LoadState.REFRESH) {
                recycleViewModel.getRefreshCallback().accept(Boolean.TRUE);
            }
            // The flag is cleared whether or not a refresh started, so a skipped refresh is not
            // retried.
            kvStore.put("refresh_my_publish_page", Boolean.FALSE);
        } else if (kvStore.getBoolean("created_changed", false)) {
            scrollToTop();
            pageContent2 = getCurrentPage();
            // This branch refreshes without checking the load state, unlike the one above, and
            // also casts the view model unchecked.
            ValmeDexMyPublishedPageViewModel myPublishedPageViewModel = pageContent2 != null ? (ValmeDexMyPublishedPageViewModel) pageContent2.pageViewModel() : null;
            if (!(myPublishedPageViewModel == null || (recycleViewModel = myPublishedPageViewModel.getRecycleModel()) == null || (refreshEvent = recycleViewModel.getRefreshCallback()) == null)) {
                refreshEvent.accept(Boolean.TRUE);
            }
            kvStore.put("created_changed", Boolean.FALSE);
        }
    }

    @Override
    public void setFinishCallback(@NotNull ValmeDexBaseFragment.FinishCallback callback) {
        ValmeDexPageViewModel model;
        if (PatchProxy.applyVoidOneRefs(callback, this, ValmeDexMyPublishedFragment_KMP.class, "4")) {
            return;
        }
        Intrinsics.checkNotNullParameter(callback, "callback");
        FenmeRexPage pageContent = getPage();
        if (pageContent != null) {
            model = pageContent.model();
        } else {
            model = null;
        }
        // No page, or a model of a different type, skips both steps, so the callback is never
        // called.
        if (model instanceof ValmeDexMyPublishedPageViewModel) {
            ValmeDexMyPublishedPageViewModel myPublishedPageViewModel = (ValmeDexMyPublishedPageViewModel) model;
            // The refresh starts with FALSE; the MyPublishedFinishListener added next to the same
            // recycle model then forwards its result to onFinish.
            myPublishedPageViewModel.getRecycleModel().getRefreshCallback().accept(Boolean.FALSE);
            myPublishedPageViewModel.getRecycleModel().addOnceRefreshCallback(new MyPublishedFinishListener<>(callback));
        }
    }

    @Override
    public void scrollToTop() {
        ValmeDexRecycleViewModel<ValmeDexSkitWorkMixData> recycleViewModel;
        MutableLiveData scrollPosition;
        if (PatchProxy.applyVoid(this, ValmeDexMyPublishedFragment_KMP.class, "3")) {
            return;
        }
        // Reads getCurrentPage(), as onResume does, not getPage() as setFinishCallback does.
        FenmeRexPage pageContent = getCurrentPage();
        Object pageViewModel = null;
        if (pageContent != null) {
            pageViewModel = pageContent.pageViewModel();
        }
        // The cast is unchecked, so a view model of another type throws ClassCastException; a null
        // page or any null link in the chain leaves the position unchanged.
        ValmeDexMyPublishedPageViewModel myPublishedPageViewModel = (ValmeDexMyPublishedPageViewModel) pageViewModel;
        if (myPublishedPageViewModel != null && (recycleViewModel = myPublishedPageViewModel.getRecycleModel()) != null && (scrollPosition = recycleViewModel.getCurrentPosition()) != null) {
            scrollPosition.setValue(0);
        }
    }

    /**
     * Inner page owned by the enclosing fragment, with ValmeDexMyPublishedPageViewModel as its model
     * class.
     */
    public final class PublishedPage extends FenmeRexPage {
        public PublishedPage() {
            // Passes ValmeDexMyPublishedPageViewModel.class as the model class; every cast of
            // model() and pageViewModel() in this file expects that type.
            super(ValmeDexMyPublishedFragment_KMP.this, ValmeDexMyPublishedPageViewModel.class);
        }

        @Override
        public void buildPage(@NotNull ValmeDexPageViewModel model) {
            // The body runs only when PatchProxy does not take the call; checkNotNullParameter
            // then rejects a null model.
            if (!PatchProxy.applyVoidOneRefs(model, this, PublishedPage.class, "1")) {
                Intrinsics.checkNotNullParameter(model, "viewModel");
                // The list component is placed into the valmedex_view_stub_recycle_view stub of the
                // page layout.
                addComponent(new ValmeDexRecycleViewComponent<>(((ValmeDexMyPublishedPageViewModel) model).getRecycleModel(),
                        new ItemComponentFactory((ValmeDexMyPublishedPageViewModel) model)), R.id.valmedex_view_stub_recycle_view);
            }
        }

        @Override
        public int layoutId() {
            // layout resource id of the published list page
            return R.layout.valme_dex_my_published_fragment_kmp;
        }

        @Override
        public void onPageCreated(@NotNull ValmeDexPageViewModel model) {
            if (!PatchProxy.applyVoidOneRefs(model, this, PublishedPage.class, "2")) {
                Intrinsics.checkNotNullParameter(model, "viewModel");
                // Each observableRxEvent call pairs one event class with its handler; the handlers
                // receive the view model, the fragment or this page, and AccountHolder gets the
                // shared RefreshPublishFlagHandler.INSTANCE.
                observableRxEvent(ItemInsertedEvent.class, new AddEventConsumer<>((ValmeDexMyPublishedPageViewModel) model));
                observableRxEvent(ItemRemovedEvent.class, new UpdateEventConsumer<>((ValmeDexMyPublishedPageViewModel) model));
                observableRxEvent(DownloadRecord.class, new PublishResultHandler((ValmeDexMyPublishedPageViewModel) model));
                observableRxEvent(ReloadEvent.class, new PublishDismissHandler((ValmeDexMyPublishedPageViewModel) model, ValmeDexMyPublishedFragment_KMP.this));
                observableRxEvent(AccountHolder.class, RefreshPublishFlagHandler.INSTANCE);
                observableRxEvent(WorkRef.class, new PublishStateResetHandler(this));
                observableRxEvent(ValmeDexHistorySelectEvent.class, new HistorySelectHandler(this));
                ((ValmeDexMyPublishedPageViewModel) model).getRecycleModel().addListener(new ComponentCallbackAdapter(ValmeDexMyPublishedFragment_KMP.this));
                // After the subscriptions, a ComponentCallbackAdapter listens on the recycle
                // model. The click handler built from fragment and model becomes the tab model's
                // cover provider, and the item factory built from fragment and page becomes the
                // content filter's click listener.
                PublishItemClickHandler bindListener = new PublishItemClickHandler<>(ValmeDexMyPublishedFragment_KMP.this, (ValmeDexMyPublishedPageViewModel) model);
                PublishedItemFactory itemFactory = new PublishedItemFactory(ValmeDexMyPublishedFragment_KMP.this, this);
                ((ValmeDexMyPublishedPageViewModel) model).getContentFilterModel().clickListener = itemFactory;
                ((ValmeDexMyPublishedPageViewModel) model).getTabModel().setCoverProvider(bindListener);
                ((ValmeDexMyPublishedPageViewModel) model).getFeedRecycleModel().setScrollCallback(new PublishCountUpdater<>((ValmeDexMyPublishedPageViewModel) model));
            }
        }

        @Override
        public void refresh() {
            // After super.refresh(), the head selection is set back to SelectedType.ALL's value
            // and the list position to 0, so every refresh returns to the ALL selection and the
            // first item.
            if (!PatchProxy.applyVoid(this, PublishedPage.class, "3")) {
                super.refresh();
                ((ValmeDexMyPublishedPageViewModel) model()).getHeadModel().getSelectedValue().setValue(ValmeDexMyWorkListHeadComponent.SelectedType.ALL.getValue());
                ((ValmeDexMyPublishedPageViewModel) model()).getRecycleModel().getCurrentPosition().setValue(0);
            }
        }
    }
}
