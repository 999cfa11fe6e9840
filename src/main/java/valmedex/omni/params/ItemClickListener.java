/*
 * On click, fetches the panel's view model and sends it a KeyedAddition pairing the choice's id
 * with the banner info captured at construction.
 */
package valmedex.omni.params;

import android.view.View;

import airesponse.Choice;

import valmedex.model.VersionAddition;

public final class ItemClickListener implements View.OnClickListener {
    public final ValmeDexOmniParamsPanel component;
    public final Choice item;
    public final VersionAddition bannerInfo;

    @Override
    public final void onClick(View view) {
        this.component.getViewModel().dispatchIntent(new ValmeDexOmniParamsViewModel.KeyedAddition(this.item.getId(), this.bannerInfo));
    }
    public ItemClickListener(ValmeDexOmniParamsPanel valmeDexOmniParamsPanel, Choice choice, VersionAddition bannerInfo) {
        this.component = valmeDexOmniParamsPanel;
        this.item = choice;
        this.bannerInfo = bannerInfo;
    }
}
