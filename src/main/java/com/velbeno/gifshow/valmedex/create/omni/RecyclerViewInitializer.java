/*
 * Sets up a RecyclerView once its creation event reaches a ValmeDexOmniPageViewModel. Unless
 * PatchProxy supplies the result, it turns off overscroll glow, hands the view to the view model's
 * OmniTaskNotifier, and disables change animations. It then attaches a scroll listener and an
 * adapter observer, and registers a RecyclerRefreshAction with the scroll helper.
 */
package com.velbeno.gifshow.valmedex.create.omni;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.base.recycleview.ValmeDexRecycleViewModel;

import omni.OmniTaskNotifier;
import app.tordafen.RecyclerRefreshAction;

import java.util.Objects;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Intrinsics;

public final class RecyclerViewInitializer implements Function1<Object, Unit> {

    public final ValmeDexOmniPageViewModel model;

    public RecyclerViewInitializer(ValmeDexOmniPageViewModel valmeDexOmniPageViewModel) {
        this.model = valmeDexOmniPageViewModel;
    }

    @Override
    public final Unit invoke(Object o) {
        Unit unit;
        ValmeDexOmniPageViewModel valmeDexOmniPageViewModel = this.model;
        // The cast runs before any patch check, so an argument of another type throws
        // ClassCastException.
        ValmeDexRecycleViewModel.OnRecycleViewCreated viewReadyEvent = (ValmeDexRecycleViewModel.OnRecycleViewCreated) o;
        // A non-sentinel return replaces all of the setup below, including the exit call.
        Object applyTwoRefsWithListener = PatchProxy.applyTwoRefsWithListener(valmeDexOmniPageViewModel, viewReadyEvent, null, ValmeDexOmniPageViewModel.class, "30");
        if (applyTwoRefsWithListener != PatchProxyResult.class) {
            unit = (Unit) applyTwoRefsWithListener;
        } else {
            Intrinsics.checkNotNullParameter(viewReadyEvent, "it");
            final RecyclerView recyclerView = viewReadyEvent.recycleView;
            // OVER_SCROLL_NEVER turns off the overscroll glow at the list edges.
            recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
            final OmniTaskNotifier omniTaskNotifier = valmeDexOmniPageViewModel.getRecyclerBinder();
            // Throws NullPointerException if the view model has no notifier, before any listener
            // is attached.
            Objects.requireNonNull(omniTaskNotifier);
            // When this second proxy reports true, only the notifier assignment is skipped and the
            // remaining setup still runs.
            if (!PatchProxy.applyVoidOneRefs(recyclerView, omniTaskNotifier, OmniTaskNotifier.class, "1")) {
                Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
                omniTaskNotifier.recyclerView = recyclerView;
            }
            RecyclerView.ItemAnimator itemAnimator = recyclerView.getItemAnimator();
            // The animator may be null or of another type, and only SimpleItemAnimator offers this
            // switch.
            SimpleItemAnimator simpleItemAnimator = itemAnimator instanceof SimpleItemAnimator ? (SimpleItemAnimator) itemAnimator : null;
            if (simpleItemAnimator != null) {
                // With change animations off, notifyItemChanged rebinds rows in place instead of
                // cross-fading them.
                simpleItemAnimator.setSupportsChangeAnimations(false);
            }
            recyclerView.addOnScrollListener(new ValmeDexOmniPageViewModel.ScrollListener(valmeDexOmniPageViewModel, recyclerView));
            RecyclerView.Adapter adapter = recyclerView.getAdapter();
            // If no adapter is attached yet, no observer is registered and nothing here tries
            // again.
            if (adapter != null) {
                final ValmeDexOmniPageViewModel valmeDexOmniPageViewModel2 = valmeDexOmniPageViewModel;
                // The observer gets its own fresh BooleanRef, starting false, as a flag it can
                // change.
                adapter.registerAdapterDataObserver(new ValmeDexOmniPageViewModel.ScrollToEndObserver(adapter, new Ref.BooleanRef(), valmeDexOmniPageViewModel2, recyclerView));
            }
            // The action is filed under the OmniToBottomViewModel.Companion class as its key.
            valmeDexOmniPageViewModel.getScrollHelper().onAction(OmniToBottomComponent.OmniToBottomViewModel.Companion.class, new RecyclerRefreshAction(valmeDexOmniPageViewModel, recyclerView));
            unit = Unit.INSTANCE;
            PatchProxy.onMethodExit(ValmeDexOmniPageViewModel.class, "30");
        }
        return unit;
    }
}
