/*
 * Zero-argument bound function reference that calls publishTask() on a
 * ValmeDexCharacterDesignViewModel receiver. The constructor argument must be that view model,
 * because invokeAction casts it. Invoke returns Unit whether or not PatchProxy returns true.
 */
package com.velbeno.gifshow.valmedex.create.characterdesign;

import com.kwai.robust.PatchProxy;

import kotlin.Unit;

import kotlin.jvm.internal.FunctionReferenceImpl;

import kotlin.jvm.functions.Function0;

public final class PublishTaskAction extends FunctionReferenceImpl implements Function0 {
    public PublishTaskAction(Object obj) {
        super(0, obj, ValmeDexCharacterDesignViewModel.class, "publishTask", "publishTask()V", 0);
    }

    @Override
    public Object invoke() {
        invokeAction();
        return Unit.INSTANCE;
    }

    public final void invokeAction() {
        if (!PatchProxy.applyVoid(this, PublishTaskAction.class, "1")) {
            ((ValmeDexCharacterDesignViewModel) this.receiver).publishTask();
        }
    }
}
