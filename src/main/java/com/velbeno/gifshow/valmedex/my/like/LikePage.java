/*
 * Shows the liked-works grid. buildPage places a recycler component, fed by the view model's list
 * model and LikeItemFactory, into a layout stub. onPageCreated then wires clicks, the feed source
 * type, lifecycle hooks and event subscriptions. On each resume the page reads flags from
 * KeyValueStore to decide whether to reload from position 0. When filterStarred is set it prunes
 * unstarred items. Visibility state on the list model follows pause and resume. Reloads go through
 * the list model's refresh callback.
 */
package com.velbeno.gifshow.valmedex.my.like;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexPage;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexPageViewModel;
import com.velbeno.gifshow.valmedex.base.fragment.FenmeRexFragment;
import com.velbeno.gifshow.valmedex.base.recycleview.ValmeDexRecycleViewComponent;
import com.velbeno.gifshow.valmedex.base.recycleview.ValmeDexRecycleViewModel;
import com.velbeno.gifshow.valmedex.feed.item.ValmeDexFeedFromType;
import com.velbeno.gifshow.valmedex.model.ValmeDexSkitWorkMixData;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;

import event.LikeEvent;

import app.valmedex.mylike.LikeBackClickListener;
import app.valmedex.mylike.LikeItemClickListener;
import app.valmedex.mylike.LikeReloadConsumer;
import app.valmedex.mylike.LikeUpdateConsumer;
import app.valmedex.mylike.RefreshMyLikeConsumer;

import storage.KeyValueStore;

import kotlin.jvm.internal.Intrinsics;

import user.session.AccountHolder;
import user.session.ReloadEvent;

public final class LikePage extends FenmeRexPage {
    @NotNull
    public final FenmeRexFragment fragment;

    /**
     * The view model class passed to super is the one that buildPage and onPageCreated later
     * receive and cast to LikeViewModel.
     */
    public LikePage(@NotNull FenmeRexFragment fenmeRexFragment) {
        super(fenmeRexFragment, LikeViewModel.class);
        this.fragment = fenmeRexFragment;
    }

    @Override
    public void buildPage(ValmeDexPageViewModel model) {
        LikeViewModel likeViewModel = (LikeViewModel) model;
        if (!PatchProxy.applyVoidOneRefs(likeViewModel, this, LikePage.class, "1")) {
            Intrinsics.checkNotNullParameter(likeViewModel, "viewModel");
            // The item factory and the recycler share one LikeViewModel, so items are built from
            // the same model that supplies the data.
            addComponent(new ValmeDexRecycleViewComponent<>(likeViewModel.getListViewModel(), new LikeItemFactory(likeViewModel)), R.id.valmedex_stub_my_like_recycleview);
        }
    }

    @Override
    public int layoutId() {
        return 2131558826;
    }

    @NotNull
    public final FenmeRexFragment getFragment() {
        return this.fragment;
    }

    @Override
    public void onPageCreated(ValmeDexPageViewModel model) {
        LikeViewModel likeViewModel = (LikeViewModel) model;
        if (!PatchProxy.applyVoidOneRefs(likeViewModel, this, LikePage.class, "2")) {
            Intrinsics.checkNotNullParameter(likeViewModel, "viewModel");
            // super runs first, so base page setup exists before the listeners and observers below
            // are attached.
            super.onPageCreated(likeViewModel);
            likeViewModel.getItemModel().setItemClickListener(new LikeItemClickListener<>(likeViewModel, this));
            final LikeViewModel likeViewModel2 = likeViewModel;
            // Marks feeds opened from this grid as coming from the my-like list.
            likeViewModel2.getAdapter().setFromType(ValmeDexFeedFromType.MY_LIKE_LIST);
            final LikeViewModel likeViewModel3 = likeViewModel;
            // The observer follows the page's lifecycle owner, so this reload check repeats on
            // every resume, not only on creation.
            getLifecycleOwner().getLifecycle().addObserver(new DefaultLifecycleObserver() {
                @Override
                public void onPause(LifecycleOwner lifecycleOwner) {
                    if (!PatchProxy.applyVoidOneRefs(lifecycleOwner, this, getClass(), "2")) {
                        Intrinsics.checkNotNullParameter(lifecycleOwner, "owner");
                        DefaultLifecycleObserver.super.onPause(lifecycleOwner);
                        // Pausing marks the list invisible; onResume sets it visible again only
                        // after any reload and filtering.
                        likeViewModel2.getListViewModel().getVisibleState().setValue(false);
                    }
                }

                @Override
                public void onResume(LifecycleOwner lifecycleOwner) {
                    if (!PatchProxy.applyVoidOneRefs(lifecycleOwner, this, getClass(), "1")) {
                        Intrinsics.checkNotNullParameter(lifecycleOwner, "owner");
                        DefaultLifecycleObserver.super.onResume(lifecycleOwner);
                        if (!PatchProxy.applyVoidOneRefs(likeViewModel3, LikePage.this, LikePage.class, "3")) {
                            KeyValueStore store = KeyValueStore.INSTANCE;
                            // Reload the list when another page flagged it as stale
                            if (store.getBoolean("refresh_my_like_page", false)) {
                                // The flag is cleared before the reload starts. If a load or
                                // refresh is already running, the flag is dropped without starting
                                // another.
                                store.put("refresh_my_like_page", Boolean.FALSE);
                                ValmeDexRecycleViewModel<ValmeDexSkitWorkMixData> listModel = likeViewModel3.getListViewModel();
                                // Refreshing during LOAD or REFRESH would overlap a request in
                                // flight, so the refresh is skipped in those states.
                                if (listModel.getLoadState() != ValmeDexRecycleViewModel.LoadState.LOAD
                                        && listModel.getLoadState() != ValmeDexRecycleViewModel.LoadState.REFRESH) {
                                    listModel.getCurrentPosition().setValue(0);
                                    listModel.getRefreshCallback().accept(Boolean.TRUE);
                                }
                            } else if (store.getBoolean("change_like", false)) {
                                likeViewModel3.getListViewModel().getCurrentPosition().setValue(0);
                                likeViewModel3.getListViewModel().getRefreshCallback().accept(Boolean.TRUE);
                                store.put("change_like", Boolean.FALSE);
                            }
                            // Removes unstarred items from the loaded data. For example, with [A
                            // starred, B, C] it removes C at i=2 and B at i=1, leaving [A].
                            if (likeViewModel3.filterStarred) {
                                likeViewModel3.setFilterStarred(true);
                                ArrayList<ValmeDexSkitWorkMixData> list = likeViewModel3.getListViewModel().getDataList();
                                // Walk backwards so removals keep the remaining indices valid
                                for (int i = list.size() - 1; -1 < i; i--) {
                                    Object item = list.get(i);
                                    Intrinsics.checkNotNullExpressionValue(item, "get(...)");
                                    if (!((ValmeDexSkitWorkMixData) item).getStarred()) {
                                        likeViewModel3.getListViewModel().removeAt(i);
                                    }
                                }
                            }
                        }
                        // The list becomes visible last, after any reload request and starred
                        // filtering.
                        likeViewModel2.getListViewModel().getVisibleState().setValue(true);
                    }
                }
            });
            final LikeViewModel likeViewModel4 = likeViewModel;
            // The remaining listeners cover back clicks on the list, like updates (LikeEvent),
            // reload requests (ReloadEvent) and account changes (AccountHolder).
            likeViewModel4.getListViewModel().addListener(new LikeBackClickListener(this));
            observableRxEvent(LikeEvent.class, new LikeUpdateConsumer(likeViewModel));
            observableRxEvent(ReloadEvent.class, new LikeReloadConsumer(likeViewModel));
            observableRxEvent(AccountHolder.class, RefreshMyLikeConsumer.instance);
        }
    }
}
