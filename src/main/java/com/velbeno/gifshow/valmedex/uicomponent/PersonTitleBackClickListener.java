package com.velbeno.gifshow.valmedex.uicomponent;

import android.view.View;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;

/**
 * Back button of the person title: hands the click to the model's backAction, if one is set.
 */
public final class PersonTitleBackClickListener implements View.OnClickListener {
    public final PersonTitleComponent.PersonTitleModel model;

    public PersonTitleBackClickListener(PersonTitleComponent.PersonTitleModel model) {
        this.model = model;
    }

    @Override
    public final void onClick(View view) {
        if (PatchProxy.applyVoidOneRefs(view, this, PersonTitleBackClickListener.class, "1")) {
            return;
        }
        FenmeRexModel.Consumer<View> backAction = this.model.getBackAction();
        if (backAction != null) {
            backAction.accept(view);
        }
    }
}
