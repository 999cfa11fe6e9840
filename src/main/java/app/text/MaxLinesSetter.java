/*
 * Writes a captured maximum line count into a text node's native view props and then reinstalls
 * the node's modifier. The write happens only when enabled is true, the node is a KNode and its
 * view is a ViewWithPropsC. The modifier is rebuilt on every call.
 */
package app.text;

import app.kr.image.TaskCache;

import com.kwai.kcmp.compose.ui.Modifier2;

import com.kwai.kcmp.compose.ui.node.KNode;

import com.kwai.kcmp.compose.ui.node.LayoutNode2;

import com.kwai.kcmp.core.base.BaseView;

import com.kwai.kcmp.core.base.PropsHost;

import com.kwai.kcmp.core.views.ViewWithPropsC;

import compose.text.TextStringElement;

public final class MaxLinesSetter implements kotlin.jvm.functions.Function2 {
    public final boolean enabled;
    public final Modifier2 modifier;
    public final TextStringElement options;
    /**
     * Stored in the task cache exactly as given. This class does no range check, so zero or
     * negative counts pass through unchanged.
     */
    public final int maxLines;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object target, Object newValue) {
        // This cast and the unboxing on the next line throw for a target that is not a
        // LayoutNode2, or for a new value that is null or not an Integer, before any props are
        // touched.
        LayoutNode2 node = (LayoutNode2) target;
        ((Integer) newValue).intValue();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(node, "$this$set");
        // When this is false, the cache keeps its previous max-lines value and only the modifier
        // is refreshed.
        if (this.enabled) {
            PropsHost propsHost = null;
            KNode kNode = null;
            if (node instanceof KNode) {
                kNode = (KNode) node;
            }
            if (kNode != null) {
                BaseView view = kNode.getView();
                if (view instanceof ViewWithPropsC) {
                    propsHost = (ViewWithPropsC) view;
                }
                if (propsHost != null) {
                    ((TaskCache) propsHost.getTaskCache()).setMaxLines(this.maxLines);
                }
            }
        }
        // Unconditional, so the modifier is refreshed even when the props write was skipped.
        node.setModifier(this.modifier.toModifier(this.options));
        return kotlin.Unit.INSTANCE;
    }

    public MaxLinesSetter(boolean enabled, Modifier2 modifier, TextStringElement options, int maxLines) {
        this.enabled = enabled;
        this.modifier = modifier;
        this.options = options;
        this.maxLines = maxLines;
    }
}
