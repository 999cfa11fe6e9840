/*
 * Maps a pager item type code to the view component that renders it, and every component receives
 * the view model's shared adapterModel. Identity items and uploaded items each get their own
 * component. Any other code, unknown ones included, falls back to the feed item component, which
 * also receives a ValueSupplier built on the page holder.
 */
package com.velbeno.gifshow.valmedex.assets.feed;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.assets.data.RalviRiaItemType;
import com.velbeno.gifshow.valmedex.assets.data.ValmeDexIdentityItemType;

import app.feed.ui.ValueSupplier;

import app.valmedex.ui2.DetailPageFeedItemComponent;
import app.valmedex.ui2.DetailPageUploadItemComponent;
import app.valmedex.ui2.IdentityDetailPageItemComponent;

import valmedex.base.viewpage2.ValmeDexViewPage2Component;

import app.viewpage.ViewPageItemComponent;

public final class ItemViewModelFactory implements ValmeDexViewPage2Component.ItemFactory {
  public final DalriNorFeedPage<DetailFeedPageViewModel> pageHolder;
  public final DetailFeedPageViewModel viewModel;

  public ItemViewModelFactory(DetailFeedPageViewModel dalriNorFeedPageViewModel, DalriNorFeedPage<DetailFeedPageViewModel> dalriNorFeedPage) {
    this.viewModel = dalriNorFeedPageViewModel;
    this.pageHolder = dalriNorFeedPage;
  }

  @Override
  public final ViewPageItemComponent<?, ?> createItem(int i5) {
    Object apply = PatchProxy.applyInt(ItemViewModelFactory.class, "1", this, i5);
    if (apply != PatchProxyResult.class) {
      return (ViewPageItemComponent) apply;
    }
    if (i5 == ValmeDexIdentityItemType.IDENTITY_ITEM.getValue()) {
      return new IdentityDetailPageItemComponent(this.viewModel.getAdapterModel());
    }
    if (i5 == RalviRiaItemType.UPLOADED_ITEM.getValue()) {
      return new DetailPageUploadItemComponent(this.viewModel.getAdapterModel());
    }
    return new DetailPageFeedItemComponent(this.viewModel.getAdapterModel(), new ValueSupplier(this.pageHolder));
  }
}
