/*
 * Switches the doodle view's drawing mode whenever the observed edit type changes: FREE_DRAW
 * selects free drawing and ERASE selects the eraser. The nested table maps enum ordinals to fixed
 * case numbers, so the branches do not depend on the enum's declaration order.
 */
package app.valmedex.refer;

import androidx.lifecycle.Observer;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.create.imgreferarea.component.DoodleImageComponent;
import com.velbeno.gifshow.valmedex.create.imgreferarea.component.ValmeDexReferImageEditType;
import com.velbeno.gifshow.valmedex.view.ValmeDexCustomDoodleImageView;

import kotlin.NoWhenBranchMatchedException;

public final class DoodleDrawModeObserver<T> implements Observer {
    public final DoodleImageComponent component;

    public DoodleDrawModeObserver(DoodleImageComponent component) {
        this.component = component;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object o) {
        ValmeDexReferImageEditType valmeDexReferImageEditType2 = (ValmeDexReferImageEditType) o;
        if (PatchProxy.applyVoidOneRefs(valmeDexReferImageEditType2, this, DoodleDrawModeObserver.class, "1")) {
            return;
        }
        int i_2;
        // A null edit type maps to -1, which matches no branch and reaches the exception below.
        if (valmeDexReferImageEditType2 == null) {
            i_2 = -1;
        } else {
            i_2 = WhenMappings.$SwitchMap$com$velbeno$gifshow$valmedex$create$imgreferarea$component$ValmeDexReferImageEditType[valmeDexReferImageEditType2.ordinal()];
        }
        if (i_2 == 1) {
            this.component.getDoodleView().setDrawMode(ValmeDexCustomDoodleImageView.DrawMode.FREE_DRAW);
        } else if (i_2 == 2) {
            this.component.getDoodleView().setDrawMode(ValmeDexCustomDoodleImageView.DrawMode.ERASER);
        } else {
            throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Ordinal-to-case table built once, when the class is first used; slots left at 0 match no
     * branch.
     */
    public static final class WhenMappings {
        public static final int[] $SwitchMap$com$velbeno$gifshow$valmedex$create$imgreferarea$component$ValmeDexReferImageEditType;

        static {
            int[] is = new int[ValmeDexReferImageEditType.values().length];
            // Each entry is guarded, so an enum constant missing at run time leaves its slot at 0
            // instead of failing class initialisation.
            try {
                is[ValmeDexReferImageEditType.FREE_DRAW.ordinal()] = 1;
            } catch (NoSuchFieldError e) {}
            try {
                is[ValmeDexReferImageEditType.ERASE.ordinal()] = 2;
            } catch (NoSuchFieldError e) {}
            $SwitchMap$com$velbeno$gifshow$valmedex$create$imgreferarea$component$ValmeDexReferImageEditType = is;
        }
    }
}
