/*
 * Function0 that redraws a doodle view's masks from the last saved mask list for the item's
 * current type. It reads the item's mask history map at the current type, takes the last entry of
 * that LinkedList and hands it to the component's doodle view. PatchProxy can answer first and
 * replace the whole step.
 */
package app.valmedex.refer;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.create.imgreferarea.component.DoodleImageComponent;

import java.util.LinkedList;
import java.util.List;

import app.valmedex.refer2.ReferImageItem;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class DoodleClearAction implements Function0 {
    public final DoodleImageComponent component;
    /**
     * Source of the mask history and current type. Both are read on each invoke, so later history
     * changes are seen.
     */
    public final ReferImageItem model;

    public DoodleClearAction(ReferImageItem referImageItem, DoodleImageComponent doodleImageComponent) {
        this.model = referImageItem;
        this.component = doodleImageComponent;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        ReferImageItem model = this.model;
        DoodleImageComponent component = this.component;
        Object applyTwoRefs = PatchProxy.applyTwoRefsWithListener(model, component, null, DoodleImageComponent.class, "9");
        Unit unit;
        if (applyTwoRefs != PatchProxyResult.class) {
            unit = (Unit) applyTwoRefs;
        } else {
            // With no history entry for the current key, the list stays null and null is passed to
            // redrawMasks.
            LinkedList linkedList = (LinkedList) model.getMaskHistory().get(model.getCurrentType());
            // lastOrNull yields null for an empty list, so an empty history also passes null to
            // redrawMasks.
            List arrayList = linkedList != null ? (List) CollectionsKt.lastOrNull(linkedList) : null;
            component.getDoodleView().redrawMasks(arrayList);
            unit = Unit.INSTANCE;
            PatchProxy.onMethodExit(DoodleImageComponent.class, "9");
        }
        return unit;
    }
}
