package app.valmedex.kcmp;

import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalKt;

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
    public final Function2<Composer, Integer, Unit> content;

    public SetContentLambda(ValmedexKcmpContainer container, boolean enableKcmpTag, Function2<? super Composer, ? super Integer, Unit> content) {
        super(2);
        this.container = container;
        this.enableKcmpTag = enableKcmpTag;
        this.content = (Function2<Composer, Integer, Unit>) content;
    }

    public final void invoke(Composer composer, int changed) {
        // Skipped only when the low two bits of changed equal 2 and composer.getSkipping() is
        // true. On skip, composer.skipToGroupEnd() runs instead.
        if (((changed & 3) != 2 || !composer.getSkipping())) {
            // traceEventStart and traceEventEnd are both gated on isTraceInProgress(), so they
            // always run as a pair.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-174600110, changed, -1, "com.kwai.kmp.module.core.setValmeDexContent.<anonymous> (ValmeDexKCMPContainer.kt:23)");
            }
            // 1139082514 is the same key that TagContentLambda passes to traceEventStart.
            CompositionLocalKt.CompositionLocalProvider(ViewModelLocals.getLocalHolder().provides(this.container.jobs), androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(1139082514, true, new TagContentLambda(this.enableKcmpTag, this.content), composer, 54), composer, ProvidedValue.$stable | 48);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return;
            }
            return;
        }
        composer.skipToGroupEnd();
    }

    @Override
    public Object invoke(Object o, Object o1) {
        invoke((Composer) o, ((Number) o1).intValue());
        return Unit.INSTANCE;
    }
}
