/*
 * Ties the liked-works list to its page's lifecycle. On resume it consumes one-shot config flags
 * that ask for a refresh. It also prunes items that lost their star when the model asks for that,
 * and marks the list visible. On pause it marks the list hidden. The refresh and pruning run under
 * a second proxy check keyed to MyLikePage, while the visibility update does not depend on it.
 */
package com.velbeno.gifshow.valmedex.my.like;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.base.recycleview.ValmeDexRecycleViewModel;
import com.velbeno.gifshow.valmedex.model.ValmeDexSkitWorkMixData;

import config.ConfigManager;

import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class LikedListResumeObserver implements DefaultLifecycleObserver {
    public final MyLikePage $page;
    public final MyLikePageViewModel $this_run;

    public LikedListResumeObserver(MyLikePage myLikePage, MyLikePageViewModel myLikePageViewModel) {
        this.$page = myLikePage;
        this.$this_run = myLikePageViewModel;
    }

    @Override
    public void onResume(@NotNull LifecycleOwner lifecycleOwner) {
        if (!PatchProxy.applyVoidOneRefs(lifecycleOwner, this, LikedListResumeObserver.class, "1")) {
            Intrinsics.checkNotNullParameter(lifecycleOwner, "owner");
            DefaultLifecycleObserver.super.onResume(lifecycleOwner);
            MyLikePage page = this.$page;
            MyLikePageViewModel model = this.$this_run;
            Objects.requireNonNull(page);
            if (!PatchProxy.applyVoidOneRefs(model, page, MyLikePage.class, "3")) {
                ConfigManager config = ConfigManager.INSTANCE;
                // The refresh flag takes priority: while it is set, "change_like" is left
                // untouched until a later resume.
                if (config.getBoolean("refresh_my_like_page", false)) {
                    config.put("refresh_my_like_page", Boolean.FALSE);
                    ValmeDexRecycleViewModel<ValmeDexSkitWorkMixData> recycleViewModel = model.getRecycleViewModel();
                    // The flag was already cleared above. A request that arrives during a load or
                    // refresh is therefore dropped, not retried.
                    if (recycleViewModel.getLoadState() != ValmeDexRecycleViewModel.LoadState.LOAD
                            && recycleViewModel.getLoadState() != ValmeDexRecycleViewModel.LoadState.REFRESH) {
                        recycleViewModel.getScrollPosition().setValue(0);
                        recycleViewModel.getRefreshEvent().post(Boolean.TRUE);
                    }
                } else if (config.getBoolean("change_like", false)) {
                    model.getRecycleViewModel().getScrollPosition().setValue(0);
                    model.getRecycleViewModel().getRefreshEvent().post(Boolean.TRUE);
                    config.put("change_like", Boolean.FALSE);
                }
                // setDataChanged(true) runs whenever removeUnstarred is set, even when no item is
                // removed.
                if (model.removeUnstarred) {
                    model.setDataChanged(true);
                    // drop items that are no longer starred, from the end so indices stay valid
                    List<ValmeDexSkitWorkMixData> list = model.getRecycleViewModel().getDataList();
                    // Example: for starred values [true, false, false], i runs 2, 1, 0 and removes
                    // indices 2 and 1, leaving one item.
                    for (int i = list.size() - 1; -1 < i; i--) {
                        if (!list.get(i).getStarred()) {
                            model.getRecycleViewModel().removeAt(i);
                        }
                    }
                }
            }
            // This runs whether or not the MyLikePage proxy handled the step above.
            this.$this_run.getRecycleViewModel().setVisibleToUser(true);
        }
    }

    @Override
    public void onPause(@NotNull LifecycleOwner lifecycleOwner) {
        if (!PatchProxy.applyVoidOneRefs(lifecycleOwner, this, LikedListResumeObserver.class, "2")) {
            Intrinsics.checkNotNullParameter(lifecycleOwner, "owner");
            DefaultLifecycleObserver.super.onPause(lifecycleOwner);
            // Pause only flips visibility; the config flags are consumed on resume alone.
            this.$this_run.getRecycleViewModel().setVisibleToUser(false);
        }
    }
}
