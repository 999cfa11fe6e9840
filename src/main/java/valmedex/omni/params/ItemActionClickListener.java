/*
 * On click, sends the view model a KeyedAddition that pairs the option group's id, read at click
 * time, with the banner info supplied at construction.
 */
package valmedex.omni.params;

import android.view.View;

import airesponse.OptionGroup;

import valmedex.model.VersionAddition;

public final class ItemActionClickListener implements View.OnClickListener {
    public final ValmeDexOmniParamsViewModel presenter;
    public final OptionGroup item;
    public final VersionAddition bannerInfo;

    @Override
    public final void onClick(View view) {
        presenter.dispatchIntent(new ValmeDexOmniParamsViewModel.KeyedAddition(item.getId(), bannerInfo));
    }

    public ItemActionClickListener(ValmeDexOmniParamsViewModel valmeDexOmniParamsPresenter, OptionGroup optionGroup, VersionAddition bannerInfo) {
        this.presenter = valmeDexOmniParamsPresenter;
        this.item = optionGroup;
        this.bannerInfo = bannerInfo;
    }
}
