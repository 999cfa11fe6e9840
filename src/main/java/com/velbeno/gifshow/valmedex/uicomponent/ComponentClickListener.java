/*
 * Routes a click on the title bar to the back-button consumer held by the page title model. The
 * consumer is read from the model on every click, so a consumer set after this listener was
 * attached still applies.
 */
package com.velbeno.gifshow.valmedex.uicomponent;

import android.view.View;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;

public final class ComponentClickListener implements View.OnClickListener {
    public final ValmeDexPageTitle.PageTitleModel owner;

    @Override
    public final void onClick(View view) {
        if (PatchProxy.applyVoidOneRefs(view, this, ComponentClickListener.class, "1")) {
            return;
        }
        // When the model holds no consumer, the click is ignored and nothing fails.
        FenmeRexModel.Consumer<View> backButtonModel = this.owner.getBackButtonModel();
        if (backButtonModel != null) {
            backButtonModel.accept(view);
        }
    }

    public ComponentClickListener(ValmeDexPageTitle.PageTitleModel pageTitleModel) {
        this.owner = pageTitleModel;
    }
}
