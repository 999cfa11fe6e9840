package com.velbeno.gifshow.valmedex.assets.feed;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import fl2.l_2;

import gk2.b2_2;

import gl2.l0_2;

import kotlin.NoWhenBranchMatchedException;

public final class BrowseEventValidator implements l_2 {
    public static final BrowseEventValidator INSTANCE = new BrowseEventValidator();

    @Override
    public final Object invoke(Object obj) {
        DetailFeedPageViewModel.Action action = (DetailFeedPageViewModel.Action) obj;
        Object applyOneRefsWithListener = PatchProxy.applyOneRefsWithListener(action, null, FeedPageContainer.class, "13");
        if (applyOneRefsWithListener != PatchProxyResult.class) {
            return (b2_2) applyOneRefsWithListener;
        }
        l0_2.p(action, "it");
        // ItemSelected is the only accepted action. Any other Action subtype throws, so adding a
        // subtype requires handling it here.
        if (!(action instanceof DetailFeedPageViewModel.Action.ItemSelected)) {
            NoWhenBranchMatchedException noWhenBranchMatchedException = new NoWhenBranchMatchedException();
            // onMethodExit runs before the throw, so both exit paths report leaving the method.
            PatchProxy.onMethodExit(FeedPageContainer.class, "13");
            throw noWhenBranchMatchedException;
        }
        b2_2 unit = b2_2.a;
        PatchProxy.onMethodExit(FeedPageContainer.class, "13");
        return unit;
    }
}
