/*
 * Forwards each non-null button status from the observed value straight to the description
 * component's updateBtnStatus.
 */
package com.velbeno.gifshow.valmedex.create.publish.item;

import androidx.lifecycle.Observer;

import com.kwai.robust.PatchProxy;

import kotlin.jvm.internal.Intrinsics;

public final class PublishBtnStatusObserver implements Observer<ValmeDexPublishOperationsDescComponent.BtnStatus> {

    public final ValmeDexPublishOperationsDescComponent component;

    public PublishBtnStatusObserver(ValmeDexPublishOperationsDescComponent valmeDexPublishOperationsDescComponent) {
        this.component = valmeDexPublishOperationsDescComponent;
    }

    @Override
    public final void onChanged(ValmeDexPublishOperationsDescComponent.BtnStatus btnStatus) {
        if (PatchProxy.applyVoidOneRefs(btnStatus, this, PublishBtnStatusObserver.class, "1")) {
            return;
        }
        ValmeDexPublishOperationsDescComponent valmeDexPublishOperationsDescComponent = this.component;
        // A null status throws here instead of reaching updateBtnStatus, so the component never
        // receives a null state.
        Intrinsics.checkNotNull(btnStatus);
        valmeDexPublishOperationsDescComponent.updateBtnStatus(btnStatus);
    }
}
