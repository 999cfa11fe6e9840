/*
 * Maps a focus target to a FocusResult code by asking the captured wrapper's focus owner, and
 * boxes that code for the generic Function1 signature.
 */
package app.layout;

import com.kwai.kcmp.compose.ui.focus.FocusResult;
import com.kwai.kcmp.compose.ui.focus.FocusTarget;
import com.kwai.kcmp.compose.ui.node.LayoutNodeWrapper;

import kotlin.jvm.functions.Function1;

public final class ChildFocusSelector implements Function1 {
    public final LayoutNodeWrapper $owner;

    public ChildFocusSelector(LayoutNodeWrapper layoutNodeWrapper) {
        this.$owner = layoutNodeWrapper;
    }

    @Override
    public final Object invoke(Object obj) {
        // The cast throws ClassCastException for any argument that is not a FocusTarget, before
        // the key lookup runs.
        return selectFocus((FocusTarget) obj);
    }

    // Captures focus when the target is among the owner's active keys, otherwise cancels.
    public final int selectFocus(FocusTarget focusTarget) {
        return this.$owner.focusOwner.getActiveKeys().contains(focusTarget.getKey()) ? FocusResult.Companion.getCaptured() : FocusResult.Companion.getCancelled();
    }
}
