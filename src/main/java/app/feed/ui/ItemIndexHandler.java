/*
 * Wraps a DetailFeedPageViewModel as a one-argument function that takes an AssetDeletedEvent,
 * removes that event's item from the model and returns Unit.
 */
package app.feed.ui;

import valmedex.feed.title.AssetDeletedEvent;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.assets.feed.DetailFeedPageViewModel;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

/**
 * Removes the item an asset-deleted event carries. It is reported under patch key
 * "13".
 */
public final class ItemIndexHandler implements Function1 {
  public final DetailFeedPageViewModel presenter;

  @Override
  public final Object invoke(Object obj) {
    // Any result other than the PatchProxyResult class sentinel means a patch ran instead. Its
    // value is returned and removeItem is skipped.
    Object proxyResult = PatchProxy.applyTwoRefsWithListener(this.presenter, (AssetDeletedEvent) obj, null, DetailFeedPageViewModel.class, "13");
    if (proxyResult != PatchProxyResult.class) {
      return (Unit) proxyResult;
    }
    Intrinsics.checkNotNullParameter((AssetDeletedEvent) obj, "it");
    this.presenter.removeItem(((AssetDeletedEvent) obj).getItem());
    // onMethodExit is reached only on the normal path, after removeItem returns.
    PatchProxy.onMethodExit(DetailFeedPageViewModel.class, "13");
    return Unit.INSTANCE;
  }

  public ItemIndexHandler(DetailFeedPageViewModel detailFeedPageViewModel) {
    this.presenter = detailFeedPageViewModel;
  }
}
