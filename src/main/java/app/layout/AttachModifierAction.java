package app.layout;

import com.kwai.kcmp.compose.ui.Modifier2.Element;
import com.kwai.kcmp.compose.ui.node.NodeOwner;
import ui.shadow.ModifierNode;

import yi2.a_2;
import zh2.b2_2;

public final class AttachModifierAction implements a_2 {
    public final Element $element;
    public final NodeOwner $node;

    public AttachModifierAction(Element element, NodeOwner nodeOwner) {
        this.$element = element;
        this.$node = nodeOwner;
    }

    @Override
    public final Object invoke() {
        invoke2();
        return b2_2.a;
    }

    /**
     * The element must be a ModifierNode, or the cast throws ClassCastException. Measuring waits
     * until this action is invoked.
     */
    public final void invoke2() {
        ((ModifierNode) this.$element).measure(this.$node);
    }
}
