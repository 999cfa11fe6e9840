/*
 * Watches the recycler's scroll state. When a scroll starts settling while the fragment's
 * initialScrollPending flag is set, it asks the NPS helper to show a COMMUNITY survey, if one is
 * allowed.
 */
package com.velbeno.gifshow.valmedex.home.list;

import androidx.recyclerview.widget.RecyclerView;

import com.velbeno.gifshow.valmedex.common.NpsSurceryType;
import com.velbeno.utility.KLogger;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

import valmedex.reward.ValmedexNpsUtils;

public final class ScrollStateListener extends RecyclerView.OnScrollListener {
    public final ValmeDexHomeListFragment fragment;

    public ScrollStateListener(ValmeDexHomeListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        KLogger.e("ValmeDexHomeListFragment", "onScrollStateChanged: " + newState);
        // Only SCROLL_STATE_SETTLING counts. The flag is cleared even when canShowNps is false, so
        // the request is tried once per pending flag.
        if (this.fragment.initialScrollPending && newState == RecyclerView.SCROLL_STATE_SETTLING) {
            ValmedexNpsUtils nps = ValmedexNpsUtils.INSTANCE;
            String type = NpsSurceryType.COMMUNITY.toString();
            Objects.requireNonNull(nps);
            Intrinsics.checkNotNullParameter(type, "type");
            if (nps.canShowNps()) {
                nps.requestNps(type);
            }
            this.fragment.initialScrollPending = false;
        }
    }
}
