package app.layout;

import com.kwai.kcmp.compose.ui.node.LayoutNodeWrapper;

import yi2.a_2;
import yi2.l_2;
import zh2.b2_2;
import zi2.l0_2;

public final class ChildInvalidator implements l_2 {
    public final LayoutNodeWrapper $owner;

    public ChildInvalidator(LayoutNodeWrapper layoutNodeWrapper) {
        this.$owner = layoutNodeWrapper;
    }

    @Override
    public final Object invoke(Object obj) {
        invoke((a_2) obj);
        return b2_2.a;
    }

    /**
     * The action is queued, not run. It runs only when the owner's invalidations are consumed.
     */
    public final void invoke(a_2 action) {
        l0_2.p(action, "it");
        this.$owner.invalidations.enqueue(action);
    }
}
