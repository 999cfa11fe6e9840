/*
 * Inner composable that SceneContentHost passes into ProvideLocals. It first runs the main
 * content, then each entry of the provided SlotState's contentSlots, every entry inside a movable
 * group keyed by its Integer. Because it runs inside ProvideLocals, the SlotState and
 * PlatformState it reads are the ones that provider supplies: the mediator's remembered SlotState
 * and its platformState. Movable groups keyed this way let Compose match each slot's state by key
 * when entries move within the list.
 */
package kcmp.compose.scene;

import app.compose.slot.SlotProviderKt;
import com.kwai.kcmp.compose.ui.platform.PlatformLocals;
import androidx.compose.runtime.ProvidableCompositionLocal;
import java.util.Iterator;
import platform.PlatformState;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.Pair;

/* compiled from: KCMPSceneMediator.kt */
public final class LocalProvidingContent implements Function2 {
    public final Function2<androidx.compose.runtime.Composer, Integer, Unit> $content;

    public LocalProvidingContent(Function2<? super androidx.compose.runtime.Composer, ? super Integer, Unit> function2) {
        this.$content = (Function2<androidx.compose.runtime.Composer, Integer, Unit>) function2;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer $composer = (androidx.compose.runtime.Composer) obj;
        int $changed = ((Number) obj2).intValue();
        // Same skip rule as elsewhere: when the low two bits of $changed are 2 and getSkipping() returns
        // true, only skipToGroupEnd() is called.
        if ((($changed & 3) == 2 && $composer.getSkipping()) == false) {
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventStart(1798868331, $changed, -1, "com.kwai.kcmp.compose.KCMPSceneMediator.setContent.<anonymous>.<anonymous> (KCMPSceneMediator.kt:178)");
            }
            ProvidableCompositionLocal<PlatformState> platformState = PlatformLocals.getPlatformState();
            PlatformState platformStateProvider = $composer.consume(platformState);
            // The main content is composed before any slot, so slot output always follows it
            // within this group.
            this.$content.invoke($composer, 0);
            // Each slot is wrapped in a startMovableGroup/endMovableGroup pair keyed by its Integer. A slot with null content
            // still opens and closes the pair.
            Iterator<Pair<Integer, Function2<androidx.compose.runtime.Composer, Integer, Unit>>> iterator = $composer.consume(SlotProviderKt.getDefaultSlotState()).contentSlots.iterator();
            while (true) {
                java.util.ListIterator<Pair<Integer, Function2<androidx.compose.runtime.Composer, Integer, Unit>>> slotIterator = (java.util.ListIterator) iterator;
                if (!slotIterator.hasNext()) {
                    break;
                }
                Pair<Integer, Function2<androidx.compose.runtime.Composer, Integer, Unit>> slot = slotIterator.next();
                // The group's key is the slot's Integer, which lets Compose match the slot's state
                // by key rather than by position.
                $composer.startMovableGroup(1835586371, slot.getFirst());
                Function2<androidx.compose.runtime.Composer, Integer, Unit> function2 = slot.getSecond();
                if (function2 != null) {
                    function2.invoke($composer, 0);
                }
                $composer.endMovableGroup();
            }
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
