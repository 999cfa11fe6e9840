package com.velbeno.gifshow.valmedex.create.characterdesign;

import com.kwai.robust.PatchProxy;
import valmedex.omni.params.ValmeDexOmniParamsViewModel;

import kotlin.Unit;

import kotlin.jvm.internal.FunctionReferenceImpl;

import kotlin.jvm.functions.Function0;

/**
 * Bound to ValmeDexOmniParamsViewModel rather than the character design view model. Binding any other
 * receiver fails the cast when invoked.
 */
public final class LoadAccountTicketAction extends FunctionReferenceImpl implements Function0 {
    public LoadAccountTicketAction(Object obj) {
        super(0, obj, ValmeDexOmniParamsViewModel.class, "fetchVipInfo", "fetchVipInfo()V", 0);
    }

    @Override
    public Object invoke() {
        invokeAction();
        return Unit.INSTANCE;
    }

    public final void invokeAction() {
        if (!PatchProxy.applyVoid(this, LoadAccountTicketAction.class, "1")) {
            ((ValmeDexOmniParamsViewModel) this.receiver).fetchVipInfo();
        }
    }
}
