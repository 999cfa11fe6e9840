/*
 * Ties the like list's visibility and pending reloads to a LifecycleOwner's pause and resume.
 * onPause marks the list view model not visible. onResume checks two KeyValueStore flags,
 * refresh_my_like_page before change_like, to scroll to the top and refresh. While filterStarred
 * is set, it then drops every unstarred item, and it finally marks the list visible again.
 */
package com.velbeno.gifshow.valmedex.my.kmp.my;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.base.recycleview.ValmeDexRecycleViewModel;
import com.velbeno.gifshow.valmedex.model.ValmeDexSkitWorkMixData;
import com.velbeno.gifshow.valmedex.my.like.LikePage;
import com.velbeno.gifshow.valmedex.my.like.LikeViewModel;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.Objects;

import storage.KeyValueStore;

public final class LikeListLifecycleObserver implements DefaultLifecycleObserver {
    public final LikePage page;
    public final LikeViewModel viewModel;

    public LikeListLifecycleObserver(LikePage myLikePage, LikeViewModel myLikePageViewModel) {
        this.page = myLikePage;
        this.viewModel = myLikePageViewModel;
    }

    @Override
    public void onPause(LifecycleOwner owner) {
        if (PatchProxy.applyVoidOneRefs(owner, this, LikeListLifecycleObserver.class, "2")) {
            return;
        }
        Intrinsics.checkNotNullParameter(owner, "owner");
        DefaultLifecycleObserver.super.onPause(owner);
        // Only the visible state changes on pause; onResume sets it back to true at its end.
        this.viewModel.getListViewModel().getVisibleState().setValue(false);
    }

    @Override
    public void onResume(LifecycleOwner owner) {
        LikeViewModel myLikePageViewModel;
        if (PatchProxy.applyVoidOneRefs(owner, this, LikeListLifecycleObserver.class, "1")) {
            return;
        }
        Intrinsics.checkNotNullParameter(owner, "owner");
        DefaultLifecycleObserver.super.onResume(owner);
        LikePage myLikePage = this.page;
        myLikePageViewModel = this.viewModel;
        // requireNonNull throws NullPointerException if the observer was built with a null page.
        Objects.requireNonNull(myLikePage);
        // The reload and filter block runs under LikePage's own PatchProxy key "3", with the page
        // as receiver; if that proxy takes the call, only the final visibility update runs.
        if (!PatchProxy.applyVoidOneRefs(myLikePageViewModel, myLikePage, LikePage.class, "3")) {
            KeyValueStore kvStore = KeyValueStore.INSTANCE;
            if (kvStore.getBoolean("refresh_my_like_page", false)) {
                // The flag is cleared before the load-state check, so a resume during LOAD or
                // REFRESH drops the request instead of keeping it for later.
                kvStore.put("refresh_my_like_page", Boolean.FALSE);
                ValmeDexRecycleViewModel<ValmeDexSkitWorkMixData> recycleViewModel = myLikePageViewModel.getListViewModel();
                // The refresh runs only when no load or refresh is under way; the position goes to
                // 0 first, then refresh is called with TRUE.
                if (!(recycleViewModel.getLoadState() == ValmeDexRecycleViewModel.LoadState.LOAD || recycleViewModel.getLoadState() == ValmeDexRecycleViewModel.LoadState.REFRESH)) {
                    recycleViewModel.getCurrentPosition().setValue(0);
                    recycleViewModel.getRefreshCallback().accept(Boolean.TRUE);
                }
            } else if (kvStore.getBoolean("change_like", false)) {
                myLikePageViewModel.getListViewModel().getCurrentPosition().setValue(0);
                myLikePageViewModel.getListViewModel().getRefreshCallback().accept(Boolean.TRUE);
                kvStore.put("change_like", Boolean.FALSE);
            }
            if (myLikePageViewModel.filterStarred) {
                myLikePageViewModel.setFilterStarred(true);
                List<ValmeDexSkitWorkMixData> dataList = myLikePageViewModel.getListViewModel().getDataList();
                // Walk backwards so removals keep the remaining indices valid
                for (int index = dataList.size() - 1; -1 < index; index--) {
                    // For starred flags [true, false, false], the loop removes index 2 and then
                    // index 1, leaving only index 0.
                    if (!dataList.get(index).getStarred()) {
                        myLikePageViewModel.getListViewModel().removeAt(index);
                    }
                }
            }
        }
        // Runs on every resume, including when LikePage's proxy skipped the block above.
        this.viewModel.getListViewModel().getVisibleState().setValue(true);
    }
}
