/*
 * Click handler that opens the operations list by marking the description model's list model
 * visible.
 */
package com.velbeno.gifshow.valmedex.create.publish.item;

import android.view.View;

import com.kwai.robust.PatchProxy;

public final class PublishOperationsClickListener implements View.OnClickListener {

    public final ValmeDexPublishOperationsDescComponent component;

    public PublishOperationsClickListener(ValmeDexPublishOperationsDescComponent valmeDexPublishOperationsDescComponent) {
        this.component = valmeDexPublishOperationsDescComponent;
    }

    /**
     * The clicked view is passed only to the patch hook; every click that reaches the body sets
     * visible to true, and a repeat click sets it to true again.
     */
    @Override
    public final void onClick(View view) {
        if (PatchProxy.applyVoidOneRefs(view, this, PublishOperationsClickListener.class, "1")) {
            return;
        }
        ((ValmeDexPublishOperationsDescComponent.OperationsDescModel) this.component.getViewModel()).getListModel().setVisible(true);
    }
}
