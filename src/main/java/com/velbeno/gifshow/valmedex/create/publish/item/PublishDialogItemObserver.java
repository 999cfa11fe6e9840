/*
 * Re-checks whether the bound activity item is selected whenever the observed flag changes, and
 * pushes the result into the dialog item component.
 */
package com.velbeno.gifshow.valmedex.create.publish.item;

import androidx.lifecycle.Observer;

import com.kwai.robust.PatchProxy;

import valmedex.model.ActivityItem;

public final class PublishDialogItemObserver implements Observer<Boolean> {

    public final ValmeDexPublishOperationsDialogItemComponent component;

    public PublishDialogItemObserver(ValmeDexPublishOperationsDialogItemComponent valmeDexPublishOperationsDialogItemComponent) {
        this.component = valmeDexPublishOperationsDialogItemComponent;
    }

    @Override
    public final void onChanged(Boolean bool) {
        if (PatchProxy.applyVoidOneRefs(bool, this, PublishDialogItemObserver.class, "1")) {
            return;
        }
        ValmeDexPublishOperationsDialogItemComponent valmeDexPublishOperationsDialogItemComponent = this.component;
        // The Boolean itself is ignored: any change, true or false, triggers a fresh
        // isItemSelected check for the item currently bound to this component.
        valmeDexPublishOperationsDialogItemComponent.setSelectedState(valmeDexPublishOperationsDialogItemComponent.isItemSelected((ActivityItem) valmeDexPublishOperationsDialogItemComponent.getItemData()));
    }
}
