/*
 * Base model whose UI data is built lazily on first access. updateUi hands that data to a caller's
 * function, then raises uiUpdated.
 */
package com.velbeno.gifshow.valmedex.base.component;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import observable.ObservableValue;

import providers.UiDataFactory;

public abstract class StatefulComponentModel<UIData> extends FenmeRexModel {
    /**
     * Kotlin's default lazy computes the value once, on the first getUiData call, using
     * UiDataFactory.
     */
    public final Lazy uiData = LazyKt.lazy(new UiDataFactory(this));
    public final ObservableValue<Boolean> uiUpdated = new ObservableValue<>(false);

    public StatefulComponentModel() {
        super(null);
    }

    public final UIData getUiData() {
        return (UIData) this.uiData.getValue();
    }

    public abstract UIData createUiData();

    public abstract void initComponent();

    public final void updateUi(Function1<? super UIData, Unit> updateFun) {
        Intrinsics.checkNotNullParameter(updateFun, "updateFun");
        updateFun.invoke(getUiData());
        // Set only after updateFun returns, so if it throws the flag is left untouched.
        this.uiUpdated.setValue(true);
    }
}
