/*
 * On click, sends a KeyedAddition made of the stored type string and the view model's current
 * findOmniAddition result, so the banner info is looked up again on each click.
 */
package valmedex.omni.params;

import android.view.View;

public final class ItemTypeClickListener implements View.OnClickListener {
    public final ValmeDexOmniParamsPanel component;
    public final String type;

    @Override
    public final void onClick(View view) {
        this.component.getViewModel().dispatchIntent(new ValmeDexOmniParamsViewModel.KeyedAddition(this.type, this.component.getViewModel().findOmniAddition()));
    }

    public ItemTypeClickListener(ValmeDexOmniParamsPanel valmeDexOmniParamsPanel, String str) {
        this.component = valmeDexOmniParamsPanel;
        this.type = str;
    }
}
