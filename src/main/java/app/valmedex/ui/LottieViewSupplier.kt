/*
 * Supplies the holder's main Lottie view by inflating its stub on demand.
 */
package app.valmedex.ui

import com.airbnb.lottie.LottieAnimationView
import com.velbeno.gifshow.valmedex.view.ValmeDexLoadingViewHolder

class LottieViewSupplier(private val valmeDexLoadingViewHolder: ValmeDexLoadingViewHolder) :
    Function0<LottieAnimationView> {
    /**
     * A ViewStub can inflate only once, so invoke this a single time; repeatCount -1 loops
     * forever.
     */
    override fun invoke() = (this.valmeDexLoadingViewHolder.lottieStub.inflate() as LottieAnimationView).apply { repeatCount = -1 }

}
