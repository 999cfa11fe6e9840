/*
 * Turns each finished doodle action from the custom doodle view into a stored mask for one
 * reference image item, then refreshes undo and redo state through the item's edit model.
 * Free-draw actions become coloured path masks and eraser actions become eraser masks, both added
 * under the item's current type. Any new stroke also empties the saved redo history.
 */
package app.valmedex.refer;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.create.imgreferarea.component.DoodleImageComponent;
import com.velbeno.gifshow.valmedex.view.ValmeDexCustomDoodleImageView;

import app.valmedex.refer2.ReferImageItem;

import java.util.LinkedList;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class DoodleActionHandler implements ValmeDexCustomDoodleImageView.DrawActionListener {
    public final DoodleImageComponent component;
    public final ReferImageItem item;

    public DoodleActionHandler(DoodleImageComponent component, ReferImageItem item) {
        this.component = component;
        this.item = item;
    }

    @Override // com.velbeno.gifshow.valmedex.view.ValmeDexCustomDoodleImageView.DrawActionListener
    public final void onDrawActionAdded(ValmeDexCustomDoodleImageView.DrawAction doodleAction) {
        if (PatchProxy.applyVoidOneRefs(doodleAction, this, DoodleActionHandler.class, "1")) {
            return;
        }
        Intrinsics.checkNotNullParameter(doodleAction, "it");
        // The component's view model is cast to ReferImageEditItemModel, so a view model of
        // another type throws ClassCastException here.
        ReferImageEditItemModel model = (ReferImageEditItemModel) this.component.getViewModel();
        ReferImageItem item = this.item;
        Objects.requireNonNull(model);
        // Records the action as a stroke in the current mask group's history.
        if (!PatchProxy.applyVoidTwoRefs(item, doodleAction, model, ReferImageEditItemModel.class, "2")) {
            Intrinsics.checkNotNullParameter(item, "data");
            Intrinsics.checkNotNullParameter(doodleAction, "action");
            // The current type gets an empty history list on first use, so it has an entry before
            // any mask is added.
            if (!item.getMaskHistory().containsKey(item.getCurrentType())) {
                item.getMaskHistory().put(item.getCurrentType(), new LinkedList<>());
            }
            ValmeDexCustomDoodleImageView.DrawMode drawMode = doodleAction.mode;
            ValmeDexCustomDoodleImageView.Mask stroke;
            switch (drawMode) {
                case FREE_DRAW:
                    stroke = new ValmeDexCustomDoodleImageView.PathMask(doodleAction.getPath(), doodleAction.color, doodleAction.getStrokeWidth());
                    break;
                case ERASER:
                    stroke = new ValmeDexCustomDoodleImageView.EraserMask(doodleAction.getPath(), doodleAction.getStrokeWidth());
                    break;
                // Any other draw mode yields no mask, so nothing is added and the redo history is
                // kept, but the undo and redo state is still refreshed below.
                default:
                    stroke = null;
                    break;
            }
            if (stroke != null) {
                item.addMask(item.getCurrentType(), stroke);
                // A new stroke makes earlier undone steps unreachable, so the saved history map is
                // emptied for every type, not just the current one.
                item.getSavedMaskHistory().clear();
            }
            model.refreshHistoryStatus();
        }
    }
}
