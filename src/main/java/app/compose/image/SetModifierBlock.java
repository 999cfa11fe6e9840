/*
 * Writes one captured modifier onto a layout node when invoked, and ignores the second argument;
 * ImageKt passes it to Updaters.set as the modifier setter.
 */
package app.compose.image;

import com.kwai.kcmp.compose.ui.Modifier2;
import com.kwai.kcmp.compose.ui.node.LayoutNode2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Updater block that applies the captured modifier to the layout node.
 */
public final class SetModifierBlock implements Function2 {

    public final Modifier2 modifier;

    @Override
    public final Object invoke(Object o, Object o1) {
        // The first argument must be a LayoutNode2, or this cast throws ClassCastException.
        LayoutNode2 layoutNode2 = (LayoutNode2) o;
        layoutNode2.setModifier(this.modifier);
        return Unit.INSTANCE;
    }

    public SetModifierBlock(Modifier2 eVar) {
        this.modifier = eVar;
    }
}
