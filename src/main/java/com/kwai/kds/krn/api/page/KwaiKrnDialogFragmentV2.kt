/*
 * Shows a KRN page in a transparent dialog that fills the window, with a content box that fades in
 * on open and is animated out on close. onActivityCreated makes the window transparent, undimmed
 * and laid out behind the system bars. onViewCreated sizes and places the rn_container box from
 * config, sets it and the rn_bg mask to alpha 0, and posts AlphaInRunnable to bring them in. Back
 * presses and dismissAllowingStateLoss post a DirectionalHideRunnable on the container, while
 * dismissNow reaches the base class's immediate dismissal.
 */
package com.kwai.kds.krn.api.page

import util.DimensionUtils
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import app.exception.NavigationBarUtil
import com.kwai.kling.R
import com.velbeno.widget.selector.view.RoundedRelativeLayout
import app.krn.container.AlphaInRunnable
import app.krn.container.DirectionalHideRunnable

class KwaiKrnDialogFragmentV2: KwaiKrnDialogFragment(){
    companion object {
    }
    /**
     * Both are set in onViewCreated and read by dismissAllowingStateLoss; until then containerView
     * is null, and a dismiss request posts nothing.
     */
    private var backgroundView: View? = null
    private var containerView: View? = null

    override fun dismissNow() {
        // Goes straight to the base class's dismissal and bypasses the animated override below.
        super.dismissAllowingStateLoss()
    }

    override fun dismissAllowingStateLoss() {
        // Locals capture the current views and config, so the runnable is built from these
        // references and not from later reads of the fields.
        val containerView = containerView
        val backgroundView = backgroundView
        val config = this.config
        containerView?.post(
            DirectionalHideRunnable(
                this,
                config,
                containerView,
                backgroundView
            )
        )
    }

    override fun onBackPressed(): Boolean {
        dismissAllowingStateLoss()
        // Returning true consumes the back press, so the dialog closes through the animated hide.
        return true
    }

    /**
     * Maps a cover side to the View property an animator would move: top and bottom slide
     * vertically, and any other value, including unknown ones, slides horizontally.
     */
    private fun getTranslationProperty(coverPosition: String): String {
        return if (coverPosition == "top" || coverPosition == "bottom") "translationY" else "translationX"
    }

    override fun getThemeStyle(): Int {
        return R.style.BottomSheetDialogThemeNoAnimation
    }

    override fun getAnimationStyle(): Int {
        // No window animation style, so the visible motion comes only from the runnables posted on
        // the container.
        return 0
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The dialog can be null, for example when showsDialog is off; in that case no window
        // styling is applied.
        val window = if (dialog == null) null else dialog!!.window
        if (window != null) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = Color.TRANSPARENT
            window.setDimAmount(0f)
            // -1 is MATCH_PARENT for both width and height, so the window fills the screen and the
            // container's gravity decides where the content sits.
            window.setLayout(-1, -1)
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Lays content out behind the status and navigation bars; with both bars transparent,
            // the mask covers the whole screen.
            window.getDecorView()
                .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION)
            NavigationBarUtil.setNavigationBarColor(window, Color.TRANSPARENT)
        }
    }

    override fun getGravity(): Int {
        val gravity = super.getGravity()
        // Zero means no gravity is set, so a base value of 0 becomes Gravity.CENTER, while
        // Gravity.BOTTOM passes through unchanged.
        return if (gravity == 0) Gravity.CENTER else gravity
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Touches outside the content are not handled by the window; the click listener on the
        // full-screen rn_bg mask handles them instead.
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    /**
     * Returns the distance that moves the container fully off screen toward coverPosition. For
     * "bottom" with a screen height of 2000 and a container top of 1200 it is 800; for "left" with
     * a right edge of 600 it is -600. Unknown sides give 0, and a null container counts its edges
     * as 0.
     */
    private fun getSlideOffset(containerView: View?, coverPosition: String): Float {
        val screenHeight = util.DimensionUtils.getScreenHeight(activity)
        val screenWidth = util.DimensionUtils.getScreenWidth(activity)
        return when (coverPosition) {
            "left" -> -((containerView?.right ?: 0).toFloat())
            "right" -> (screenWidth - (containerView?.left ?: 0)).toFloat()
            "top" -> -((containerView?.bottom ?: 0).toFloat())
            "bottom" -> (screenHeight - (containerView?.top ?: 0)).toFloat()
            else -> 0F
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val config = this.config
        val backgroundView = view.findViewById<View>(R.id.rn_bg)
        backgroundView?.setOnClickListener {
            onMaskClick()
            // Closes unless config sets isOutsideCancelable to false; a null config or a true
            // value both close, and onMaskClick runs either way.
            if (config?.isOutsideCancelable != false) {
                close(true)
            }
        }

        this.backgroundView    = backgroundView
        backgroundView?.alpha = 0f

        val cornerRadius = config?.animDuration ?: 0
        val containerView = view.findViewById<RoundedRelativeLayout>(R.id.rn_container)
        this.containerView = containerView
        containerView.setCornerRadius(cornerRadius)
        val containerParams: FrameLayout.LayoutParams =
            containerView.layoutParams as FrameLayout.LayoutParams
        // Height and width come from config, falling back to 0 when config is null.
        containerParams.height = config?.height ?: 0
        containerParams.width = config?.width ?: 0
        containerParams.gravity = getGravity()
        containerView.layoutParams = containerParams
        containerView.alpha = 0f
        // Posting runs the fade-in on a later turn of the message queue, once the view is
        // attached; config!! throws NullPointerException here if config is null, although the
        // lines above accept null.
        containerView.post(
            AlphaInRunnable(
                this,
                config!!,
                containerView,
                backgroundView
            )
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment framework adds the returned view itself; the
        // layout must contain rn_bg and rn_container.
        return inflater.inflate(R.layout.rn_dialog_frag_layout, container, false)
    }
}
