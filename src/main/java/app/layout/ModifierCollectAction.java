package app.layout;

import com.kwai.kcmp.compose.ui.Modifier2.Element;
import modifier.ModifierChain;

import yi2.l_2;
import zi2.l0_2;

public final class ModifierCollectAction implements l_2 {
    public final ModifierChain $collector;

    public ModifierCollectAction(ModifierChain modifierChain) {
        this.$collector = modifierChain;
    }

    @Override
    public final Object invoke(Object obj) {
        return Boolean.valueOf(invoke((Element) obj));
    }

    /**
     * Every element is added and the result is always true, whatever the element.
     */
    public final boolean invoke(Element element) {
        l0_2.p(element, "element");
        this.$collector.add(element);
        return true;
    }
}
