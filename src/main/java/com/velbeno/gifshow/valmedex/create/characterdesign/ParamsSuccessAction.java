/*
 * Bound four-argument function reference to ValmeDexCharacterDesignViewModel.onParamsSuccess,
 * forwarding the option groups, the request state and two ints. The generic invoke unboxes the
 * last two arguments from Number. The typed invoke then null-checks the list and the state before
 * calling the view model.
 */
package com.velbeno.gifshow.valmedex.create.characterdesign;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.create.omni.model.KLOmniRequestState;

import kotlin.jvm.functions.Function4;

import kotlin.Unit;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import airesponse.OptionGroup;

public final class ParamsSuccessAction extends FunctionReferenceImpl implements Function4 {
    public ParamsSuccessAction(Object obj) {
        super(4, obj, ValmeDexCharacterDesignViewModel.class, "onParamsSuccess", "onParamsSuccess(Ljava/util/List;Lcom/velbeno/gifshow/valmedex/create/omni/model/KLOmniRequestState;II)V", 0);
    }

    @Override
    public Object invoke(Object o, Object o1, Object o2, Object o3) {
        // The two ints arrive boxed and any Number is accepted, so a Long 3 becomes int 3. A null
        // in either slot throws.
        invoke((List) o, (KLOmniRequestState) o1, ((Number) o2).intValue(), ((Number) o3).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(List<OptionGroup> list, KLOmniRequestState kLOmniRequestState, int i, int i2) {
        // The body runs when PatchProxy.isSupport is false, or when it is true and
        // applyVoidFourRefs returns false. The Integer boxing happens only in the second case.
        if (!PatchProxy.isSupport(ParamsSuccessAction.class) || !PatchProxy.applyVoidFourRefs(list, kLOmniRequestState, Integer.valueOf(i), Integer.valueOf(i2), this, ParamsSuccessAction.class, "1")) {
            Intrinsics.checkNotNullParameter(list, "p0");
            Intrinsics.checkNotNullParameter(kLOmniRequestState, "p1");
            ((ValmeDexCharacterDesignViewModel) this.receiver).onParamsSuccess(list, kLOmniRequestState, i, i2);
        }
    }
}
