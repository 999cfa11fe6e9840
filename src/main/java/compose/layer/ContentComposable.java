/*
 * Adapts a composition local map and a composable content lambda into a two-argument function:
 * when invoked with a Composer, it hands the map, the content and its own stored flags to
 * CompositionHost.provide.
 */
package compose.layer;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.kwai.kcmp.compose.ui.platform.CompositionHost;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentComposable implements Function2 {
    public final CompositionLocalMap composition;
    public final Function2 content;
    public final int changedFlags;

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer currentComposer = (Composer) composer;
        ((Integer) changed).intValue();
        // The flags passed on are the stored changedFlags with the low bit forced on, run through
        // updateChangedFlags. The incoming changed argument is unboxed but plays no part in the
        // call.
        CompositionHost.provide(composition, content, currentComposer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
        return Unit.INSTANCE;
    }

    public ContentComposable(CompositionLocalMap composition, Function2 content, int changedFlags) {
        this.composition = composition;
        this.content = content;
        this.changedFlags = changedFlags;
    }
}
