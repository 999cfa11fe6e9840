/*
 * Exposes a composition local holding a SlotState, with SlotStateFactory supplying the default for
 * consumers that have no enclosing provider.
 */
package app.compose.slot;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.SnapshotStateKt;

import kotlin.jvm.internal.SourceDebugExtension;

@SourceDebugExtension("SMAP\nSlotProvider.kt\nKotlin\n*S Kotlin\n*F\n+ 1 SlotProvider.kt\ncom/kwai/kcmp/compose/container/SlotProviderKt\n+ 2 Composer.kt\nandroidx/compose/runtime/ComposerKt\n*L\n1#1,46:1\n1225#2,6:47\n*S KotlinDebug\n*F\n+ 1 SlotProvider.kt\ncom/kwai/kcmp/compose/container/SlotProviderKt\n*L\n44#1:47,6\n*E\n")
public final class SlotProviderKt {

    /**
     * Structural equality decides whether a newly provided SlotState counts as a change, and
     * compositionLocalOf lets readers recompose when it does.
     */
    @org.jetbrains.annotations.NotNull
    public static final ProvidableCompositionLocal<SlotState> defaultSlotState = CompositionLocalKt.compositionLocalOf(SnapshotStateKt.structuralEqualityPolicy(), SlotStateFactory.instance);

    @org.jetbrains.annotations.NotNull
    public static final ProvidableCompositionLocal<SlotState> getDefaultSlotState() {
        return defaultSlotState;
    }
}
