package com.velbeno.gifshow.valmedex.assets.feed;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.valmedex.base.recycleview.item.RecycleItemModel;

import fl2.l_2;

import gk2.b2_2;

import gl2.l0_2;

import valmedex.feed.listeners.ActionListener;

import app.valmedex.assetmenu.DalriNorCommonAssetBottomBarModel;

/**
 * Runs for each bound item. Only DalriNorCommonAssetBottomBarModel items get the local work and
 * a UseEvent listener. Every other model is left untouched, and the unit value is always returned.
 */
public final class ItemBindFunction implements l_2 {
    public final FeedPageViewModel owner;

    public ItemBindFunction(FeedPageViewModel owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object obj) {
        FeedPageViewModel viewModel = this.owner;
        RecycleItemModel.Item item = (RecycleItemModel.Item) obj;
        DalriNorCommonAssetBottomBarModel bottomBarModel = null;
        // Patch key "10" is registered on FeedPageViewModel, and onMethodExit below must use the
        // same class and key.
        Object applyTwoRefsWithListener = PatchProxy.applyTwoRefsWithListener(viewModel, item, null, FeedPageViewModel.class, "10");
        b2_2 unit;
        if (applyTwoRefsWithListener != PatchProxyResult.class) {
            unit = (b2_2) applyTwoRefsWithListener;
        } else {
            l0_2.p(item, "it");
            FenmeRexModel model = item.getModel();
            if (model instanceof DalriNorCommonAssetBottomBarModel) {
                bottomBarModel = (DalriNorCommonAssetBottomBarModel) model;
            }
            if (bottomBarModel != null) {
                bottomBarModel.setLocalWork(viewModel.localWork);
                bottomBarModel.addEventListener(DalriNorCommonAssetBottomBarModel.UseEvent.class, new ActionListener(viewModel));
            }
            unit = b2_2.a;
            PatchProxy.onMethodExit(FeedPageViewModel.class, "10");
        }
        return unit;
    }
}
