/*
 * Bound function reference that passes an int to ParamsController.refreshPrice. The receiver must
 * be a ParamsController. The generic invoke unboxes any Number argument, so a Double 1.9 arrives
 * as 1, and then returns Unit.
 */
package com.velbeno.gifshow.valmedex.create.characterdesign;

import com.kwai.robust.PatchProxy;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.FunctionReferenceImpl;

import params.ParamsController;

public final class RefreshPriceAction extends FunctionReferenceImpl implements Function1 {
    public RefreshPriceAction(Object obj) {
        super(1, obj, ParamsController.class, "refreshPrice", "refreshPrice(I)V", 0);
    }

    @Override
    public Object invoke(Object o) {
        invoke(((Number) o).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(int i) {
        if (!PatchProxy.applyVoidInt(RefreshPriceAction.class, "1", this, i)) {
            ((ParamsController) this.receiver).refreshPrice(i);
        }
    }
}
