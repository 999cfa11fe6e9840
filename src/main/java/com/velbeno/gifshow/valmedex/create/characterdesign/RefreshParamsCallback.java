/*
 * Function1 bound to a ValmeDexCharacterDesignViewModel that forwards an int to its refreshParams
 * method. The generic invoke unboxes a Number argument and returns Unit. The constructor argument
 * must be that view model, or the cast fails when the function is invoked.
 */
package com.velbeno.gifshow.valmedex.create.characterdesign;

import com.kwai.robust.PatchProxy;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.FunctionReferenceImpl;

public final class RefreshParamsCallback extends FunctionReferenceImpl implements Function1 {
    public RefreshParamsCallback(Object obj) {
        super(1, obj, ValmeDexCharacterDesignViewModel.class, "refreshParams", "refreshParams(I)V", 0);
    }

    @Override
    public Object invoke(Object o) {
        invoke(((Number) o).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(int i) {
        if (!PatchProxy.applyVoidInt(RefreshParamsCallback.class, "1", this, i)) {
            ((ValmeDexCharacterDesignViewModel) this.receiver).refreshParams(i);
        }
    }
}
