/*
 * Submits the text typed into the component's name field to the view model when the button is
 * clicked, and does nothing when the field is empty. The component supplies the text and the model
 * receives it.
 */
package com.velbeno.gifshow.valmedex.assets.folder.item;

import android.view.View;

import com.kwai.robust.PatchProxy;

import kotlin.jvm.internal.Intrinsics;

public final class CreateFolderClickListener implements View.OnClickListener {
    public final RalviRiaOfAddFolderComponent component;
    public final RalviRiaOfAddFolderComponent.ViewModel model;

    @Override
    public final void onClick(View view) {
        if (PatchProxy.applyVoidOneRefs(view, this, CreateFolderClickListener.class, "1"))
            return;
        CharSequence text = this.component.getNameEditText().getText();
        Intrinsics.checkNotNullExpressionValue(text, "getText(...)");
        // An empty name is ignored, so submit never gets an empty string from this path. The field
        // is read again for the submit, so the value that was checked and the value sent are both
        // current.
        if (text.length() > 0)
            this.model.submit(this.component.getNameEditText().getText().toString());
    }

    public CreateFolderClickListener(RalviRiaOfAddFolderComponent component, RalviRiaOfAddFolderComponent.ViewModel viewModel) {
        this.component = component;
        this.model = viewModel;
    }
}
