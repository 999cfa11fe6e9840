/*
 * Builds row components for the filter list. View type 1 gets a ValmeDexFilterItemComponent bound
 * to the view model's headerModel, and any other type gets a FilterItemComponent bound to
 * contentModel. If the PatchProxy hook returns anything other than the PatchProxyResult class
 * marker, that result is used as the component instead.
 */
package app.filter2;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.base.recycleview.ValmeDexRecycleViewComponent;
import com.velbeno.gifshow.valmedex.base.recycleview.item.ValmeDexRecycleItemComponent;

public final class FilterItemFactory implements ValmeDexRecycleViewComponent.ItemBuilder {
    public final FilterPanelComponent owner;

    public FilterItemFactory(FilterPanelComponent owner) {
        this.owner = owner;
    }

    @Override
    public final ValmeDexRecycleItemComponent<?, ?> createComponent(int viewType) {
        Object result = PatchProxy.applyInt(FilterItemFactory.class, "1", this, viewType);
        if (result != PatchProxyResult.class) {
            return (ValmeDexRecycleItemComponent) result;
        }
        // Content rows receive the contentModel held by the panel's view model, so while that
        // field is unchanged they share one selection map.
        return viewType == 1 ? new ValmeDexFilterItemComponent(((RalviRiaFilterPageViewModel) this.owner.getViewModel()).headerModel) : new FilterItemComponent(((RalviRiaFilterPageViewModel) this.owner.getViewModel()).contentModel);
    }
}
