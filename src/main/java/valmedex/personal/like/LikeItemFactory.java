/*
 * Creates one LikeWorkItemComponent per recycler item, each sharing the view model's like store.
 * The int argument is only passed to PatchProxy, so every item type gets the same component.
 */
package valmedex.personal.like;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.base.recycleview.ValmeDexRecycleViewComponent;
import com.velbeno.gifshow.valmedex.base.recycleview.item.ValmeDexRecycleItemComponent;
import com.velbeno.gifshow.valmedex.my.like.LikeWorkItemComponent;
import com.velbeno.gifshow.valmedex.personalpage.PersonalPageViewModel;

public final class LikeItemFactory implements ValmeDexRecycleViewComponent.ItemBuilder {
    public final PersonalPageViewModel viewModel;

    public LikeItemFactory(PersonalPageViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final ValmeDexRecycleItemComponent<?, ?> createComponent(int i) {
        Object apply = PatchProxy.applyInt(LikeItemFactory.class, "1", this, i);
        if (apply != PatchProxyResult.class) {
            return (ValmeDexRecycleItemComponent) apply;
        }
        // Each call builds a new component, but all of them use one like store. That store is
        // where LikePage installs the item click listener, so the listener applies to all items.
        return new LikeWorkItemComponent(viewModel.getLikeStore(), true);
    }
}
