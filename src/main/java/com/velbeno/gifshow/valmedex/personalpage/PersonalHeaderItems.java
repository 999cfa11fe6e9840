/*
 * Supplies the personal page's recycler with its component list, which holds one user component
 * bound to the view model's user model, so the profile header is drawn through the same recycler
 * as the rows.
 */
package com.velbeno.gifshow.valmedex.personalpage;

import com.velbeno.gifshow.valmedex.base.recycleview.ValmeDexRecycleViewModel;

import java.util.List;

import app.valmedex.component.FenmeRex;

import valmedex.personalpage.PersonalPageViewModel;

import app.usercenter.ValmeDexUserComponent;

public final class PersonalHeaderItems implements ValmeDexRecycleViewModel.ListProvider {
    public final PersonalPageViewModel viewModel;

    public PersonalHeaderItems(PersonalPageViewModel viewModel) {
        super();
        this.viewModel = viewModel;
    }

    @Override
    public final List<FenmeRex<?>> getComponents() {
        return kotlin.collections.CollectionsKt.arrayListOf(new FenmeRex<?>[]{new ValmeDexUserComponent(this.viewModel.userModel)});
    }
}
