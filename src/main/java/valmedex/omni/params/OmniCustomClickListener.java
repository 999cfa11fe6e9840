/*
 * On click, dispatches a ParamsSelectedAction with the fixed type "omni_custom_type" and the
 * choice's id and name, unless selectable was true at construction, in which case the click does
 * nothing.
 */
package valmedex.omni.params;

import android.view.View;

import airesponse.Choice;

public final class OmniCustomClickListener implements View.OnClickListener {
    public final boolean selectable;
    public final ValmeDexOmniParamsPanel component;
    public final Choice item;


    @Override
    public final void onClick(View view) {
        if (!this.selectable) {
            this.component.getViewModel().dispatchIntent(new ValmeDexOmniParamsViewModel.ParamAction.ParamsSelectedAction("omni_custom_type", this.item.getId(), this.item.getName()));
        }
    }

    public OmniCustomClickListener(boolean z, ValmeDexOmniParamsPanel valmeDexOmniParamsPanel, Choice choice) {
        this.selectable = z;
        this.component = valmeDexOmniParamsPanel;
        this.item = choice;
    }
}
