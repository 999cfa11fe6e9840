/*
 * Writes a captured string into a text node's native "text" prop and then reinstalls the node's
 * modifier. The write needs a KNode whose view is a ViewWithPropsC. The modifier is rebuilt from
 * the captured modifier and options on every call.
 */
package app.text;

import app.kr.image.TaskCache;

import com.kwai.kcmp.compose.ui.Modifier2;

import com.kwai.kcmp.compose.ui.node.KNode;

import com.kwai.kcmp.compose.ui.node.LayoutNode2;

import com.kwai.kcmp.core.base.BaseView;

import com.kwai.kcmp.core.base.Props;

import com.kwai.kcmp.core.base.PropsHost;

import com.kwai.kcmp.core.views.ViewWithPropsC;

import compose.text.TextStringElement;

import java.util.Objects;

public final class TextSetter implements kotlin.jvm.functions.Function2 {
    public final Modifier2 modifier;
    public final TextStringElement options;
    /**
     * The value that is written. It comes from construction, not from the argument passed at
     * invocation.
     */
    public final String text;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object target, Object newValue) {
        LayoutNode2 node = (LayoutNode2) target;
        String str = (String) newValue;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(node, "$this$set");
        // Both the node and the incoming string must be non-null, or the call throws before any
        // props change.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "it");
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
                // A null task cache throws a NullPointerException at requireNonNull, and a null
                // captured text throws at the check below. Either way, the modifier step below is
                // never reached.
                Props props = (TaskCache) propsHost.getTaskCache();
                Objects.requireNonNull(props);
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.text, "text");
                // Stores the text under the "text" key, going through putPropOrBind like the other
                // text props.
                props.putPropOrBind("text", this.text);
            }
        }
        // Runs whether or not a props host was found.
        node.setModifier(this.modifier.toModifier(this.options));
        return kotlin.Unit.INSTANCE;
    }

    public TextSetter(Modifier2 modifier, TextStringElement options, String text) {
        this.modifier = modifier;
        this.options = options;
        this.text = text;
    }
}
