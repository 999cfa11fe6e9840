/*
 * Element callback that appends each element it receives to the captured ModifierChain and returns
 * true for every one.
 */
package app.layout;

import com.kwai.kcmp.compose.ui.Modifier2.Element;
import modifier.ModifierChain;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ModifierCollectAction implements Function1 {
    public final ModifierChain $collector;

    public ModifierCollectAction(ModifierChain modifierChain) {
        this.$collector = modifierChain;
    }

    @Override
    public final Object invoke(Object obj) {
        // The boolean is boxed because the generic Function1 signature returns Object.
        return Boolean.valueOf(invoke((Element) obj));
    }

    public final boolean invoke(Element element) {
        // A null element fails here, before it is added to the chain.
        Intrinsics.checkNotNullParameter(element, "element");
        this.$collector.add(element);
        return true;
    }
}
