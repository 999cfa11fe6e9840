/*
 * On click, dispatches a ParamsSelectedAction built from the stored type and the choice's id and
 * name, unless selectable was true at construction.
 */
package valmedex.omni.params;

import android.view.View;

import airesponse.Choice;

public final class SelectableItemClickListener implements View.OnClickListener {
    public final boolean selectable;
    public final ValmeDexOmniParamsPanel component;
    public final String type;
    public final Choice item;

    @Override
    public final void onClick(View view) {
        // A true selectable makes the listener inert; the flag is fixed when the listener is
        // built, not read from the view.
        if (!this.selectable) {
            this.component.getViewModel().dispatchIntent(new ValmeDexOmniParamsViewModel.ParamAction.ParamsSelectedAction(this.type, this.item.getId(), this.item.getName()));
        }
    }

    public SelectableItemClickListener(boolean z, ValmeDexOmniParamsPanel valmeDexOmniParamsPanel, String str, Choice choice) {
        this.selectable = z;
        this.component = valmeDexOmniParamsPanel;
        this.type = str;
        this.item = choice;
    }
}
