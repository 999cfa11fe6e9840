/*
 * Two-argument function that ignores its focus target and path effect and returns the captured
 * wrapper's current focus state as an int.
 */
package app.layout;

import com.kwai.kcmp.compose.ui.focus.FocusTarget;
import com.kwai.kcmp.compose.ui.node.LayoutNodeWrapper;
import drawing.PathEffect;

import kotlin.jvm.functions.Function2;

public final class FocusStateProvider implements Function2 {
    public final LayoutNodeWrapper $owner;

    public FocusStateProvider(LayoutNodeWrapper layoutNodeWrapper) {
        this.$owner = layoutNodeWrapper;
    }

    public final int invoke2(FocusTarget focusTarget, PathEffect pathEffect) {
        return this.$owner.focusOwner.getFocusState();
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Both casts run before the call, so wrong argument types throw even though the values go
        // unused.
        return invoke2((FocusTarget) obj, (PathEffect) obj2);
    }
}
