/*
 * Function0 that starts publishing by calling publishTask() on the bound
 * ValmeDexCharacterDesignViewModel. The object given to the constructor is cast to that type on
 * each call. The call is skipped only when PatchProxy.applyVoid returns true.
 */
package com.velbeno.gifshow.valmedex.create.characterdesign;

import com.kwai.robust.PatchProxy;

import kotlin.Unit;

import kotlin.jvm.internal.FunctionReferenceImpl;

import kotlin.jvm.functions.Function0;

public final class PublishTaskCommand extends FunctionReferenceImpl implements Function0 {
    public PublishTaskCommand(Object obj) {
        super(0, obj, ValmeDexCharacterDesignViewModel.class, "publishTask", "publishTask()V", 0);
    }

    @Override
    public Object invoke() {
        invokeAction();
        return Unit.INSTANCE;
    }

    public final void invokeAction() {
        if (!PatchProxy.applyVoid(this, PublishTaskCommand.class, "1")) {
            ((ValmeDexCharacterDesignViewModel) this.receiver).publishTask();
        }
    }
}
