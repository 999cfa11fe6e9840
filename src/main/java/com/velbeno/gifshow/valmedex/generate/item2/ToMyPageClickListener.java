/*
 * Opens the assets page when the button bar's go-to-my-page button is clicked, using the button
 * bar component's context and passing true as the second argument.
 */
package com.velbeno.gifshow.valmedex.generate.item2;

import android.view.View;

import com.kwai.robust.PatchProxy;

import app.bramevio.ValmeDexPageJumper;

public final class ToMyPageClickListener implements View.OnClickListener {
    public final ResultButtonBarComponent component;

    public ToMyPageClickListener(ResultButtonBarComponent component) {
        this.component = component;
    }

    @Override
    public final void onClick(View view) {
        if (PatchProxy.applyVoidOneRefs(view, this, ToMyPageClickListener.class, "1")) return;

        ValmeDexPageJumper.INSTANCE.openAssetsPage(component.context(), true);
    }
}
