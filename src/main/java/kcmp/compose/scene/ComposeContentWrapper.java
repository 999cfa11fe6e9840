package kcmp.compose.scene;

import yi2.p_2;
import zh2.b2_2;

/* compiled from: KCMPContainer.kt */
public final class ComposeContentWrapper implements p_2 {
    /**
     * Content lambda that draws the stored content through the container's renderContent.
     */
    public final ComposeActivityBase container;
    public final p_2<i2.m_2, Integer, b2_2> content;

    public ComposeContentWrapper(ComposeActivityBase composeActivityBase, p_2<? super i2.m_2, ? super Integer, b2_2> function2) {
        this.container = composeActivityBase;
        this.content = (p_2<i2.m_2, Integer, b2_2>) function2;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        i2.m_2 $composer = (i2.m_2) obj;
        int $changed = ((Number) obj2).intValue();
        // Content is drawn unless the low two bits of $changed are 2 and $composer.e() returns
        // true; in that case t() is called instead.
        if ((($changed & 3) != 2) || !$composer.e()) {
            // The H and G calls are paired and are both guarded by the same y() check.
            if (i2.o_2.y()) {
                i2.o_2.H(1849048539, $changed, -1, "com.kwai.kcmp.compose.KCMPContainer.setComposeContent.<anonymous> (KCMPContainer.kt:230)");
            }
            ComposeActivityBase composeActivityBase = this.container;
            composeActivityBase.renderContent(this.content, $composer, 0);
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
