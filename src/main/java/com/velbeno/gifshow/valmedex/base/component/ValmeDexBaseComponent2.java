/*
 * Abstract component base that exposes UI data produced lazily by a ViewProvider built from this
 * instance. Subclasses supply createData and loadData. update mutates that data in place and then
 * sets the dataUpdated flag.
 */
package com.velbeno.gifshow.valmedex.base.component;

import app.valmedex.component.ViewProvider;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import observable.ObservableValue;

public abstract class ValmeDexBaseComponent2<UIData> extends FenmeRexModel {
    public final Lazy lazyData = LazyKt.lazy(new ViewProvider(this));
    public final ObservableValue<Boolean> dataUpdated = new ObservableValue<>(Boolean.FALSE);

    public ValmeDexBaseComponent2() {
        // Passes null to the FenmeRexModel constructor.
        super(null);
    }

    public abstract UIData createData();

    public final UIData getData() {
        return (UIData) this.lazyData.getValue();
    }

    public abstract void loadData();

    public final void update(Function1<? super UIData, Unit> updateFun) {
        updateFun.invoke(this.getData());
        // The flag is set only after updateFun returns, so anything watching it sees the finished
        // change.
        this.dataUpdated.setValue(Boolean.TRUE);
    }
}
