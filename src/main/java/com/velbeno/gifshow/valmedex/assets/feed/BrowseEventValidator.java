/*
 * A singleton function that accepts a DetailFeedPageViewModel.Action and returns Unit only for
 * ItemSelected. Any other action throws NoWhenBranchMatchedException. Its PatchProxy hooks are
 * keyed to FeedPageContainer with id "13". onMethodExit runs on both the returning path and the
 * throwing path.
 */
package com.velbeno.gifshow.valmedex.assets.feed;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import kotlin.NoWhenBranchMatchedException;

public final class BrowseEventValidator implements Function1 {
    public static final BrowseEventValidator INSTANCE = new BrowseEventValidator();

    @Override
    public final Object invoke(Object obj) {
        DetailFeedPageViewModel.Action action = (DetailFeedPageViewModel.Action) obj;
        Object applyOneRefsWithListener = PatchProxy.applyOneRefsWithListener(action, null, FeedPageContainer.class, "13");
        if (applyOneRefsWithListener != PatchProxyResult.class) {
            return (Unit) applyOneRefsWithListener;
        }
        Intrinsics.checkNotNullParameter(action, "it");
        // If a new Action subtype is added and not handled here, every action of that type throws
        // at this point.
        if (!(action instanceof DetailFeedPageViewModel.Action.ItemSelected)) {
            NoWhenBranchMatchedException noWhenBranchMatchedException = new NoWhenBranchMatchedException();
            PatchProxy.onMethodExit(FeedPageContainer.class, "13");
            throw noWhenBranchMatchedException;
        }
        Unit unit = Unit.INSTANCE;
        PatchProxy.onMethodExit(FeedPageContainer.class, "13");
        return unit;
    }
}
