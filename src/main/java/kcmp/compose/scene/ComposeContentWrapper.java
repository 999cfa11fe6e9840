/*
 * Lambda that draws a container's stored content when Compose runs it. It unpacks the composer and
 * the change flags and hands the captured content to the container's renderContent. When tracing
 * is active, that call sits between trace start and end markers.
 */
package kcmp.compose.scene;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

/* compiled from: KCMPContainer.kt */
public final class ComposeContentWrapper implements Function2 {
    public final ComposeActivityBase container;
    public final Function2<androidx.compose.runtime.Composer, Integer, Unit> content;

    /**
     * The content argument is narrowed to the exact Function2 type by an unchecked cast, and
     * renderContent later receives that same reference.
     */
    public ComposeContentWrapper(ComposeActivityBase composeActivityBase, Function2<? super androidx.compose.runtime.Composer, ? super Integer, Unit> function2) {
        this.container = composeActivityBase;
        this.content = (Function2<androidx.compose.runtime.Composer, Integer, Unit>) function2;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer $composer = (androidx.compose.runtime.Composer) obj;
        int $changed = ((Number) obj2).intValue();
        // Content is drawn unless the low two bits of $changed are 2 and $composer.getSkipping()
        // returns true; in that case skipToGroupEnd() is called instead.
        if ((($changed & 3) != 2) || !$composer.getSkipping()) {
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventStart(1849048539, $changed, -1, "com.kwai.kcmp.compose.KCMPContainer.setComposeContent.<anonymous> (KCMPContainer.kt:230)");
            }
            ComposeActivityBase composeActivityBase = this.container;
            // Passing 0 as the change flags gives renderContent no change information about
            // content from this caller.
            composeActivityBase.renderContent(this.content, $composer, 0);
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
