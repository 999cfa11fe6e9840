/*
 * Moves a view's content down by offsetPx through its top padding and raises targetView's bottom
 * margin by the same amount. Each run adds again, so repeated runs stack up.
 */
package valmedex.padding

import android.view.View
import android.view.ViewGroup
import com.kwai.robust.PatchProxy

class PaddingAdjustRunnable(
    private val view: View,
    private val offsetPx: Int,
    private val targetView: View
) : Runnable {

    override fun run() {
        if (PatchProxy.applyVoid(this, PaddingAdjustRunnable::class.java, "1")) {
            return
        }
        view.setPadding(
            view.paddingLeft,
            view.paddingTop + offsetPx,
            view.paddingRight,
            view.paddingBottom
        )
        // This cast needs MarginLayoutParams. Assigning the params back makes the new margin take
        // effect.
        val layoutParams = targetView.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.bottomMargin = layoutParams.bottomMargin - offsetPx
        targetView.layoutParams = layoutParams
    }
}
