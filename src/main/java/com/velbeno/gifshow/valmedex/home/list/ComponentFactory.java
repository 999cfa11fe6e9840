/*
 * Builds the item component for each view type the home list's recycler asks for, and hands every
 * component the state it needs from the list view model. If PatchProxy returns a result, that
 * result is used instead. Otherwise, 9999 gets a user-info item, 10006 gets a rows component, and
 * any other type gets a work item.
 */
package com.velbeno.gifshow.valmedex.home.list;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.base.recycleview.ValmeDexRecycleViewComponent;
import com.velbeno.gifshow.valmedex.base.recycleview.item.ValmeDexRecycleItemComponent;

import app.valmedex.mine.UserInfoItemComponent;

import com.velbeno.gifshow.valmedex.home.list.item.ValmeDexHomeListWorkItemComponent;
import app.valmedex.color.ValmeDexRowsComponent;

import homerows.RowsModel;

public final class ComponentFactory implements ValmeDexRecycleViewComponent.ItemBuilder {
  public final ValmeDexHomeListViewModel viewModel;

  @Override
  public final ValmeDexRecycleItemComponent<?, ?> createComponent(int paramInt) {
    ValmeDexRecycleItemComponent valmeDexRecycleItemComponent;
    // Slot "1" lets PatchProxy supply the component; when it does, the branches below are skipped.
    Object object = PatchProxy.applyInt(ComponentFactory.class, "1", this, paramInt);
    if (object != PatchProxyResult.class)
      return (ValmeDexRecycleItemComponent)object; 
    // 9999 and 10006 are special item types; everything else is a work item
    if (paramInt == 9999) {
      valmeDexRecycleItemComponent = new UserInfoItemComponent();
    } else if (paramInt != 10006) {
      // Every work item is built over whatever getWorkItemViewModel returns at creation time.
      ValmeDexHomeListWorkItemComponent.ViewModel workItemModel = this.viewModel.getWorkItemViewModel();
      valmeDexRecycleItemComponent = new ValmeDexHomeListWorkItemComponent(workItemModel);
    } else {
      // The rows model is given the whole list view model rather than a piece of it.
      RowsModel rowsModel = new RowsModel(this.viewModel);
      valmeDexRecycleItemComponent = new ValmeDexRowsComponent(rowsModel);
    } 
    return valmeDexRecycleItemComponent;
  }

  public ComponentFactory(ValmeDexHomeListViewModel viewModel) {
    this.viewModel = viewModel;
  }
}
