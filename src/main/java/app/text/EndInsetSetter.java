/*
 * Writes a captured end inset into a text node's native view props and then reinstalls the node's
 * modifier. The props step runs only when the inset is non-null, the node is a KNode and its view
 * is a ViewWithPropsC. The modifier is rebuilt from the captured modifier and options on every
 * call.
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

import unit.TextSizeValue;

public final class EndInsetSetter implements kotlin.jvm.functions.Function2 {
    public final TextSizeValue endInset;
    public final Modifier2 modifier;
    public final TextStringElement options;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object target, Object newValue) {
        LayoutNode2 node = (LayoutNode2) target;
        TextSizeValue value = (TextSizeValue) newValue;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(node, "$this$set");
        // Read once into a local, so the null check and the unboxing below see the same value.
        TextSizeValue endInset = this.endInset;
        if (endInset != null) {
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
                // The inset is unboxed from its TextSizeValue wrapper, and the raw number from
                // getValueImpl is what the task cache stores as its end inset.
                if (propsHost != null) {
                    ((TaskCache) propsHost.getTaskCache()).setEndInset(TextSizeValue.getValueImpl(endInset.unboxImpl()));
                }
            }
        }
        // Unconditional, so a null inset or a node without a props-capable view still gets its
        // modifier refreshed.
        node.setModifier(this.modifier.toModifier(this.options));
        return kotlin.Unit.INSTANCE;
    }

    public EndInsetSetter(TextSizeValue endInset, Modifier2 modifier, TextStringElement options) {
        this.endInset = endInset;
        this.modifier = modifier;
        this.options = options;
    }
}
