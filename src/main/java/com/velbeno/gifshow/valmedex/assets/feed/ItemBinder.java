/*
 * Configures the item models that the single-item detail page's list creates. Each
 * DalriNorActionModel gets the owner page model's omniEnabled value and, as its UseEvent handler,
 * a FeedUseAction built on the owner. The method returns Unit in every case.
 */
package com.velbeno.gifshow.valmedex.assets.feed;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.valmedex.base.recycleview.item.ValmeDexRecycleItemViewModel;

import app.feed.ui.FeedUseAction;
import app.valmedex.feedshare.DalriNorActionModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Runs for each item model the list creates. Only DalriNorActionModel items are configured;
 * other models are left as they are.
 */
public final class ItemBinder implements Function1 {
  public final ValmeDexAssetDetailSingleItemPageViewModel owner;

  public ItemBinder(ValmeDexAssetDetailSingleItemPageViewModel dalriNorSingleItemPageViewModel) {
    this.owner = dalriNorSingleItemPageViewModel;
  }

  @Override
  public final Object invoke(Object obj) {
    ValmeDexAssetDetailSingleItemPageViewModel dalriNorSingleItemPageViewModel = this.owner;
    ValmeDexRecycleItemViewModel.OnItemModelCreated created = (ValmeDexRecycleItemViewModel.OnItemModelCreated) obj;
    // The proxy call is keyed to the owner page model's class. A non-marker result is returned as
    // it is, which skips both the setup and the exit callback.
    Object applyTwoRefs = PatchProxy.applyTwoRefsWithListener(dalriNorSingleItemPageViewModel, created, null, ValmeDexAssetDetailSingleItemPageViewModel.class, "10");
    if (applyTwoRefs != PatchProxyResult.class) {
      return (Unit) applyTwoRefs;
    }
    Intrinsics.checkNotNullParameter(created, "it");
    FenmeRexModel model = created.getModel();
    DalriNorActionModel dalriNorActionModel = model instanceof DalriNorActionModel ? (DalriNorActionModel) model : null;
    if (dalriNorActionModel != null) {
      dalriNorActionModel.setOmniEnabled(dalriNorSingleItemPageViewModel.omniEnabled);
      dalriNorActionModel.onAction(DalriNorActionModel.UseEvent.class, new FeedUseAction(dalriNorSingleItemPageViewModel));
    }
    Unit unit = Unit.INSTANCE;
    // The exit callback is reported only on the normal path, after setup is done.
    PatchProxy.onMethodExit(ValmeDexAssetDetailSingleItemPageViewModel.class, "10");
    return unit;
  }
}
