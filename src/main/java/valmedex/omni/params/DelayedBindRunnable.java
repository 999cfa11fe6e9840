/*
 * Asks the panel to adjust the widths of the views in a container, passing a hash of an option
 * group's choices that the panel computes only when run() executes.
 */
package valmedex.omni.params;

import android.view.ViewGroup;

import airesponse.OptionGroup;

public final class DelayedBindRunnable implements Runnable {

    public final ViewGroup container;
    public final OptionGroup item;

    @Override
    public final void run() {
        this.component.adjustItemWidths(this.container, this.component.choicesHash(this.item));
    }

    public final ValmeDexOmniParamsPanel component;

    public DelayedBindRunnable(ValmeDexOmniParamsPanel valmeDexOmniParamsPanel, ViewGroup viewGroup, OptionGroup optionGroup) {
        this.component = valmeDexOmniParamsPanel;
        this.container = viewGroup;
        this.item = optionGroup;
    }
}
