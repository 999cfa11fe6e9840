/*
 * Bound one-argument function reference that passes an int to refreshParams on a
 * ValmeDexCharacterDesignViewModel receiver. The generic invoke unboxes any Number, so a Long 2
 * arrives as 2, and then returns Unit.
 */
package com.velbeno.gifshow.valmedex.create.characterdesign;

import com.kwai.robust.PatchProxy;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.FunctionReferenceImpl;

public final class RefreshParamsAction extends FunctionReferenceImpl implements Function1 {
    public RefreshParamsAction(Object obj) {
        super(1, obj, ValmeDexCharacterDesignViewModel.class, "refreshParams", "refreshParams(I)V", 0);
    }

    @Override
    public Object invoke(Object o) {
        // A null argument throws when unboxed, before the PatchProxy check runs.
        invoke(((Number) o).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(int i) {
        if (!PatchProxy.applyVoidInt(RefreshParamsAction.class, "1", this, i)) {
            ((ValmeDexCharacterDesignViewModel) this.receiver).refreshParams(i);
        }
    }
}
