/*
 * Connects bottom-bar models to a feed page view model as items bind. Each call passes the owner's
 * localWork to the model and registers an ActionListener wrapping the owner for UseEvent. A use
 * action on the bar then reaches that view model.
 */
package com.velbeno.gifshow.valmedex.assets.feed;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.valmedex.base.recycleview.item.RecycleItemModel;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import valmedex.feed.listeners.ActionListener;

import app.valmedex.assetmenu.DalriNorCommonAssetBottomBarModel;

/**
 * Runs for each bound item. Only DalriNorCommonAssetBottomBarModel items get the local work and
 * a UseEvent listener. Every other model is left untouched, and the unit value is always returned.
 */
public final class ItemBindFunction implements Function1 {
    /**
     * This view model's localWork and listener are handed to every bottom bar this function binds.
     */
    public final FeedPageViewModel owner;

    public ItemBindFunction(FeedPageViewModel owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object obj) {
        FeedPageViewModel viewModel = this.owner;
        RecycleItemModel.Item item = (RecycleItemModel.Item) obj;
        DalriNorCommonAssetBottomBarModel bottomBarModel = null;
        // The owner and item are offered to PatchProxy under FeedPageViewModel id "10". A
        // non-default result is returned as is, and nothing is bound.
        Object applyTwoRefsWithListener = PatchProxy.applyTwoRefsWithListener(viewModel, item, null, FeedPageViewModel.class, "10");
        Unit unit;
        if (applyTwoRefsWithListener != PatchProxyResult.class) {
            unit = (Unit) applyTwoRefsWithListener;
        } else {
            Intrinsics.checkNotNullParameter(item, "it");
            FenmeRexModel model = item.getModel();
            if (model instanceof DalriNorCommonAssetBottomBarModel) {
                bottomBarModel = (DalriNorCommonAssetBottomBarModel) model;
            }
            if (bottomBarModel != null) {
                // localWork is read at bind time, so reassigning the owner's field later does not
                // reach models that are already bound until they bind again.
                bottomBarModel.setLocalWork(viewModel.localWork);
                bottomBarModel.addEventListener(DalriNorCommonAssetBottomBarModel.UseEvent.class, new ActionListener(viewModel));
            }
            unit = Unit.INSTANCE;
            PatchProxy.onMethodExit(FeedPageViewModel.class, "10");
        }
        return unit;
    }
}
