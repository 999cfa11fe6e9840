/*
 * Builds the recycler item component for a view type; a Robust patch may return one instead.
 * Otherwise view type 9999 yields a UserInfoItemComponent and every other type, including 0 and
 * negatives, a WorkItemComponent given the owner's header model.
 */
package app.feed.ui;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.assets.feed.DetailFeedPageViewModel;
import com.velbeno.gifshow.valmedex.base.recycleview.ValmeDexRecycleViewComponent;
import com.velbeno.gifshow.valmedex.base.recycleview.item.ValmeDexRecycleItemComponent;

import app.valmedex.mine.UserInfoItemComponent;
import app.valmedex.workitem2.WorkItemComponent;

public final class ItemComponentFactory implements ValmeDexRecycleViewComponent.ItemBuilder {

    public final DetailFeedPageViewModel owner;

    public ItemComponentFactory(DetailFeedPageViewModel owner) {
        this.owner = owner;
    }

    @Override
    public final ValmeDexRecycleItemComponent<?, ?> createComponent(int viewType) {
        // Robust hotfix hook: a loaded patch replaces this body.
        Object patched = PatchProxy.applyInt(ItemComponentFactory.class, "1", this, viewType);
        if (patched != PatchProxyResult.class) {
            return (ValmeDexRecycleItemComponent) patched;
        }
        if (viewType == 9999) {
            return new UserInfoItemComponent();
        } else {
            // Each call builds a fresh component, and getHeaderModel is read at creation time
            // rather than once in the constructor.
            return new WorkItemComponent(owner.getHeaderModel());
        }
    }
}
