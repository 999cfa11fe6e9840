/*
 * Sets a text node's native wrapping from a captured flag and then reinstalls the node's modifier.
 * With wrapping on, it sets lineBreakMode to "wordWrapping". With wrapping off, it clears the
 * line-break mode and limits the text to one line. The props step needs a KNode whose view is a
 * ViewWithPropsC.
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

public final class WordWrapSetter implements kotlin.jvm.functions.Function2 {
    public final Modifier2 modifier;
    public final TextStringElement options;
    public final boolean wordWrap;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object target, Object newValue) {
        // This cast and the unboxing on the next line throw for a target that is not a
        // LayoutNode2, or for a new value that is null or not a Boolean.
        LayoutNode2 node = (LayoutNode2) target;
        ((Boolean) newValue).booleanValue();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(node, "$this$set");
        // Unlike the gated setters, this has no enabled check, so one of the two branches below
        // runs whenever a props host exists.
        boolean wordWrap = this.wordWrap;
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
                // For true, only lineBreakMode changes. For false, two settings change: the mode
                // is reset and max lines becomes 1. Any earlier max-lines value is overwritten.
                if (wordWrap) {
                    taskCache.putPropOrBind("lineBreakMode", "wordWrapping");
                } else {
                    taskCache.resetLineBreakMode();
                    taskCache.setMaxLines(1);
                }
            }
        }
        // Runs whether or not the wrapping props were written.
        node.setModifier(this.modifier.toModifier(this.options));
        return kotlin.Unit.INSTANCE;
    }

    public WordWrapSetter(Modifier2 modifier, TextStringElement options, boolean wordWrap) {
        this.modifier = modifier;
        this.options = options;
        this.wordWrap = wordWrap;
    }
}
