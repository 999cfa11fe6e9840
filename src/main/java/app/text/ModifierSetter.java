/*
 * Reinstalls a text node's modifier from the captured modifier and options. Unlike the other
 * setters, it touches no view props.
 */
package app.text;

import com.kwai.kcmp.compose.ui.Modifier2;

import com.kwai.kcmp.compose.ui.node.LayoutNode2;

import compose.text.TextStringElement;

public final class ModifierSetter implements kotlin.jvm.functions.Function2 {
    public final Modifier2 modifier;
    public final TextStringElement options;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object target, Object newValue) {
        LayoutNode2 node = (LayoutNode2) target;
        Modifier2 value = (Modifier2) newValue;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(node, "$this$set");
        // This setter also rejects a null new modifier, even though the modifier it installs is
        // built only from the captured fields.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, "it");
        node.setModifier(this.modifier.toModifier(this.options));
        return kotlin.Unit.INSTANCE;
    }

    public ModifierSetter(Modifier2 modifier, TextStringElement options) {
        this.modifier = modifier;
        this.options = options;
    }
}
