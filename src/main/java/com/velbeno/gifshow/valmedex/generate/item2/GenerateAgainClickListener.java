/*
 * When the generate-again button is clicked, opens the create page again for the same task type.
 * The result page is the source, and no extra parameters are passed, whereas the edit-again path
 * passes the work id.
 */
package com.velbeno.gifshow.valmedex.generate.item2;

import android.view.View;

import kotlin.collections.MapsKt;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.common.ValmeDexCreatePageSource;
import com.velbeno.gifshow.valmedex.common.ValmeDexCreatePageTaskType;
import com.velbeno.gifshow.valmedex.generate.item2.ResultButtonBarComponent.ResultButtonBarModel;

import app.bramevio.ValmeDexPageJumper;

public final class GenerateAgainClickListener implements View.OnClickListener {

    public final ResultButtonBarComponent component;
    public final ResultButtonBarModel model;

    public GenerateAgainClickListener(ResultButtonBarComponent component, ResultButtonBarModel model) {
        this.component = component;
        this.model = model;
    }
    @Override
    public final void onClick(View view) {
        // Returns early when PatchProxy reports that it handled the call.
        if (PatchProxy.applyVoidOneRefs(view, this, GenerateAgainClickListener.class, "1")) return;

        // mask 96: the last two arguments fall back to their defaults
        ValmeDexPageJumper.openCreatePage$default(ValmeDexPageJumper.INSTANCE, component.context(), ValmeDexCreatePageTaskType.Companion.fromValue(model.getTaskType()), ValmeDexCreatePageSource.Result, MapsKt.emptyMap(), false, null, null, 96, null);
    }
}
