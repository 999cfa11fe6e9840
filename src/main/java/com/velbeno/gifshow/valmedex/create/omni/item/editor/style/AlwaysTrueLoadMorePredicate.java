/*
 * A shared, stateless predicate instance that the recycle view model can consult before loading
 * another page.
 */
package com.velbeno.gifshow.valmedex.create.omni.item.editor.style;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.base.recycleview.ValmeDexRecycleViewModel;

import kotlin.jvm.internal.Intrinsics;

// Allows loading more for every load-more request.
public final class AlwaysTrueLoadMorePredicate implements ValmeDexRecycleViewModel.LoadMorePredicate {
  public static final AlwaysTrueLoadMorePredicate instance = new AlwaysTrueLoadMorePredicate();

  @Override
  public final boolean shouldLoadMore(ValmeDexRecycleViewModel.RecycleViewItem loadMore) {
    // A PatchProxy result other than the PatchProxyResult class sentinel replaces the answer; only
    // that sentinel lets the default below run.
    Object applyOneRefs = PatchProxy.applyOneRefs(loadMore, this, AlwaysTrueLoadMorePredicate.class, "1");
    if (applyOneRefs != PatchProxyResult.class) {
      return ((Boolean) applyOneRefs).booleanValue();
    }
    // A null item throws here, before the default answer of true is returned.
    Intrinsics.checkNotNullParameter(loadMore, "it");
    return true;
  }
}
