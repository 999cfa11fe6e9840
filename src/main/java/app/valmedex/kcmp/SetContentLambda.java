package app.valmedex.kcmp;

import app.slot.g2_2;
import app.slot.m_2;
import app.slot.o_2;
import app.slot.x_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import viewmodel.ViewModelLocals;

/**
 * Root content that provides the container's view model holder around TagContentLambda.
 */
public final class SetContentLambda extends Lambda implements Function2 {
    public final ValmedexKcmpContainer container;
    public final boolean enableKcmpTag;
    public final Function2<m_2, Integer, Unit> content;

    public SetContentLambda(ValmedexKcmpContainer container, boolean enableKcmpTag, Function2<? super m_2, ? super Integer, Unit> content) {
        super(2);
        this.container = container;
        this.enableKcmpTag = enableKcmpTag;
        this.content = (Function2<m_2, Integer, Unit>) content;
    }

    public final void invoke(m_2 composer, int changed) {
        // Skipped only when the low two bits of changed equal 2 and composer.e() is true. On skip,
        // composer.t() runs instead.
        if (((changed & 3) != 2 || !composer.e())) {
            // o_2.H and o_2.G are both gated on o_2.y(), so they always run as a pair.
            if (o_2.y()) {
                o_2.H(-174600110, changed, -1, "com.kwai.kmp.module.core.setValmeDexContent.<anonymous> (ValmeDexKCMPContainer.kt:23)");
            }
            // 1139082514 is the same key that TagContentLambda passes to o_2.H.
            x_2.b(ViewModelLocals.getLocalHolder().d(this.container.jobs), q2.c_2.d(1139082514, true, new TagContentLambda(this.enableKcmpTag, this.content), composer, 54), composer, g2_2.i | 48);
            if (o_2.y()) {
                o_2.G();
                return;
            }
            return;
        }
        composer.t();
    }

    @Override
    public Object invoke(Object o, Object o1) {
        invoke((m_2) o, ((Number) o1).intValue());
        return Unit.INSTANCE;
    }
}
