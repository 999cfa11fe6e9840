/*
 * Chooses the item component for each view type the recycle view asks for, and passes the page
 * view model's sub-models to the components that need them.
 */
package com.velbeno.gifshow.valmedex.my.published;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.base.recycleview.ValmeDexRecycleViewComponent;
import com.velbeno.gifshow.valmedex.base.recycleview.item.ValmeDexRecycleItemComponent;

import app.valmedex.mine.UserInfoItemComponent;
import app.valmedex.workitem.PublishItemComponent;
import app.valmedex.workitem.WorkItemComponent;

public final class ItemComponentFactory implements ValmeDexRecycleViewComponent.ItemBuilder {
   public final ValmeDexMyPublishedPageViewModel model;

   public ItemComponentFactory(ValmeDexMyPublishedPageViewModel model) {
      this.model = model;
   }

   @Override
   public final ValmeDexRecycleItemComponent<?, ?> createComponent(int viewType) {
      // If PatchProxy returns a result, that result is used as the component.
      Object result = PatchProxy.applyInt(ItemComponentFactory.class, "1", this, viewType);
      // Example: viewType 9999 gives a UserInfoItemComponent, 10000 gives a PublishItemComponent
      // built on the content filter model, and any other value, including 0, gives a
      // WorkItemComponent on the tab model.
      return result != PatchProxyResult.class
         ? (ValmeDexRecycleItemComponent) result
         : (ValmeDexRecycleItemComponent<?, ?>) (
            viewType != 9999
               ? (viewType != 10000 ? (ValmeDexRecycleItemComponent) (new WorkItemComponent(this.model.getTabModel())) : (ValmeDexRecycleItemComponent) (new PublishItemComponent(this.model.getContentFilterModel())))
               : (ValmeDexRecycleItemComponent) (new UserInfoItemComponent())
         );
   }
}
