/*
 * Wraps a deferred call as a no-argument Kotlin function that measures the captured element, as a
 * ModifierNode, against the captured node owner and returns Unit.
 */
package app.layout;

import com.kwai.kcmp.compose.ui.Modifier2.Element;
import com.kwai.kcmp.compose.ui.node.NodeOwner;
import ui.shadow.ModifierNode;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class AttachModifierAction implements Function0 {
    public final Element $element;
    public final NodeOwner $node;

    public AttachModifierAction(Element element, NodeOwner nodeOwner) {
        this.$element = element;
        this.$node = nodeOwner;
    }

    @Override
    public final Object invoke() {
        invoke2();
        return Unit.INSTANCE;
    }

    /**
     * Throws ClassCastException when the captured element is not a ModifierNode.
     */
    public final void invoke2() {
        ((ModifierNode) this.$element).measure(this.$node);
    }
}
