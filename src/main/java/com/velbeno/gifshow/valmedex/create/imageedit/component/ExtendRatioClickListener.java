/*
 * Handles a tap on one aspect-ratio option in the extend-image editor. It stores the tapped
 * width:height pair on the component and refreshes the ratio list. It then sets the component's
 * ratio mode and the zoom layout's aspect ratio. The pair 0:0 picks Original mode, which takes the
 * ratio from the component's own width and height; any other pair picks Fixed mode with first
 * divided by second.
 */
package com.velbeno.gifshow.valmedex.create.imageedit.component;

import android.view.View;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.model.ImageExtendRatioMode;
import com.velbeno.gifshow.valmedex.view.test.BoundedZoomDragLayout;

import kotlin.Pair;

import kotlin.jvm.internal.Intrinsics;

public final class ExtendRatioClickListener implements View.OnClickListener {
    public final ValmeDexExtendImageEditComponent component;
    public final Pair<Integer, Integer> ratio;
    public final ValmeDexExtendImageEditComponent.RatioAdapter callback;

    public ExtendRatioClickListener(ValmeDexExtendImageEditComponent component, Pair<Integer, Integer> ratio, ValmeDexExtendImageEditComponent.RatioAdapter callback) {
        this.component = component;
        this.ratio = ratio;
        this.callback = callback;
    }

    @Override
    public final void onClick(View it) {
        if (!PatchProxy.applyVoidOneRefs(it, this, ExtendRatioClickListener.class, "1")) {
            this.component.selectedRatio = this.ratio;
            // Runs after selectedRatio is stored, so items rebound by the adapter see the new
            // choice.
            this.callback.notifyDataSetChanged();
            // A 0:0 ratio keeps the image's original aspect ratio
            if (((Number) this.ratio.getFirst()).intValue() == 0 && ((Number) this.ratio.getSecond()).intValue() == 0) {
                this.component.ratioMode = ImageExtendRatioMode.Original;
                BoundedZoomDragLayout boundedZoomDragLayout = this.component.zoomDragLayout;
                if (boundedZoomDragLayout == null) {
                    // This call throws when the zoom layout was never assigned, so the null
                    // assignment after it is never reached.
                    Intrinsics.throwUninitializedPropertyAccessException("mZoomable");
                    boundedZoomDragLayout = null;
                }
                // The float cast avoids integer division: width 1080 and height 1920 give 0.5625
                // instead of 0.
                boundedZoomDragLayout.setAspectRatio(((float) this.component.width) / this.component.height);
                return;
            }
            this.component.ratioMode = ImageExtendRatioMode.Fixed;
            this.component.selectedRatio = this.ratio;
            BoundedZoomDragLayout boundedZoomDragLayout2 = this.component.zoomDragLayout;
            if (boundedZoomDragLayout2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mZoomable");
                boundedZoomDragLayout2 = null;
            }
            // Second is read as a float, so 16:9 gives about 1.778 rather than the truncated 1; a
            // pair like 4:0 would yield Infinity.
            boundedZoomDragLayout2.setAspectRatio(((Number) this.ratio.getFirst()).intValue() / ((Number) this.ratio.getSecond()).floatValue());
        }
    }
}
