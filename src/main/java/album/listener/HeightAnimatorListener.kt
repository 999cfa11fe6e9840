/*
 * On each ValueAnimator frame, casts the animated value to Int, sets it as the host's top bar
 * layout height, requests a relayout and logs it.
 */
package album.listener

import android.animation.ValueAnimator
import com.velbeno.gifshow.album.home.AlbumTopBarHost
import com.velbeno.utility.KLogger

class HeightAnimatorListener(private val fragment: AlbumTopBarHost) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val curHeight = animation.animatedValue as Int
        fragment.topBar.layoutParams.height = curHeight
        fragment.topBar.requestLayout()
        KLogger.f("albumAni", ",curHeight:$curHeight")
    }
}
