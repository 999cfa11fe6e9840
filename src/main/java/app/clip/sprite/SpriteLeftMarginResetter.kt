/*
 * Runnable that resets the cover view's left margin to the preview's content padding, then asks
 * the owner to compute a cover time and applies it.
 */
package app.clip.sprite

import androidx.constraintlayout.widget.ConstraintLayout
import com.kwai.robust.PatchProxy

class SpriteLeftMarginResetter(
    val owner: ValmeDexVideoClipSpritePreview,
) : Runnable {
    override fun run() {
        if (com.kwai.robust.PatchProxy.applyVoid(this, SpriteLeftMarginResetter::class.java, "1")) {
            return
        }
        // The layout params are assigned back to the view rather than only changed in place, so
        // the view receives them again through its setter.
        owner.coverView.layoutParams = (owner.coverView.layoutParams as ConstraintLayout.LayoutParams)
            .apply { leftMargin = ValmeDexVideoClipSpritePreview.CONTENT_PADDING }
        val coverTime = owner.computeCoverTime()
        owner.updateCoverTime(coverTime)
    }
}
