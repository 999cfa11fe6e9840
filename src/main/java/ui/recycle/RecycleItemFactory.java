/*
 * Creates item components for the picked-item recycler: every view type gets a PickItemComponent
 * bound to the view model's component model, unless a hot patch supplies the component.
 */
package ui.recycle;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.base.recycleview.ValmeDexRecycleViewComponent;
import com.velbeno.gifshow.valmedex.base.recycleview.item.ValmeDexRecycleItemComponent;

import valmedex.pick.item.PickItemComponent;

public final class RecycleItemFactory
        implements ValmeDexRecycleViewComponent.ItemBuilder {
  public final UploadViewModel model;

  @Override
  public final ValmeDexRecycleItemComponent<?, ?> createComponent(int type) {
    Object result = PatchProxy.applyInt(RecycleItemFactory.class, "1", this, type);
    if (result != PatchProxyResult.class) {
      return (ValmeDexRecycleItemComponent) result;
    }
    // The type argument is not consulted, so all rows share one component kind.
    return new PickItemComponent(model.getComponentModel());
  }

  public RecycleItemFactory(UploadViewModel payload) {
    this.model = payload;
  }
}
