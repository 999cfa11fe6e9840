/*
 * Zero-argument bound function reference to ParamsController.invalidate. The receiver given to the
 * constructor must be a ParamsController. Invoke calls invalidate() on it through invokeAction,
 * unless PatchProxy returns true, and then returns Unit.
 */
package com.velbeno.gifshow.valmedex.create.characterdesign;

import com.kwai.robust.PatchProxy;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import kotlin.jvm.internal.FunctionReferenceImpl;

import params.ParamsController;

public final class InvalidateAction extends FunctionReferenceImpl implements Function0 {
    public InvalidateAction(Object obj) {
        super(0, obj, ParamsController.class, "invalidate", "invalidate()V", 0);
    }

    @Override
    public Object invoke() {
        invokeAction();
        return Unit.INSTANCE;
    }

    public final void invokeAction() {
        if (!PatchProxy.applyVoid(this, InvalidateAction.class, "1")) {
            ((ParamsController) this.receiver).invalidate();
        }
    }
}
