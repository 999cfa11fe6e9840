package kcmp.compose.scene;

import yi2.p_2;
import zh2.b2_2;

/* compiled from: KCMPSceneMediator.kt */
public final class SceneContentHost implements p_2 {
    public final p_2<i2.m_2, Integer, b2_2> $content;
    public final ComposeSceneMediator this$0;

    public SceneContentHost(ComposeSceneMediator composeSceneMediator, p_2<? super i2.m_2, ? super Integer, b2_2> function2) {
        this.this$0 = composeSceneMediator;
        this.$content = (p_2<i2.m_2, Integer, b2_2>) function2;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        i2.m_2 $composer = (i2.m_2) obj;
        int $changed = ((Number) obj2).intValue();
        // Same skip rule: the body is replaced by t() when the low two bits of $changed are 2 and
        // e() returns true.
        if ((($changed & 3) != 2) || !$composer.e()) {
            if (i2.o_2.y()) {
                i2.o_2.H(-991074054, $changed, -1, "com.kwai.kcmp.compose.KCMPSceneMediator.setContent.<anonymous> (KCMPSceneMediator.kt:177)");
            }
            // Wraps the content in LocalProvidingContent under key 1798868331, the key that its
            // own H call also uses. ProvideLocals then supplies the slot state and platformState
            // to it.
            this.this$0.ProvideLocals((p_2) q2.c_2.d(1798868331, true, new LocalProvidingContent(this.$content), $composer, 54), $composer, 6);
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
