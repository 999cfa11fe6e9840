/*
 * Applies a brush size change to a doodle component. The placeholder view becomes a square of the
 * rounded size, and the doodle view's stroke width is set to the unrounded size. If a
 * ReferImageItem is bound, it stores the rounded value as its brush radius.
 */
package app.valmedex.refer

import androidx.constraintlayout.widget.ConstraintLayout
import app.valmedex.refer2.ReferImageItem
import com.kwai.robust.PatchProxy
import com.kwai.robust.PatchProxyResult
import com.velbeno.gifshow.valmedex.create.imgreferarea.component.DoodleImageComponent
import kotlin.math.roundToInt

class ReferSizeConsumer(val component: DoodleImageComponent) :
    (ChangeBrushSize) -> Unit {
    override fun invoke(size: ChangeBrushSize) {
        // When PatchProxy returns anything other than PatchProxyResult::class.java, the rest of
        // the method is skipped.
        if (PatchProxy.applyTwoRefsWithListener(
                component,
                size,
                null,
                DoodleImageComponent::class.java,
                "5"
            ) != PatchProxyResult::class.java
        ) {
            return
        }
        val view = component.placeholderView
        val layoutParams = component.placeholderView.layoutParams as ConstraintLayout.LayoutParams
        // roundToInt rounds halves upward, so 12.5 gives a 13-pixel placeholder and radius while
        // the stroke width stays 12.5.
        val floatPx = size.size.roundToInt()
        layoutParams.height = floatPx
        layoutParams.width = floatPx
        // Assigning the params back makes the view request a layout at its new size.
        view.layoutParams = layoutParams
        component.doodleView.setStrokeWidth(size.size)
        val y = component.data as ReferImageItem?
        if (y != null) {
            y.brushRadius = floatPx
        }
        // This exit call is reached only on the path that ran the body above.
        PatchProxy.onMethodExit(DoodleImageComponent::class.java, "5")
    }
}
