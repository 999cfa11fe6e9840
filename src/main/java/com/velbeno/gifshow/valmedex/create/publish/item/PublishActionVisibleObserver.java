/*
 * Reacts to an integer visibility signal for the operations description component. Only the value
 * 1 makes its root view clickable, and the click handler opens the operations list.
 */
package com.velbeno.gifshow.valmedex.create.publish.item;

import androidx.lifecycle.Observer;

import com.kwai.robust.PatchProxy;

import kotlin.jvm.internal.Intrinsics;

public final class PublishActionVisibleObserver implements Observer<Integer> {

    public final ValmeDexPublishOperationsDescComponent component;

    public PublishActionVisibleObserver(ValmeDexPublishOperationsDescComponent valmeDexPublishOperationsDescComponent) {
        this.component = valmeDexPublishOperationsDescComponent;
    }

    @Override
    public final void onChanged(Integer num) {
        if (PatchProxy.applyVoidOneRefs(num, this, PublishActionVisibleObserver.class, "1")) {
            return;
        }
        ValmeDexPublishOperationsDescComponent valmeDexPublishOperationsDescComponent = this.component;
        // A null value fails here with an exception, so the unboxing below always sees a real
        // integer.
        Intrinsics.checkNotNull(num);
        int intValue = num.intValue();
        valmeDexPublishOperationsDescComponent.getClass();
        // When the component-level patch hook handles the call, or the value is anything other
        // than 1, the listener is left as it is; no value removes a listener once it is set.
        if (PatchProxy.applyVoidInt(ValmeDexPublishOperationsDescComponent.class, "2", valmeDexPublishOperationsDescComponent, intValue) || intValue != 1) {
            return;
        }
        valmeDexPublishOperationsDescComponent.getRootView().setOnClickListener(new PublishOperationsClickListener(valmeDexPublishOperationsDescComponent));
    }
}
