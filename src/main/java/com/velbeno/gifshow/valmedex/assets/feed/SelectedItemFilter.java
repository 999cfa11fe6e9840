/*
 * Acts as a when over FeedAction subclasses: ItemSelected returns Unit, and any other action
 * throws NoWhenBranchMatchedException. A non-marker proxy result is returned instead, without the
 * type check.
 */
package com.velbeno.gifshow.valmedex.assets.feed;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SelectedItemFilter implements Function1 {
  public static final SelectedItemFilter instance = new SelectedItemFilter();

  @Override
  public final Object invoke(Object obj) {
    Object applyOneRefsWithListener = PatchProxy.applyOneRefsWithListener((DetailFeedPageViewModel.FeedAction) obj, null, DalriNorFeedPage.class, "13");
    if (applyOneRefsWithListener != PatchProxyResult.class) {
      return (Unit) applyOneRefsWithListener;
    }
    Intrinsics.checkNotNullParameter((DetailFeedPageViewModel.FeedAction) obj, "it");
    if (((DetailFeedPageViewModel.FeedAction) obj) instanceof DetailFeedPageViewModel.FeedAction.ItemSelected) {
      Unit unit = Unit.INSTANCE;
      PatchProxy.onMethodExit(DalriNorFeedPage.class, "13");
      return unit;
    }
    // The exit callback runs before the throw, so it is reported on both paths.
    NoWhenBranchMatchedException noWhenBranchMatchedException = new NoWhenBranchMatchedException();
    PatchProxy.onMethodExit(DalriNorFeedPage.class, "13");
    throw noWhenBranchMatchedException;
  }
}
