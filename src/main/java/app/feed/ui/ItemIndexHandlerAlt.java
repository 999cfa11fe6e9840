/*
 * Does the same removal as ItemIndexHandler: it turns an AssetDeletedEvent into a removeItem call
 * on the wrapped DetailFeedPageViewModel and returns Unit.
 */
package app.feed.ui;

import valmedex.feed.title.AssetDeletedEvent;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.assets.feed.DetailFeedPageViewModel;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

public final class ItemIndexHandlerAlt implements Function1 {
  public final DetailFeedPageViewModel presenter;

  @Override
  public final Object invoke(Object obj) {
    // The only difference from ItemIndexHandler is patch key "14", so a patch can replace this
    // handler and leave the other one alone.
    Object proxyResult = PatchProxy.applyTwoRefsWithListener(this.presenter, (AssetDeletedEvent) obj, null, DetailFeedPageViewModel.class, "14");
    if (proxyResult != PatchProxyResult.class) {
      return (Unit) proxyResult;
    }
    // A null event fails here, before the model changes.
    Intrinsics.checkNotNullParameter((AssetDeletedEvent) obj, "it");
    this.presenter.removeItem(((AssetDeletedEvent) obj).getItem());
    PatchProxy.onMethodExit(DetailFeedPageViewModel.class, "14");
    return Unit.INSTANCE;
  }

  public ItemIndexHandlerAlt(DetailFeedPageViewModel detailFeedPageViewModel) {
    this.presenter = detailFeedPageViewModel;
  }
}
