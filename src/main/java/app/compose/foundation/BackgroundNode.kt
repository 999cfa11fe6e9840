/*
 * Applies a background to a view-backed layout node while drawing: a linear gradient or solid
 * brush is written into the view's style with the node's alpha, any other brush falls back to the
 * plain color, and a non-rectangular shape gets an outline whose generic path clips the view. The
 * outline is cached between draws and dropped on reset or resize, and the content is drawn last.
 */
package app.compose.foundation

import app.colors.colorWithAlpha
import app.drawscope.ContentDrawScope
import app.graphics.Brush
import app.graphics.Color
import app.graphics.LinearGradient
import app.graphics.Outline
import app.graphics.RectangleShape
import app.graphics.Shape
import app.graphics.SolidColor
import app.layout.LayoutCoordinates
import app.node.LayoutAwareModifierNode
import app.node.requireCoordinator
import app.node.requireLayoutNode
import app.unit.toSize
import com.kwai.kcmp.compose.ui.Modifier2
import com.kwai.kcmp.compose.ui.node.DrawModifierNode
import com.kwai.kcmp.compose.ui.node.ViewLayoutNode
import com.kwai.kcmp.core.base.ComponentView
import com.kwai.kcmp.core.exception.KcmpExceptions
import java.util.ArrayList

class BackgroundNode(
    color: Color,
    alpha: Float,
    private var shape: Shape,
    private var brush: Brush?
) : Modifier2.Node(),
    DrawModifierNode, LayoutAwareModifierNode {
    /**
     * Outline for the current shape and size; null means it is rebuilt on the next draw.
     */
    private var shaderCache: Outline? = null
    private var alpha: Float = alpha
    private var color: Color = color

    override fun onReset() {
        shaderCache = null
    }

    override fun onResized(size: Long) {
        shaderCache = null
    }

    override fun onPlaced(coordinates: LayoutCoordinates) {
        super.onPlaced(coordinates)

        val node = requireLayoutNode()
        // Only the first placement is recorded; later calls keep the coordinates already stored.
        if (node is ViewLayoutNode && node.placedCoordinates == null) {
            node.placedCoordinates = coordinates
        }
    }

    override fun onDestroy() {

    }

    override fun ContentDrawScope.drawWithView(view: ComponentView<*, *>?) {
        if (view == null) {
            // The failure is only reported; drawing goes on, and the clip and style steps below
            // are skipped because they need the view.
            KcmpExceptions.report("view null")
        }
        // Rectangles never get an outline. Other shapes build one once and reuse it until a reset
        // or a resize.
        if (shaderCache == null && shape != RectangleShape) {
            val size = requireCoordinator(1 shl 7).size.toSize()
            shaderCache = shape.createOutline(size, layoutDirection, this)
        }

        val t = shaderCache
        (t as? Outline.Generic)?.apply {
            if (view != null) ViewLayoutNode.setClipPath(view, path)
        }
        view?.style?.let { canvas ->
            var brush: Brush? = this@BackgroundNode.brush
            val alpha: Float = this@BackgroundNode.alpha
            val style = view.style
            var flag = true
            when (brush) {
                is LinearGradient -> {
                    val prop = ArrayList<Color>()
                    brush.colors.forEach {
                        // Each stop's alpha is multiplied by the node alpha, so a stop at 0.5 with
                        // node alpha 0.4 ends at 0.2.
                        prop.add(it.copy(alpha = it.alpha * alpha))
                    }
                    brush = LinearGradient(prop, brush.stops, brush.start, brush.end, brush.tileMode)
                    style.setBackgroundGradient(brush.direction, *(brush.colorStops).toTypedArray())

                }
                is SolidColor -> {
                    // Unlike the gradient, the brush color's own alpha is replaced rather than
                    // scaled: a color at 0.8 with node alpha 0.5 ends at 0.5.
                    style.setBackgroundColor(brush.value.copy(alpha = alpha).toArgb())

                }
                else -> {
                    flag = false
                }
            }
            // The brush could not be applied, so the plain color is used instead.
            if (!flag) {
                canvas.setBackgroundColor(colorWithAlpha(color, alpha).toArgb())
            }
        }

        drawContent()
    }
}
