/*
 * Passes a captured LineHeight value to TextKt.applyTextAlign on a text node's task cache and then
 * reinstalls the node's modifier. The props step needs a KNode whose view is a ViewWithPropsC. The
 * modifier is rebuilt from the captured modifier and options on every call.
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

import style.LineHeight;

public final class ShadowSetter implements kotlin.jvm.functions.Function2 {
    public final Modifier2 modifier;
    public final TextStringElement options;
    /**
     * Has no null or enabled gate of its own, so whatever was captured, null included, reaches
     * TextKt.applyTextAlign whenever a props host is found.
     */
    public final LineHeight shadow;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object target, Object newValue) {
        LayoutNode2 node = (LayoutNode2) target;
        LineHeight lineHeight = (LineHeight) newValue;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(node, "$this$set");
        PropsHost propsHost = null;
        KNode kNode = null;
        // A node that is not a KNode skips the props step entirely.
        if (node instanceof KNode) {
            kNode = (KNode) node;
        }
        if (kNode != null) {
            BaseView view = kNode.getView();
            if (view instanceof ViewWithPropsC) {
                propsHost = (ViewWithPropsC) view;
            }
            if (propsHost != null) {
                TextKt.applyTextAlign((TaskCache) propsHost.getTaskCache(), this.shadow);
            }
        }
        // Runs whether or not the props step ran.
        node.setModifier(this.modifier.toModifier(this.options));
        return kotlin.Unit.INSTANCE;
    }

    public ShadowSetter(Modifier2 modifier, TextStringElement options, LineHeight shadow) {
        this.modifier = modifier;
        this.options = options;
        this.shadow = shadow;
    }
}
