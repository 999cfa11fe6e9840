/*
 * Restart lambda that ProvideLocals registers on its scope. When Compose recomposes that scope, it
 * calls ProvideLocals again with the captured content and the captured flags.
 */
package kcmp.compose.scene;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ContentRecomposeWrapper implements Function2 {
    public final int $$changed;
    public final Function2 $content;
    public final ComposeSceneMediator this$0;

    public ContentRecomposeWrapper(ComposeSceneMediator composeSceneMediator, Function2 function2, int changed) {
        this.this$0 = composeSceneMediator;
        this.$content = function2;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer $composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).intValue();
        // OR-ing 1 sets bit 0, which stops ProvideLocals from skipping. updateChangedFlags then
        // recomputes the stored flags before they are passed on.
        this.this$0.ProvideLocals(this.$content, $composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
