package kcmp.compose.scene;

import app.compose.slot.SlotProviderKt;
import com.kwai.kcmp.compose.ui.platform.PlatformLocals;
import app.slot.e0_2;
import app.slot.f2_2;
import java.util.Iterator;
import platform.PlatformState;
import yi2.p_2;
import zh2.b2_2;
import zh2.m0_2;

/* compiled from: KCMPSceneMediator.kt */
public final class LocalProvidingContent implements p_2 {
    public final p_2<i2.m_2, Integer, b2_2> $content;

    public LocalProvidingContent(p_2<? super i2.m_2, ? super Integer, b2_2> function2) {
        this.$content = (p_2<i2.m_2, Integer, b2_2>) function2;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        i2.m_2 $composer = (i2.m_2) obj;
        int $changed = ((Number) obj2).intValue();
        // Same skip rule as elsewhere: when the low two bits of $changed are 2 and e() returns
        // true, only t() is called.
        if ((($changed & 3) == 2 && $composer.e()) == false) {
            if (i2.o_2.y()) {
                i2.o_2.H(1798868331, $changed, -1, "com.kwai.kcmp.compose.KCMPSceneMediator.setContent.<anonymous>.<anonymous> (KCMPSceneMediator.kt:178)");
            }
            f2_2<PlatformState> platformState = PlatformLocals.getPlatformState();
            e0_2 composeUiNodeScope = i2.o_2.a;
            PlatformState platformStateProvider = $composer.P(platformState);
            // The main content is invoked before any slot, so slot content is composed after it.
            // The slots are read from SlotProviderKt.getDefaultSlotState(); for a value to reach
            // them there, it has to be provided by an enclosing ProvideLocals.
            this.$content.invoke($composer, 0);
            // Each slot is wrapped in a k0/s0 pair keyed by its Integer. A slot with null content
            // still opens and closes the pair.
            Iterator<m0_2<Integer, p_2<i2.m_2, Integer, b2_2>>> iterator = $composer.P(SlotProviderKt.getDefaultSlotState()).contentSlots.iterator();
            while (true) {
                s2.p_2<m0_2<Integer, p_2<i2.m_2, Integer, b2_2>>> slotIterator = (s2.p_2) iterator;
                if (!slotIterator.hasNext()) {
                    break;
                }
                m0_2<Integer, p_2<i2.m_2, Integer, b2_2>> slot = slotIterator.next();
                $composer.k0(1835586371, slot.getFirst());
                p_2<i2.m_2, Integer, b2_2> function2 = slot.getSecond();
                if (function2 != null) {
                    function2.invoke($composer, 0);
                }
                $composer.s0();
            }
            if (i2.o_2.y()) {
                i2.o_2.G();
            }
        } else {
            $composer.t();
        }
        b2_2 unit = b2_2.a;
        return unit;
    }
}
