/*
 * Creates the personal page's row view holders. The view type argument is ignored, so each holder
 * is a WorkItemComponent built on the one publish model taken from the shared view model.
 */
package com.velbeno.gifshow.valmedex.personalpage;

import valmedex.personalpage.PersonalPageViewModel;

import valmedex.published.ui.WorkItemComponent;

import recycler.RecyclerComponent;

import viewholder.BaseViewHolder;

public final class PersonalRecycleFactory implements RecyclerComponent.ViewHolderFactory {
    public final PersonalPageViewModel viewModel;

    public PersonalRecycleFactory(PersonalPageViewModel viewModel) {
        super();
        this.viewModel = viewModel;
    }

    @Override
    public final BaseViewHolder<?, ?> create(int i) {
        return new WorkItemComponent(this.viewModel.getPublishModel());
    }
}
