/*
 * Shows a home invite button as a wide pill with a tip image that shrinks into a 40dp white
 * circle. On bind, refreshInviteState hides the model for logged-out users and picks the pill or
 * circle layout from a stored count. For the pill, it schedules animateCollapse on the main thread
 * after five seconds. animateCollapse narrows the width, fades the tip out through HideTipTask,
 * sets the final circle layout and runs its end callback.
 */
package com.velbeno.gifshow.valmedex.home.item

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import com.kwai.framework.model.user.QCurrentUser
import com.kwai.kling.R
import com.kwai.performance.overhead.battery.animation.AnimationOptimizer
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent
import app.valmedex.component.BaseViewModel
import invite.CollapseFinishedAction
import app.valmedex.invite.DisableInviteConsumer
import app.valmedex.invite.EnableInviteConsumer
import app.valmedex.invite.InviteClickListener
import user.session.AccountHolder
import user.session.ReloadEvent
import storage.KeyValueStore
import app.ui.util.DensityHelper

class InviteButtonComponent : ValmeDexUiComponent<BaseViewModel>(BaseViewModel()) {

    private lateinit var mInviteButtonView: LinearLayout
    /**
     * Not private because HideTipTask sets its visibility once the collapse fade ends.
     */
    lateinit var mInviteTipTextView: ImageView
    private lateinit var inviteFiveIcon: ImageView
    /**
     * Set to true only when the pill layout is shown; getStateText reports it as open or close.
     */
    private var expanded = false

    companion object {
        // 统计已展示后的展开次数,达到三次后便不再展开
        private const val SHOWED_COUNT_KEY = "unfold_enty_have_showed_count_key"
    }

    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Kept as one instance so removeCallbacks can cancel exactly the posted collapse.
     */
    private val autoCollapseRunnable = Runnable { animateCollapse(CollapseFinishedAction(this)) }

    private fun cancelAutoCollapse() {
        mainHandler.removeCallbacks(autoCollapseRunnable)
    }

    override fun getLayoutRes() = R.layout.home_guide_invite_layout

    override fun setupViews() {
        mInviteButtonView = findViewById(R.id.valmedex_invite_button_view)
        mInviteTipTextView = findViewById(R.id.valmedex_invite_tip_text)
        inviteFiveIcon = findViewById(R.id.valmedex_icon_home_top_invite_five)
    }

    override fun onResume() {
        super.onResume()
        mInviteButtonView.isEnabled = true
    }

    /**
     * A logged-out user gets the model hidden and an early return, so neither layout is applied
     * nor the guide event sent.
     */
    private fun refreshInviteState() {
        if (!QCurrentUser.ME.isLogined()) {
            getModel().setVisible(false)
            return
        }
        // True once the stored count, read with default 0, is 3 or more; a stored 2, for example,
        // still gives the pill.
        val showedCount = KeyValueStore.get(SHOWED_COUNT_KEY, 0) >= 3
        if (showedCount) {
            mInviteTipTextView.visibility = View.GONE

            mInviteButtonView.setBackgroundResource(R.drawable.bg_circle_white)
            val collapsedSize = DensityHelper.instance.dpToPx(40f)
            val params = mInviteButtonView.layoutParams
            params.width = collapsedSize
            params.height = collapsedSize
            mInviteButtonView.layoutParams = params
            DensityHelper.instance.dpToPx(10f).let {
                mInviteButtonView.setPadding(it, it, it, it)
            }
        } else {
            mInviteTipTextView.visibility = View.VISIBLE
            // Alpha is reset because an earlier collapse may have faded the tip to 0.
            mInviteTipTextView.alpha = 1f

            mInviteButtonView.setBackgroundResource(R.drawable.home_invite_friend_bg)
            val params = mInviteButtonView.layoutParams
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT
            params.height = DensityHelper.instance.dpToPx(40f)
            mInviteButtonView.layoutParams = params
            DensityHelper.instance.dpToPx(12f).let {
                mInviteButtonView.setPadding(it, 0, it, 0)
            }
        }
        //初始默认展开
        if (!showedCount) {
            expanded = true
            // Removing first keeps repeated refreshes from stacking collapses, so only the latest
            // 5000 ms timer stays pending.
            cancelAutoCollapse()
            mainHandler.postDelayed(autoCollapseRunnable, 5000)
        }
        // Reports the state as open or close, so it must run after expanded is updated above.
        sendAction(
            "INVITE_GUIDE_POINT", mapOf(
                "scene" to "26chunjie",
                "type" to getStateText()
            )
        )
    }

    fun getStateText(): String {
        return if (expanded) "open" else "close"
    }

    private fun animateCollapse(onEnd: (() -> Unit)?) {
        val collapsedWidth = DensityHelper.instance.dpToPx(40f)
        // Animates from the current laid-out width down to 40dp in px, for example 160 down to 40
        // over 300 ms.
        val valueAnimator = ValueAnimator.ofInt(mInviteButtonView.width, collapsedWidth)
        valueAnimator.duration = 300L
        valueAnimator.addUpdateListener { animation ->
            val value = animation.animatedValue as Int
            val params = mInviteButtonView.layoutParams
            params.width = value
            mInviteButtonView.layoutParams = params
            // Past 30% of the shrink, the tip fades to 0 over 100 ms, and HideTipTask then removes
            // it from layout with GONE.
            if (animation.animatedFraction >= 0.3f) {
                if (mInviteTipTextView.visibility == View.VISIBLE) {
                    mInviteTipTextView.animate().alpha(0f).setDuration(100L).withEndAction(
                        HideTipTask(this)
                    ).start()
                }
            }
        }
        valueAnimator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                // Clicks are blocked so the button can't be used while its size is changing.
                mInviteButtonView.isEnabled = false
            }

            // Sets the final circle outright, including height and padding, instead of relying on
            // the last animated width.
            override fun onAnimationEnd(animation: Animator) {
                mInviteButtonView.setBackgroundResource(R.drawable.bg_circle_white)
                val size = DensityHelper.instance.dpToPx(40f)
                val padding = DensityHelper.instance.dpToPx(10f)
                val params = mInviteButtonView.layoutParams
                params.width = size
                params.height = size
                mInviteButtonView.layoutParams = params
                mInviteButtonView.setPadding(padding, padding, padding, padding)
                mInviteButtonView.isEnabled = true
                // Runs after the layout is final; the auto-collapse passes a
                // CollapseFinishedAction here.
                onEnd?.invoke()
            }
        })
        AnimationOptimizer.optimize(valueAnimator)
    }

    override fun onBindModel(data: BaseViewModel) {
        refreshInviteState()
        subscribeEvent(ReloadEvent::class.java, DisableInviteConsumer(this))
        subscribeEvent(AccountHolder::class.java, EnableInviteConsumer(this))
        mInviteButtonView.setOnClickListener(InviteClickListener(this))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops any pending collapse so it can't run against this component after it is destroyed.
        cancelAutoCollapse()
    }

    override fun onAttach() {
    }
}
