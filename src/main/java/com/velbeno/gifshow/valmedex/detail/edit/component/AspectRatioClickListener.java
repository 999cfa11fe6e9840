/*
 * Handles a tap on one aspect-ratio option: it stores the option's ratio on the shared component,
 * asks the adapter to refresh its selection, then sets the ratio mode and passes a
 * width-over-height float to the component's zoomable layout.
 */
package com.velbeno.gifshow.valmedex.detail.edit.component;

import android.view.View;

import com.velbeno.gifshow.valmedex.model.ImageExtendRatioMode;
import com.velbeno.gifshow.valmedex.view.test.BoundedZoomDragLayout;

import kotlin.Pair;

public final class AspectRatioClickListener implements View.OnClickListener {
    public final ImageExtendComponent component;
    public final Pair<Integer, Integer> ratio;
    public final ImageExtendComponent.RatioAdapter adapter;

    public AspectRatioClickListener(ImageExtendComponent component, Pair<Integer, Integer> ratio,
                             ImageExtendComponent.RatioAdapter adapter) {
        this.component = component;
        this.ratio = ratio;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View it) {
        component.currentRatio = ratio;
        adapter.refreshSelection();
        // A 0:0 ratio keeps the image's original aspect ratio
        if (((Number) ratio.getFirst()).intValue() == 0 && ((Number) ratio.getSecond()).intValue() == 0) {
            component.ratioMode = ImageExtendRatioMode.Original;
            BoundedZoomDragLayout zoomable = component.zoomableLayout;
            // The float cast comes before the division so an integer quotient is avoided; a
            // 1080x1920 image gives 0.5625 rather than 0.
            zoomable.setAspectRatio(((float) component.width) / component.height);
        } else {
            component.ratioMode = ImageExtendRatioMode.Fixed;
            component.currentRatio = ratio;
            BoundedZoomDragLayout zoomable = component.zoomableLayout;
            // Dividing by the float value yields a float ratio, so 16:9 gives about 1.78.
            zoomable.setAspectRatio(((Number) ratio.getFirst()).intValue() / ((Number) ratio.getSecond()).floatValue());
        }

    }

}
