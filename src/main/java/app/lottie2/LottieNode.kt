/*
 * A layout modifier node that holds a Lottie animation's source, repeat flag and speed. When the
 * canvas host attaches a view, it installs a LottiePropsUpdater that binds that view to this node.
 * Detaching and size changes do nothing here.
 */
package app.lottie2

import app.image.ImageResource
import app.kcmp.lottie.LottieImageView
import app.layout.PlacementListener
import com.kwai.kcmp.compose.ui.Modifier2
import com.kwai.kcmp.compose.ui.node.LayoutModifierNode
import com.kwai.kcmp.core.base.BaseView
import com.kwai.kcmp.core.exception.KcmpExceptions
import kcmp.canvas.CanvasDrawHost

class LottieNode(
    var uri: ImageResource,
    var repeat: Boolean,
    var speed: Double
) : Modifier2.Node(), LayoutModifierNode, PlacementListener {

    override fun onDetach() {
    }

    override fun onSizeChanged(size: Long) {
    }

    override fun CanvasDrawHost.attachView(canvasView: BaseView<*, *>?) {
        if (canvasView == null) {
            // A null view is reported, not thrown, so attaching completes without an updater.
            KcmpExceptions.report("view null")
        } else {
            // Any view other than LottieImageView makes this cast throw ClassCastException.
            canvasView as LottieImageView
            val lottieUpdater = LottiePropsUpdater(canvasView, this@LottieNode)
            canvasView.setPropsUpdater(lottieUpdater)
        }
    }
}
