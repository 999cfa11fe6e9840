/*
 * Bound Kotlin function reference that hands a Disposable to
 * ValmeDexCharacterDesignViewModel.autoDispose through the Function1 interface. The object passed
 * to the constructor becomes the receiver and must be that view model, because invoke casts it.
 * Invoke then rejects a null Disposable, forwards it and returns Unit.
 */
package com.velbeno.gifshow.valmedex.create.characterdesign;

import com.kwai.robust.PatchProxy;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import io.reactivex.disposables.Disposable;

public final class AutoDisposeAction extends FunctionReferenceImpl implements Function1 {
    public AutoDisposeAction(Object obj) {
        super(1, obj, ValmeDexCharacterDesignViewModel.class, "autoDispose", "autoDispose(Lio/reactivex/disposables/Disposable;)V", 0);
    }

    public final void invoke(Disposable disposable) {
        if (!PatchProxy.applyVoidOneRefs(disposable, this, AutoDisposeAction.class, "1")) {
            Intrinsics.checkNotNullParameter(disposable, "p0");
            ((ValmeDexCharacterDesignViewModel) this.receiver).autoDispose(disposable);
        }
    }

    @Override
    public Object invoke(Object o) {
        invoke((Disposable) o);
        return Unit.INSTANCE;
    }
}
