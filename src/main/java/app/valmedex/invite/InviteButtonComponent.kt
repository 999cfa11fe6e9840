/*
 * Invite button that is shown either expanded, with a text tip and wrap-content width, or
 * collapsed to a 40 dp square icon. Which form it takes depends on whether ValmeDexInviteManager
 * reports invites as enabled. An expanded button posts hideTipRunnable on a main-thread Handler,
 * which animates it into the collapsed form after five seconds. onDestroy removes that pending
 * post. The model's LiveData toggles the button between visible and gone, a ReloadEvent finishes
 * the activity, and clicks go to ReferralClickListener.
 */
package app.valmedex.invite

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import app.valmedex.component.BaseViewModel
import app.ui.util.DensityHelper
import com.kwai.kling.R
import com.kwai.performance.overhead.battery.animation.AnimationOptimizer
import com.kwai.robust.PatchProxy
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent
import com.velbeno.gifshow.valmedex.common.ValmeDexInviteManager
import com.velbeno.gifshow.valmedex.home.item.InviteHomeTopDisableSupplier
import user.session.ReloadEvent

class InviteButtonComponent(model: InviteModel) : ValmeDexUiComponent<InviteModel>(model) {

    companion object {
        /**
         * Delay that scheduleHide uses before the expanded button collapses by itself.
         */
        private const val AUTO_HIDE_DELAY_MS = 5000L
    }


    private lateinit var mInviteButtonView: LinearLayout
    private lateinit var mInviteTipTextView: TextView
    private lateinit var inviteIcon: ImageView

    /**
     * Bound to the main looper, so hideTipRunnable touches the views on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Hands collapseButton InviteHomeTopDisableSupplier.INSTANCE as its end action, so that runs
     * only after the collapse animation has finished.
     */
    private val hideTipRunnable = object : Runnable {
        override fun run() {
            if (PatchProxy.applyVoid(this, javaClass, "1")) {
                return
            }
            collapseButton(InviteHomeTopDisableSupplier.INSTANCE)
        }
    }


    /**
     * Fills the lateinit view fields; onBindModel and the animation read them, so this must run
     * first or the access throws UninitializedPropertyAccessException.
     */
    override fun setupViews() {
        if (PatchProxy.applyVoid(this, InviteButtonComponent::class.java, "10")) {
            return
        }
        mInviteButtonView = findViewById(R.id.valmedex_invite_button_view)
        mInviteTipTextView = findViewById(R.id.valmedex_invite_tip_text)
        inviteIcon = findViewById(R.id.valmedex_icon_home_top_invite_five)
    }

    override fun onBindModel(model: InviteModel) {
        if (PatchProxy.applyVoidOneRefs(model, this, InviteButtonComponent::class.java, "1")) {
            return
        }
        val collapsed = ValmeDexInviteManager.instance.isInviteEnabled().not()
        // When this guard returns true, only the layout branch is skipped; scheduling, observers
        // and the click listener below still run.
        if (!PatchProxy.applyVoidBooleanBoolean(InviteButtonComponent::class.java, "2", this, collapsed, false)) {
            if (collapsed) {
                mInviteTipTextView.visibility = View.GONE
                mInviteButtonView.setBackgroundResource(R.drawable.icon_background_with_bordergray)
                with(mInviteButtonView) {
                    // These collapsed dimensions (40 dp square, 10 dp padding) match the end state
                    // of collapseButton and must be changed together with it.
                    val size = DensityHelper.instance.dpToPx(40f)
                    layoutParams = layoutParams.apply {
                        width = size
                        height = size
                    }
                    with(DensityHelper.instance.dpToPx(10f)) {
                        setPadding(this, this, this, this)
                    }
                }
            } else {
                mInviteTipTextView.visibility = View.VISIBLE
                // Resets alpha because collapseButton fades the tip to 0; without this, a rebind
                // after a collapse would show an invisible tip.
                mInviteTipTextView.alpha = 1f
                mInviteButtonView.setBackgroundResource(R.drawable.home_top_invite_bg)
                mInviteButtonView.layoutParams = mInviteButtonView.layoutParams.apply {
                    width = ViewGroup.LayoutParams.WRAP_CONTENT
                    height = DensityHelper.instance.dpToPx(40f)
                }
                val horizontalPadding = DensityHelper.instance.dpToPx(12f)
                mInviteButtonView.setPadding(
                    horizontalPadding, 0, horizontalPadding, 0
                )
            }
        }
        // Auto-collapse is scheduled only when the button starts expanded.
        if (!collapsed) {
            scheduleHide()
        }
        observe(model.inviteVisible, {
            mInviteButtonView.toVisibleOrGone(it)
        })
        // Any ReloadEvent finishes the hosting activity.
        subscribeEvent(ReloadEvent::class.java) { requireActivity().finish() }
        mInviteButtonView.setOnClickListener(ReferralClickListener(this))

    }

    private fun scheduleHide() {
        if (PatchProxy.applyVoid(this, InviteButtonComponent::class.java, "4")) {
            return
        }
        // Removing first makes repeated calls restart the five-second timer instead of queuing a
        // second collapse.
        cancelHide()
        handler.postDelayed(hideTipRunnable, AUTO_HIDE_DELAY_MS)
    }

    private fun cancelHide() {
        if (PatchProxy.applyVoid(this, InviteButtonComponent::class.java, "5")) {
            return
        }
        handler.removeCallbacks(hideTipRunnable)
    }

    /**
     * Animates the width from its current value to 40 dp over 300 ms and keeps the button disabled
     * while it runs. At the end it applies the square collapsed layout and calls onAnimationEnd if
     * that is non-null. For example, 200 px to 120 px is about 176 px at fraction 0.3, where the
     * tip starts fading.
     */
    private fun collapseButton(
        onAnimationEnd: (() -> Unit)?
    ) {
        if (PatchProxy.applyVoidOneRefs(onAnimationEnd, this, InviteButtonComponent::class.java, "3")) {
            return
        }
        val startWidth = mInviteButtonView.width
        val targetWidth = DensityHelper.instance.dpToPx(40f)
        ValueAnimator.ofInt(startWidth, targetWidth).apply {
            duration = 300
            addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
                override fun onAnimationUpdate(animation: ValueAnimator) {
                    if (PatchProxy.applyVoidOneRefs(animation, this, javaClass, "1")) {
                        return
                    }
                    val newWidth = animation.animatedValue as Int
                    mInviteButtonView.layoutParams = mInviteButtonView.layoutParams.apply {
                        width = newWidth
                    }
                    val progress = animation.animatedFraction
                    // Checked on every frame past 0.3; the tip becomes GONE only when its 100 ms
                    // fade ends, so the fade can be started again on later frames until then.
                    if (progress >= 0.3f) {
                        if (mInviteTipTextView.visibility == View.VISIBLE) {
                            mInviteTipTextView.animate()
                                .alpha(0f)
                                .setDuration(100)
                                .withEndAction(object : Runnable {
                                    override fun run() {
                                        if (PatchProxy.applyVoid(this, javaClass, "1")) {
                                            return
                                        }
                                        mInviteTipTextView.visibility = View.GONE
                                    }
                                })
                                .start()
                        }
                    }
                }
            })
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    if (PatchProxy.applyVoidOneRefs(animation, this, javaClass, "1")) {
                        return
                    }
                    // Blocks clicks during the collapse; onAnimationEnd and onResume turn them
                    // back on.
                    mInviteButtonView.isEnabled = false
                }

                override fun onAnimationEnd(animation: Animator) {
                    if (PatchProxy.applyVoidOneRefs(animation, this, javaClass, "2")) {
                        return
                    }
                    // Sets the final background, size and padding explicitly rather than relying
                    // on the last animated width.
                    mInviteButtonView.setBackgroundResource(R.drawable.icon_background_with_bordergray)
                    val finalSize = DensityHelper.instance.dpToPx(40f)
                    val paddingSize = DensityHelper.instance.dpToPx(10f)
                    mInviteButtonView.layoutParams = mInviteButtonView.layoutParams.apply {
                        width = finalSize
                        height = finalSize
                    }
                    mInviteButtonView.setPadding(paddingSize, paddingSize, paddingSize, paddingSize)
                    mInviteButtonView.isEnabled = true
                    onAnimationEnd?.invoke()
                }
            })
            AnimationOptimizer.start(this)
        }
    }

    override fun onExposure() {
        if (PatchProxy.applyVoid(this, InviteButtonComponent::class.java, "8")) {
            return
        }
        // Reports the entry exposure as "REFERRAL_PROGRAM_ENTRY" with local set to "1".
        sendAction(
            "REFERRAL_PROGRAM_ENTRY",
            mapOf("local" to "1")
        )
    }


    override fun onResume() {
        if (PatchProxy.applyVoid(this, InviteButtonComponent::class.java, "6")) {
            return
        }
        super.onResume()
        // Re-enables both the button and the root view each time the component resumes.
        mInviteButtonView.isEnabled = true
        rootView.isEnabled = true
    }

    override fun onDestroy() {
        if (PatchProxy.applyVoid(this, InviteButtonComponent::class.java, "7")) {
            return
        }
        super.onDestroy()
        // Removes a pending auto-collapse; an animation already running is left alone.
        cancelHide()
    }

    override fun getLayoutRes(): Int = R.layout.view_invite_button

    class InviteModel : BaseViewModel() {
        /**
         * Starts true, so the button is shown until the value is set to false.
         */
        val inviteVisible = MutableLiveData(true)

    }
}
