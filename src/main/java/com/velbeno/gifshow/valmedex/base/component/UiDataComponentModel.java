package com.velbeno.gifshow.valmedex.base.component;

import observable.ObservableValue;

import org.jetbrains.annotations.NotNull;

import providers.CreateUiDataFunction;

import yi2.l_2;

import zh2.a0_2;
import zh2.b2_2;
import zh2.y_2;

public abstract class UiDataComponentModel<UIData> extends FenmeRexModel {

    @NotNull
    public final y_2 uiData = a0_2.c(new CreateUiDataFunction(this));
    @NotNull
    public final ObservableValue<Boolean> uiReady = new ObservableValue<>(Boolean.FALSE);

    public abstract UIData createUiData();

    public abstract void onBind();

    /**
     * Starts without a host, so there is no scope until a parent attaches it as a child.
     */
    public UiDataComponentModel() {
        super(null);
    }

    public final UIData getUiData() {
        return (UIData) this.uiData.getValue();
    }

    /**
     * uiReady is set after the update has run and never goes back to false in this class.
     */
    public final void updateUi(@NotNull l_2<? super UIData, b2_2> updateFun) {
        updateFun.invoke(getUiData());
        this.uiReady.setValue(true);
    }
}
