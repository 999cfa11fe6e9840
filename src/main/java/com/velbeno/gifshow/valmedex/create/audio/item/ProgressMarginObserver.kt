/*
 * Positions the crop component's progress indicator by multiplying an observed ratio by the view
 * width and using the result as a left margin, kept between the start and end offsets.
 */
package com.velbeno.gifshow.valmedex.create.audio.item

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import com.kwai.robust.PatchProxy

class ProgressMarginObserver<T>(val component: AudioCropComponent) : Observer<Float> {
    override fun onChanged(value: Float) {
        if (PatchProxy.applyVoidOneRefs(value, this, ProgressMarginObserver::class.java, "1")) {
            return
        }

        val viewWidth = value * component.viewWidth

        component.progressIndicator.layoutParams =
            (component.progressIndicator.layoutParams as ConstraintLayout.LayoutParams).apply {
                // For example, 0.5 with viewWidth 800 gives a margin of 400, and toInt truncates
                // toward zero. coerceIn throws if startOffset is greater than endOffset.
                leftMargin = (viewWidth.toInt()).coerceIn(component.startOffset, component.endOffset)
            }
    }
}
