/*
 * Maps a ViewPager2 item view type to the component that renders it, wiring each component to a
 * model taken from the page view model. Values 10002, 10007 and 10008 get dedicated branches, and
 * any other value falls back to the plain feed item component.
 */
package com.velbeno.gifshow.valmedex.feed;

import app.valmedex.color.SkitWorkCardComponent;
import app.valmedex.color.SpringShareBigCardComponent;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.feed.item.ValmeDexFeedItemComponent;
import com.velbeno.gifshow.valmedex.feed.item.ValmeDexFeedRecoCardComponent;
import com.velbeno.gifshow.valmedex.feed.item.ValmeDexFeedTrackType;

import app.viewpage.ViewPageItemComponent;

import valmedex.base.viewpage2.ValmeDexViewPage2Component;

public final class CardTypeFactory implements ValmeDexViewPage2Component.ItemFactory {
    public final ValmeDexHomeFeedViewModel pageViewModel;
    public final ValmeDexHomeFeedFragment fragment;

    public CardTypeFactory(ValmeDexHomeFeedViewModel valmeDexHomeFeedViewModel, ValmeDexHomeFeedFragment valmeDexHomeFeedFragment) {
        this.pageViewModel = valmeDexHomeFeedViewModel;
        this.fragment = valmeDexHomeFeedFragment;
    }

    @Override
    public final ViewPageItemComponent<?, ?> createItem(int i2) {
        // A result other than the PatchProxyResult.class sentinel replaces the whole mapping
        // below.
        Object result = PatchProxy.applyInt(CardTypeFactory.class, "1", this, i2);
        if (result != PatchProxyResult.class) {
            return (ViewPageItemComponent) result;
        }
        if (i2 == 10002) {
            return new ValmeDexFeedRecoCardComponent(this.pageViewModel.getRecoCardComponent());
        }
        if (i2 == 10007) {
            // Type 10007 becomes a skit work card only when the fragment's fromType supports it.
            // Otherwise it renders like an ordinary feed item, sharing the page's item model.
            if (ValmeDexFeedTrackType.Companion.supportsSkitCard(this.fragment.fromType)) {
                return new SkitWorkCardComponent(this.pageViewModel.pageEventModel);
            }
            return new ValmeDexFeedItemComponent(this.pageViewModel.getAdapter());
        }
        if (i2 == 10008) {
            return new SpringShareBigCardComponent();
        }
        return new ValmeDexFeedItemComponent(this.pageViewModel.getAdapter());
    }
}
