/*
 * Forwards each click to the listener that the wrapped action returns. The listener is looked up
 * on every click, not captured once.
 */
package com.velbeno.gifshow.valmedex.uicomponent;

import android.view.View;

import com.kwai.robust.PatchProxy;

public final class DelegatingClickListener implements View.OnClickListener {
    public final ValmeDexPageTitle.Action target;

    @Override
    public final void onClick(View view) {
        if (PatchProxy.applyVoidOneRefs(view, this, DelegatingClickListener.class, "1")) {
            return;
        }
        // The action must return a non-null listener by the time a click arrives.
        this.target.getAction().onClick(view);
    }

    public DelegatingClickListener(ValmeDexPageTitle.Action action) {
        this.target = action;
    }
}
