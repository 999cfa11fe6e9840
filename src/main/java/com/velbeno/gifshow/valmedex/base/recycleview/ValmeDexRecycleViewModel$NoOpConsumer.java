/*
 * Accepts list notifications and discards them, failing only when given null.
 */
package com.velbeno.gifshow.valmedex.base.recycleview;

import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;

import kotlin.jvm.internal.Intrinsics;

public final class ValmeDexRecycleViewModel$NoOpConsumer<T> implements FenmeRexModel.Consumer<ValmeDexRecycleViewModel.Notify> {

    /**
     * It holds no state, so this single instance can serve every caller.
     */
    public static final ValmeDexRecycleViewModel$NoOpConsumer INSTANCE = new ValmeDexRecycleViewModel$NoOpConsumer();

    @Override
    public void accept(ValmeDexRecycleViewModel.Notify listEvent) {
        // A null event throws here; any other event is dropped.
        Intrinsics.checkNotNullParameter(listEvent, "it");
    }

}
