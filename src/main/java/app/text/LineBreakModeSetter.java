/*
 * Sets a text node's native line-break mode from a captured mode and then reinstalls the node's
 * modifier. The props step runs only when enabled is true, the node is a KNode and its view is a
 * ViewWithPropsC. The modifier is rebuilt from the captured modifier and options on every call.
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

import style.LineBreak;

public final class LineBreakModeSetter implements kotlin.jvm.functions.Function2 {
    /**
     * Gates only the props step. When it is false, the line-break mode stays unchanged but the
     * modifier is still reset.
     */
    public final boolean enabled;
    public final Modifier2 modifier;
    public final TextStringElement options;
    /**
     * An int compared through LineBreak.equalsImpl0, not a LineBreak object.
     */
    public final int mode;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object target, Object newValue) {
        LayoutNode2 node = (LayoutNode2) target;
        LineBreak value = (LineBreak) newValue;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(node, "$this$set");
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
                    TaskCache taskCache = (TaskCache) propsHost.getTaskCache();
                    LineBreak.Companion companion = LineBreak.Companion;
                    // Only the ellipsis mode writes a value, setting lineBreakMode to "tail". Both
                    // the clip mode and any mode that matches neither case reset the line-break
                    // mode. For example, a mode equal to getEllipsis() stores "tail", while any
                    // other int clears the setting.
                    if (LineBreak.equalsImpl0(this.mode, companion.getClip())) {
                        taskCache.resetLineBreakMode();
                    } else if (LineBreak.equalsImpl0(this.mode, companion.getEllipsis())) {
                        taskCache.putPropOrBind("lineBreakMode", "tail");
                    } else {
                        taskCache.resetLineBreakMode();
                    }
                }
            }
        }
        // Runs whether or not the mode was written.
        node.setModifier(this.modifier.toModifier(this.options));
        return kotlin.Unit.INSTANCE;
    }

    public LineBreakModeSetter(boolean enabled, Modifier2 modifier, TextStringElement options, int mode) {
        this.enabled = enabled;
        this.modifier = modifier;
        this.options = options;
        this.mode = mode;
    }
}
