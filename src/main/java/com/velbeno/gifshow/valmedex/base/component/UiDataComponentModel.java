/*
 * Model base that builds its UI data lazily and signals when it has been updated. uiData is a
 * Kotlin Lazy over a CreateUiDataFunction built from this model and is computed once, on the first
 * getUiData. updateUi hands that data to a callback and then sets uiReady.
 */
package com.velbeno.gifshow.valmedex.base.component;

import observable.ObservableValue;

import org.jetbrains.annotations.NotNull;

import providers.CreateUiDataFunction;

import kotlin.jvm.functions.Function1;

import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.Lazy;

public abstract class UiDataComponentModel<UIData> extends FenmeRexModel {

    @NotNull
    public final Lazy uiData = LazyKt.lazy(new CreateUiDataFunction(this));
    @NotNull
    public final ObservableValue<Boolean> uiReady = new ObservableValue<>(Boolean.FALSE);

    public abstract UIData createUiData();

    public abstract void onBind();

    public UiDataComponentModel() {
        // Passing a null host leaves this model without a scope or completion registration until a
        // parent's addChild attaches one.
        super(null);
    }

    public final UIData getUiData() {
        return (UIData) this.uiData.getValue();
    }

    public final void updateUi(@NotNull Function1<? super UIData, Unit> updateFun) {
        updateFun.invoke(getUiData());
        // Set after the callback returns, whether or not it changed anything; nothing here resets
        // it to false.
        this.uiReady.setValue(true);
    }
}
