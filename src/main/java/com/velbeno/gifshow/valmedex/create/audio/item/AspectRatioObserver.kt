/*
 * Sets the component's video view aspect ratio from each width and height pair it observes,
 * written as a ConstraintLayout ratio string such as "16:9", so the player follows the source's
 * proportions.
 */
package com.velbeno.gifshow.valmedex.create.audio.item

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import com.kwai.robust.PatchProxy

class AspectRatioObserver<T>(val component: AudioTrackComponent) : Observer<Pair<Int, Int>> {
    override fun onChanged(value: Pair<Int, Int>)
    {
        if (PatchProxy.applyVoidOneRefs(value, this, AspectRatioObserver::class.java, "1")) {
            return
        }

        // Zero or negative sizes, including the (0, 0) default in AudioTrackViewModel, leave the
        // current ratio in place.
        if (value.first <= 0 || value.second <= 0) {
            return
        }

        // Assigning layoutParams back makes the view request a new layout with the changed ratio.
        component.videoView.layoutParams =
            (component.videoView.layoutParams as ConstraintLayout.LayoutParams).apply {
                dimensionRatio = "${value.first}:${value.second}"
            }
    }
}
