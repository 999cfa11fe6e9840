/*
 * Handles clicks on the result page's top info views. Each click reads the work from the owning
 * component's model and, when one is set, opens that work's detail page with the source
 * "generate_finish"; a null work makes the click do nothing.
 */
package com.velbeno.gifshow.valmedex.generate.item2;

import android.view.View;

import com.kwai.robust.PatchProxy;

import app.bramevio.ValmeDexPageJumper;

import valmedex.model.WorkHistoryItem;

public final class ResultTopInfoClickListener implements View.OnClickListener {
    public final ResultTopInfoComponent component;

    @Override
    public final void onClick(View view) {
        if (PatchProxy.applyVoidOneRefs(view, this, ResultTopInfoClickListener.class, "1")) {
            return;
        }
        ResultTopInfoComponent owner = this.component;
        // The work is read at click time, so a work set after binding is still used.
        WorkHistoryItem work = owner.model.getWork();
        if (work != null) {
            ValmeDexPageJumper.openHomeDetail$default(ValmeDexPageJumper.INSTANCE, owner.context(), work, "generate_finish", null, null, false, 56, null);
        }
    }

    public ResultTopInfoClickListener(ResultTopInfoComponent component) {
        this.component = component;
    }
}
