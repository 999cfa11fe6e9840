package app.valmedex.detail

import app.bramevio.ValmeDexPageJumper

/**
 * Opens the VIP recharge page when the guide link in a running item's tip is tapped.
 */
class VipTipClickListener(private val component: OmniImageComponent) : () -> Unit {
    override fun invoke() {
        ValmeDexPageJumper.`openVipRechargeWithParams$default`(ValmeDexPageJumper.INSTANCE, component.context(), null, null, 6, null)
    }
}
