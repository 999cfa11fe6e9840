package com.velbeno.gifshow.valmedex.home.setting

import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import app.bramevio.ValmeDexPageJumper
import app.bramevio.ValmeDexUserCenter
import valmedex.model.MembershipResponse
import app.valmedex.component.BaseViewModel
import com.kwai.kling.R
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent

/**
 * The settings drawer's membership card: whether the user is an active member and the credits
 * the user centre holds. A tap opens the membership recharge page.
 */
class MemberCardComponent(model: Model) : ValmeDexUiComponent<MemberCardComponent.Model>(model) {

    class Model : BaseViewModel() {
        val vipActive = MutableLiveData<Boolean>()
        val points = MutableLiveData<String>()

        /** Reads the membership the user centre stored at its last refresh. */
        fun load() {
            val center = ValmeDexUserCenter.INSTANCE
            vipActive.value = center.isVip && center.isVipActive
            points.value = center.userPointText
        }
    }

    private lateinit var statusView: TextView
    private lateinit var pointsView: TextView

    override fun getLayoutRes(): Int = R.layout.valmedex_setting_member_card

    override fun setupViews() {
        statusView = findViewById(R.id.valmedex_member_status)
        pointsView = findViewById(R.id.valmedex_member_points)
        getRootView().setOnClickListener { ValmeDexPageJumper.INSTANCE.openVipRecharge(context(), null) }
    }

    override fun onBindModel(model: Model) {
        resetLiveDataObserver(model.vipActive) {
            statusView.setText(if (it) R.string.valmedex_setting_member_active else R.string.valmedex_setting_member_none)
        }
        resetLiveDataObserver(model.points) { pointsView.text = context().getString(R.string.valmedex_setting_member_points, it) }
        // the user centre posts the membership it stores at each refresh
        subscribeEvent(MembershipResponse.MembershipInfo::class.java) { model.load() }
        model.load()
    }
}
