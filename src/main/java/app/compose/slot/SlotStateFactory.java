/*
 * Supplies the default value for the slot composition local by building a new SlotState on each
 * invoke.
 */
package app.compose.slot;

import androidx.compose.runtime.ProvidableCompositionLocal;

import kotlin.jvm.functions.Function0;

public final class SlotStateFactory implements Function0<SlotState> {
    /**
     * Single shared instance passed as the default factory.
     */
    public static final SlotStateFactory instance = new SlotStateFactory();

    @Override
    public final SlotState invoke() {
        ProvidableCompositionLocal<SlotState> local;
        local = SlotProviderKt.defaultSlotState;
        return new SlotState();
    }
}
