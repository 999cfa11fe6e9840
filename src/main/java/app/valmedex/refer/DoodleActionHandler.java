package app.valmedex.refer;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.create.imgreferarea.component.DoodleImageComponent;
import com.velbeno.gifshow.valmedex.view.ValmeDexCustomDoodleImageView;

import app.valmedex.refer2.ReferImageItem;

import java.util.LinkedList;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

/**
 * Turns each finished doodle action into a stroke on the item's current mask group, then updates
 * undo and redo state.
 */
public final class DoodleActionHandler implements ValmeDexCustomDoodleImageView.DoodleActionCallback {
    public final DoodleImageComponent component;
    public final ReferImageItem item;

    public DoodleActionHandler(DoodleImageComponent component, ReferImageItem item) {
        this.component = component;
        this.item = item;
    }

    @Override // com.velbeno.gifshow.valmedex.view.ValmeDexCustomDoodleImageView.DoodleActionCallback
    public final void onAction(ValmeDexCustomDoodleImageView.DoodleAction doodleAction) {
        if (PatchProxy.applyVoidOneRefs(doodleAction, this, DoodleActionHandler.class, "1")) {
            return;
        }
        Intrinsics.checkNotNullParameter(doodleAction, "it");
        ReferImageEditItemModel model = (ReferImageEditItemModel) this.component.getViewModel();
        ReferImageItem item = this.item;
        // Throws NullPointerException if the component has no view model yet.
        Objects.requireNonNull(model);
        // Records the action as a stroke in the current mask group's history.
        if (!PatchProxy.applyVoidTwoRefs(item, doodleAction, model, ReferImageEditItemModel.class, "2")) {
            Intrinsics.checkNotNullParameter(item, "data");
            Intrinsics.checkNotNullParameter(doodleAction, "action");
            // Creates an empty history for the group on its first stroke, so the group always has
            // a list before anything is added.
            if (!item.getMaskGroups().containsKey(item.getGroupKey())) {
                item.getMaskGroups().put(item.getGroupKey(), new LinkedList<>());
            }
            ValmeDexCustomDoodleImageView.DrawMode drawMode = doodleAction.drawMode;
            ValmeDexCustomDoodleImageView.DoodleStroke stroke;
            switch (drawMode) {
                case FREE_DRAW:
                    stroke = new ValmeDexCustomDoodleImageView.FreeDrawStroke(doodleAction.getPoints(), doodleAction.strokeWidth, doodleAction.getBounds());
                    break;
                case ERASER:
                    stroke = new ValmeDexCustomDoodleImageView.EraseStroke(doodleAction.getPoints(), doodleAction.getBounds());
                    break;
                // Any other draw mode adds no stroke, but history status is still refreshed.
                default:
                    stroke = null;
                    break;
            }
            if (stroke != null) {
                item.addStroke(item.getGroupKey(), stroke);
                // A new stroke invalidates redo. This clears the extra groups for every key, not
                // just the current one.
                item.getExtraMaskGroups().clear();
            }
            model.refreshHistoryStatus();
        }
        // Runs even when PatchProxy handled the call, so redo entries are cleared after every
        // action.
        this.item.getExtraMaskGroups().clear();
    }
}
