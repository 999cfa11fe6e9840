/*
 * Maps a view type int to the page component that renders it. Identity items and uploaded items
 * get their own components. Every other view type, including unknown ones, falls back to
 * DetailPageAssetItemComponent, which also gets a FeedPageListener over the page container. All
 * three share the view model's toolbar model.
 */
package com.velbeno.gifshow.valmedex.assets.feed;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.assets.data.RalviRiaItemType;
import com.velbeno.gifshow.valmedex.assets.data.ValmeDexIdentityItemType;

import valmedex.feed.listeners.FeedPageListener;

import app.valmedex.assets.DetailPageAssetItemComponent;
import app.valmedex.ui2.DetailPageUploadItemComponent;
import app.valmedex.ui2.IdentityDetailPageItemComponent;

import uw1.ViewTypeRegistry;

import app.viewpage.ViewPageItemComponent;

public final class ItemViewHolderFactory implements ViewTypeRegistry.Factory {

    /**
     * Every component created here receives this view model's toolbar model.
     */
    public final DetailFeedPageViewModel fragment;

    public final FeedPageContainer<DetailFeedPageViewModel> pageFactory;

    public ItemViewHolderFactory(DetailFeedPageViewModel detailFeedPageViewModel, FeedPageContainer<DetailFeedPageViewModel> feedPageContainer) {
        this.fragment = detailFeedPageViewModel;
        this.pageFactory = feedPageContainer;
    }

    @Override
    public final ViewPageItemComponent<?, ?> create(int viewType) {
        Object applyInt = PatchProxy.applyInt(ItemViewHolderFactory.class, "1", this, viewType);
        if (applyInt != PatchProxyResult.class) {
            return (ViewPageItemComponent) applyInt;
        }
        // The identity check runs before the upload check, so if both enums ever shared a value,
        // the identity component would be created.
        if (viewType == ValmeDexIdentityItemType.IDENTITY_ITEM.getValue()) {
            return new IdentityDetailPageItemComponent(this.fragment.getToolbarModel());
        }
        if (viewType == RalviRiaItemType.UPLOADED_ITEM.getValue()) {
            return new DetailPageUploadItemComponent(this.fragment.getToolbarModel());
        }
        return new DetailPageAssetItemComponent(this.fragment.getToolbarModel(), new FeedPageListener(this.pageFactory));
    }
}
