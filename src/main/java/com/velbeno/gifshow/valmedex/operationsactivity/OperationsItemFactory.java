/*
 * Builds the recycler item components for the operations landing page list. View type 9999 gets a
 * user-info item, and every other type gets a work item bound to the home list view model's item
 * model.
 */
package com.velbeno.gifshow.valmedex.operationsactivity;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.base.recycleview.ValmeDexRecycleViewComponent;
import com.velbeno.gifshow.valmedex.base.recycleview.item.ValmeDexRecycleItemComponent;
import com.velbeno.gifshow.valmedex.home.list.ValmeDexHomeListViewModel;

import app.valmedex.mine.UserInfoItemComponent;
import app.valmedex.color.WorkItemComponent;

/**
 * 运营活动落地页的Item工厂
 */
public final class OperationsItemFactory implements ValmeDexRecycleViewComponent.ItemBuilder {
  /**
   * Supplies the item model passed to each work item this factory creates; it is set once in the
   * constructor.
   */
  public final ValmeDexHomeListViewModel homeListViewModel;
  public OperationsItemFactory(ValmeDexHomeListViewModel homeListViewModel) {
    this.homeListViewModel = homeListViewModel;
  }

  @Override
  public final ValmeDexRecycleItemComponent<?, ?> createComponent(int type) {
    // When a patch supplies a result it is returned in place of the normal choice below.
    Object applyInt = PatchProxy.applyInt(OperationsItemFactory.class, "1", this, type);
    if (applyInt != PatchProxyResult.class) {
      return (ValmeDexRecycleItemComponent) applyInt;
    }
    if (type == 9999) {
      return new UserInfoItemComponent();
    } else {
      return new WorkItemComponent(homeListViewModel.getItemModel());
    }
  }
}
