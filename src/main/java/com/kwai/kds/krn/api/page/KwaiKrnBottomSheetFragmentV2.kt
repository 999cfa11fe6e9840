/*
 * Turns the bottom sheet into a full-screen transparent dialog whose sheet starts hidden and
 * slides up. A separate rn_bg view fades with the sheet and closes it on tap. setupBottomSheet
 * sizes the container to its folded height, registers eventListener with KrnEventManager under
 * "kds_bottomSheet_changeState_clickArea" (onDestroy removes it), and posts
 * ExpandBottomSheetRunnable after 50 ms. AlphaSheetCallback keeps isClosing and hasExpanded in
 * step with the behavior: after the first expansion it hides or snaps back on release, and once a
 * closing sheet slides to offset 0 it dismisses the dialog. animateHeight switches the container
 * between folded and full height.
 */
package com.kwai.kds.krn.api.page

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.app.Dialog
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.animation.AccelerateDecelerateInterpolator
import app.krn.container.ExpandBottomSheetRunnable
import app.krn.container.FloatingConfig
import app.krn.container.SetFloatingStateAction
import app.upslide.TabletConfig
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.FixedBottomSheetBehavior
import com.google.android.material.bottomsheet.KrnBottomSheetBehavior
import com.kwai.kling.R
import com.kuaishou.krn.event.KrnEventManager
import com.kwai.performance.overhead.battery.animation.AnimationOptimizer
import krn.container.KrnContainerUtils
import krn.event.MapResultCallback
import util.ActivityUtil

open class KwaiKrnBottomSheetFragmentV2 : KwaiKrnBottomSheetFragment() {

    /**
     * Set by close and by AlphaSheetCallback. Once true, a release no longer snaps the sheet back,
     * and the next slide to offset 0 dismisses the dialog.
     */
    var isClosing: Boolean = false
    /**
     * Set on the first STATE_EXPANDED; before that, state changes during the opening slide-in skip
     * the hide-or-snap logic.
     */
    var hasExpanded: Boolean = false
    /**
     * The container stored by setupBottomSheet; animateHeight does nothing while it is null.
     */
    var bottomSheetView: View? = null
    /**
     * The folded height computed in setupBottomSheet, which is also reported with photo events.
     */
    var bottomSheetHeight: Int = 0
    /**
     * Each result is wrapped, together with this fragment, into a SetFloatingStateAction and
     * handed to ActivityUtil.register.
     */
    val eventListener = object : MapResultCallback {
        override fun onResult(result: Map<String, Any?>?) {
            val actionPack = SetFloatingStateAction(result, this@KwaiKrnBottomSheetFragmentV2)
            ActivityUtil.register(actionPack)
        }
    }

    companion object

    /**
     * Uses dismissAllowingStateLoss, so it can also be called from slide callbacks that arrive
     * after state is saved.
     */
    fun dismissSilently() {
        dismissAllowingStateLoss()
    }

    /**
     * Back is always consumed and starts an animated close.
     */
    override fun onBackPressed(): Boolean {
        close(true)
        return true
    }

    /**
     * Removes the listener added in setupBottomSheet, so the shared event manager no longer
     * references this fragment.
     */
    override fun onDestroy() {
        val eventManager = KrnEventManager.getInstance()
        if (!TextUtils.isEmpty("kds_bottomSheet_changeState_clickArea")) {
            eventManager.callbacks.remove("kds_bottomSheet_changeState_clickArea")
        }
        super.onDestroy()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The window is made full-screen and transparent, with no dim and no window animation, so
        // rn_bg's alpha acts as the mask instead of the window dim.
        dialog?.window?.apply {
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = Color.TRANSPARENT
            setDimAmount(0f)
            setWindowAnimations(0)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            setBackgroundDrawable(ColorDrawable(0))
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            dialog?.let { TabletConfig.applyTo(it) }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Re-applies TabletConfig on a later main-loop pass after the configuration change.
        Handler(Looper.getMainLooper())
                .post { dialog?.let { TabletConfig.applyTo(it) } }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Touches outside the sheet are handled by the rn_bg click listener instead, since the
        // dialog fills the screen.
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    /**
     * An animated close hides the sheet through the behavior, and AlphaSheetCallback dismisses the
     * dialog when the offset reaches 0; a non-animated close dismisses at once. Always returns
     * true.
     */
    override fun close(animate: Boolean): Boolean {
        isClosing = true
        if (animate) {
            behavior?.state = BottomSheetBehavior.STATE_HIDDEN
        } else {
            dismissSilently()
        }
        return true
    }

    fun animateHeight(expand: Boolean, krnFloatingConfig: FloatingConfig) {
        bottomSheetView?.let {
            val target = krnFloatingConfig.height.toFloat()
            // For a height of 1000 and a fold ratio of 0.6, the folded height is 600 and
            // deltaHeight is 400.
            val deltaHeight = target * (1 - krnFloatingConfig.getFoldRatio())
            // Returns early when the view's current height already equals the target for the
            // requested direction.
            if (expand && it.height == krnFloatingConfig.height) {
                return
            }

            if (!expand && it.height == (krnFloatingConfig.height * krnFloatingConfig.getFoldRatio()).toInt()) {
                return
            }

            // Over 300 ms, expanding grows the height from 600 to 600 + value × 400 and collapsing
            // shrinks it from 1000 − value × 400, in the example above; the animator is handed to
            // AnimationOptimizer.optimize.
            val animator = ValueAnimator.ofFloat(0f, 1f).setDuration(300).apply {
                interpolator = AccelerateDecelerateInterpolator()
                addUpdateListener { animator ->
                    val value = animator.animatedValue as Float
                    bottomSheetView?.apply {
                        if (expand) {
                            layoutParams?.let {
                                it.height = (krnFloatingConfig.height * krnFloatingConfig.getFoldRatio() + value * deltaHeight).toInt()
                            }
                        } else {
                            layoutParams?.let {
                                it.height = (krnFloatingConfig.height - value * deltaHeight).toInt()
                            }
                        }
                        this.requestLayout()
                    }
                }

                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        // Listeners are cleared on end, then the state is set to expanded so the
                        // behavior settles at the new height.
                        animation.removeAllListeners()
                        behavior?.state = BottomSheetBehavior.STATE_EXPANDED
                    }
                })
            }
            AnimationOptimizer.optimize(animator)
        }
    }

    override fun setupBottomSheet(krnFloatingConfig: FloatingConfig?, containerView: View) {
        val floatingConfig = arguments?.getParcelable("krnFloatingConfig") as FloatingConfig?

        val bgView = view?.findViewById<View>(R.id.rn_bg)?.apply {
            // A tap reports through onMaskClick, then closes with animation unless
            // outsideCancelable is false; a null config counts as cancelable.
            setOnClickListener {
                onMaskClick()
                if (floatingConfig?.outsideCancelable != false)  {
                    close(true)
                }
            }
        }
        // Starts transparent; AlphaSheetCallback raises its alpha with the slide offset.
        bgView?.alpha = 0f

        // A non-zero fold ratio gives the folded height, so 1000 × 0.6 = 600; a ratio of 0 gives
        // the full height; a null config gives 0.
        bottomSheetHeight = if (floatingConfig?.getFoldRatio() != 0f) {
            floatingConfig?.let { (it.height * it.getFoldRatio()).toInt() } ?: 0
        } else {
            floatingConfig?.height ?: 0
        }

        containerView.apply {
            layoutParams.height = bottomSheetHeight
        }

        bottomSheetView = containerView

        val sheetBehavior = FixedBottomSheetBehavior.fromView(containerView) as KrnBottomSheetBehavior<View>
        val eventManager = KrnEventManager.getInstance()
        if (!TextUtils.isEmpty("kds_bottomSheet_changeState_clickArea")) {
            eventManager.callbacks["kds_bottomSheet_changeState_clickArea"] = eventListener
        }
        // Hideable, skipCollapsed and a peekHeight of 0 leave only the hidden and expanded states;
        // the sheet starts hidden so it can slide in.
        behavior = sheetBehavior
        sheetBehavior.skipCollapsed = true
        behavior?.isHideable = true
        behavior?.peekHeight = 0
        behavior?.state = BottomSheetBehavior.STATE_HIDDEN
        // bgView is null when the layout has no rn_bg view, and the callback then only skips the
        // fading.
        sheetBehavior.addSheetCallback(AlphaSheetCallback(floatingConfig, (this@KwaiKrnBottomSheetFragmentV2), sheetBehavior, bgView))

        val expandBottomSheetRunnable = ExpandBottomSheetRunnable(this)
        // Expansion is posted 50 ms later on the current thread's Looper rather than set here.
        Handler().postDelayed(expandBottomSheetRunnable, 50L)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val floatingConfig = arguments?.getParcelable("krnFloatingConfig") as FloatingConfig?
        val view = if (floatingConfig != null && floatingConfig.orientation == 1) {
            inflater.inflate(R.layout.kds_krn_bottom_sheet_fragment_v2_horizontal, container, false)
        } else inflater.inflate(R.layout.kds_krn_bottom_sheet_fragment_v2, container, false)
        return view
    }

    override fun getThemeStyle(): Int {
        return R.style.KwaiKrnBottomSheetLayout_V2
    }

    /**
     * No dialog animation style; the entrance comes from the behavior's slide.
     */
    override fun getAnimationStyle(): Int {
        return 0
    }

    class AlphaSheetCallback(private val config: FloatingConfig?,
                             private val sheet: KwaiKrnBottomSheetFragmentV2,
                             private val behavior: KrnBottomSheetBehavior<View>,
                             private val bgView: View?) : FixedBottomSheetBehavior.SheetCallback() {

        /**
         * Starts at 0 because the sheet begins hidden, unlike the base callback's 1.0.
         */
        private var slideOffset: Float = 0f
        private val hideThreshold = config?.getSlideOffsetThreshold()
                                                  ?: 0.5f

        override fun onSheetStateChanged(bottomSheet: View, newState: Int) {
            // After the first expansion and while not closing, any non-dragging state either hides
            // the sheet (below the threshold, or when shouldCloseBySwipe agrees) or re-expands it,
            // then returns without touching hasExpanded.
            if (newState != BottomSheetBehavior.STATE_DRAGGING) {
                if (!sheet.isClosing && sheet.hasExpanded) {
                    when {
                        slideOffset < hideThreshold
                                || KrnContainerUtils.INSTANCE.shouldCloseBySwipe(config, behavior) -> {
                            sheet.isClosing = true
                            behavior.state = BottomSheetBehavior.STATE_HIDDEN
                        }
                        else -> behavior.state = BottomSheetBehavior.STATE_EXPANDED
                    }
                    return
                }
            }
            if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                sheet.hasExpanded = true
            }
        }

        override fun onSheetSlide(bottomSheet: View, slideOffset: Float) {
            config?.apply {
                // NaN offsets are ignored, and the offset is clamped to [0, 1] so alpha stays in
                // range; a mask opacity of 0.8 at offset 0.5 gives an alpha of 0.4.
                if (slideOffset.isNaN()) {
                    return
                }

                val offset = Math.max(Math.min(slideOffset, 1f), 0f)
                this@AlphaSheetCallback.slideOffset = offset
                bgView?.apply { alpha = config.getMaskOpacity() * offset }

                // A photo event is posted only when a photo was taken from the cache and
                // isFixedHeightMode holds for the sheet's config.
                sheet.photo?.let { qPhoto ->
                    val containerUtils = KrnContainerUtils.INSTANCE
                    if (containerUtils.isFixedHeightMode(sheet.config)) {
                        val fixed = Math.max(Math.min(offset, 1f), 0f)
                        sheet.activity?.let {
                            containerUtils.postPhotoEvent(qPhoto, it, sheet.bottomSheetHeight, fixed)
                        }
                    }
                }

                // Requiring isClosing keeps the offset-0 callbacks of the initial hidden state
                // from dismissing the dialog.
                if (offset <= 0f && sheet.isClosing) {
                    sheet.dismissSilently()
                }

            }
        }

    }

}
