/*
 * Applies a captured text decoration to a layout node's native view and then rebuilds the node's
 * modifier. When it is called with a node, it goes from the KNode to its view. If that view is a
 * ViewWithPropsC, it passes the view's task cache and the decoration to
 * TextKt.applyTextDecoration. The modifier step runs whether or not that props step ran.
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

import style.TextDecoration;

public final class DecorationSetter implements kotlin.jvm.functions.Function2 {
    /**
     * Set once at construction. When it is null, the props step is skipped and only the modifier
     * is reinstalled.
     */
    public final TextDecoration decoration;
    public final Modifier2 modifier;
    public final TextStringElement options;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object target, Object newValue) {
        LayoutNode2 node = (LayoutNode2) target;
        TextDecoration value = (TextDecoration) newValue;
        // Throws if the node is null, before anything else is touched.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(node, "$this$set");
        TextDecoration decoration = this.decoration;
        if (decoration != null) {
            PropsHost propsHost = null;
            KNode kNode = null;
            // A node that is not a KNode has no view to reach, so it falls straight through to the
            // modifier step.
            if (node instanceof KNode) {
                kNode = (KNode) node;
            }
            if (kNode != null) {
                BaseView view = kNode.getView();
                if (view instanceof ViewWithPropsC) {
                    propsHost = (ViewWithPropsC) view;
                }
                if (propsHost != null) {
                    TextKt.applyTextDecoration((TaskCache) propsHost.getTaskCache(), decoration);
                }
            }
        }
        // Runs on every call that gets past the casts, so the modifier built from the captured
        // modifier and options replaces the node's current one each time.
        node.setModifier(this.modifier.toModifier(this.options));
        return kotlin.Unit.INSTANCE;
    }

    public DecorationSetter(TextDecoration decoration, Modifier2 modifier, TextStringElement options) {
        this.decoration = decoration;
        this.modifier = modifier;
        this.options = options;
    }
}
