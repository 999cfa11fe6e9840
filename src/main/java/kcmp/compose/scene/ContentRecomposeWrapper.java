package kcmp.compose.scene;

import app.slot.j2_2;
import yi2.p_2;
import zh2.b2_2;

public final class ContentRecomposeWrapper implements p_2 {
    public final int $$changed;
    public final p_2 $content;
    public final ComposeSceneMediator this$0;

    public ContentRecomposeWrapper(ComposeSceneMediator composeSceneMediator, p_2 function2, int changed) {
        this.this$0 = composeSceneMediator;
        this.$content = function2;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        i2.m_2 $composer = (i2.m_2) obj;
        ((Integer) obj2).intValue();
        // Calls ProvideLocals again with the original content and with bit 0 of $changed set
        // through j2_2.a. The incoming int is read but ignored.
        this.this$0.ProvideLocals(this.$content, $composer, j2_2.a(this.$$changed | 1));
        return b2_2.a;
    }
}
