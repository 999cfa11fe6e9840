/*
 * Top-level composable for the mediator's content. It wraps the given content in a remembered
 * LocalProvidingContent lambda and hands that lambda to ProvideLocals. The content and its slots
 * therefore run with the mediator's SlotState and PlatformState provided.
 */
package kcmp.compose.scene;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

/* compiled from: KCMPSceneMediator.kt */
public final class SceneContentHost implements Function2 {
    public final Function2<androidx.compose.runtime.Composer, Integer, Unit> $content;
    public final ComposeSceneMediator this$0;

    public SceneContentHost(ComposeSceneMediator composeSceneMediator, Function2<? super androidx.compose.runtime.Composer, ? super Integer, Unit> function2) {
        this.this$0 = composeSceneMediator;
        this.$content = (Function2<androidx.compose.runtime.Composer, Integer, Unit>) function2;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer $composer = (androidx.compose.runtime.Composer) obj;
        int $changed = ((Number) obj2).intValue();
        if ((($changed & 3) != 2) || !$composer.getSkipping()) {
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventStart(-991074054, $changed, -1, "com.kwai.kcmp.compose.KCMPSceneMediator.setContent.<anonymous> (KCMPSceneMediator.kt:177)");
            }
            // Passing 6 means ProvideLocals never calls changedInstance on content, because 6 & 6
            // is nonzero. 6 & 19 gives 2, and if the mediator is unchanged it adds 16, giving 18,
            // so the call can skip.
            this.this$0.ProvideLocals((Function2) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(1798868331, true, new LocalProvidingContent(this.$content), $composer, 54), $composer, 6);
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
