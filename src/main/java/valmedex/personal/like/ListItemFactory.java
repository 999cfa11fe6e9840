/*
 * Creates a WorkItemComponent for every recycler item from the view model's getStateModel2 result.
 * The int argument only reaches PatchProxy, which can supply a component instead.
 */
package valmedex.personal.like;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.base.recycleview.ValmeDexRecycleViewComponent;
import com.velbeno.gifshow.valmedex.base.recycleview.item.ValmeDexRecycleItemComponent;
import com.velbeno.gifshow.valmedex.personalpage.PersonalPageViewModel;

import app.valmedex.workitem.WorkItemComponent;

public final class ListItemFactory implements ValmeDexRecycleViewComponent.ItemBuilder {
    public final PersonalPageViewModel viewModel;

    public ListItemFactory(PersonalPageViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final ValmeDexRecycleItemComponent<?, ?> createComponent(int i) {
        Object apply = PatchProxy.applyInt(ListItemFactory.class, "1", this, i);
        if (apply != PatchProxyResult.class) {
            return (ValmeDexRecycleItemComponent) apply;
        }
        // Each call makes a new component, and all of them are built over the same state model.
        return new WorkItemComponent(viewModel.getStateModel2());
    }
}
