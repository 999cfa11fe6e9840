/*
 * Handles a tap on one aspect-ratio option. It stores the chosen width:height pair on the edit
 * component, asks the adapter to refresh its selection, and then sets the zoom layout to that
 * ratio. A 0:0 pair picks Original mode, which uses the image's own width over height. Any other
 * pair picks Fixed mode, which uses the pair's own ratio.
 */
package com.velbeno.gifshow.valmedex.create.imageedit.component;

import android.view.View;

import com.velbeno.gifshow.valmedex.model.ImageExtendRatioMode;
import com.velbeno.gifshow.valmedex.view.test.BoundedZoomDragLayout;

import kotlin.Pair;

import kotlin.jvm.internal.Intrinsics;

public final class AspectRatioClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
        this.component.selectedRatio = this.ratio;
        this.ratioCallback.refreshSelection();
        // 0:0 表示保持原图比例
        if (((Number) this.ratio.getFirst()).intValue() == 0 && ((Number) this.ratio.getSecond()).intValue() == 0) {
            this.component.ratioMode = ImageExtendRatioMode.Original;
            BoundedZoomDragLayout zoomable = this.component.mZoomable;
            if (zoomable != null) {
                // Float division keeps the fraction, so a 1080x1920 image gives 0.5625 instead of
                // integer 0.
                zoomable.setAspectRatio((float) this.component.imageWidth / (float) this.component.imageHeight);
            } else {
                // If mZoomable was never set, this throws instead of quietly skipping the ratio
                // change.
                Intrinsics.throwUninitializedPropertyAccessException("mZoomable");
            }
        } else {
            this.component.ratioMode = ImageExtendRatioMode.Fixed;
            this.component.selectedRatio = this.ratio;
            BoundedZoomDragLayout zoomable = this.component.mZoomable;
            if (zoomable != null) {
                // For a 16:9 pair, the value passed is 16f / 9f, about 1.78.
                zoomable.setAspectRatio((float) ((Number) this.ratio.getFirst()).intValue() / ((Number) this.ratio.getSecond()).floatValue());
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mZoomable");
            }
        }

    }
    public final ValmeDexExtendImageEditComponent component;

    public final Pair<Integer, Integer> ratio;

    public final ValmeDexExtendImageEditComponent.RatioAdapter ratioCallback;

    public AspectRatioClickListener(ValmeDexExtendImageEditComponent component, Pair<Integer, Integer> ratio, ValmeDexExtendImageEditComponent.RatioAdapter ratioCallback) {
        this.component = component;
        this.ratio = ratio;
        this.ratioCallback = ratioCallback;
    }
}
