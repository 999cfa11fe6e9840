/*
 * Supplies the holder's second Lottie view, inflating its stub on demand and setting it to loop
 * indefinitely.
 */
package app.valmedex.ui

import com.airbnb.lottie.LottieAnimationView
import com.velbeno.gifshow.valmedex.view.ValmeDexLoadingViewHolder

class SecondLottieViewSupplier(private val valmeDexLoadingViewHolder: ValmeDexLoadingViewHolder) :
    Function0<LottieAnimationView> {
    /**
     * The stub can be inflated only once.
     */
    override fun invoke() =
        (valmeDexLoadingViewHolder.secondLottieStub.inflate() as LottieAnimationView).apply { repeatCount = -1 }
}
