/*
 * Shows a full-screen, transparent, undimmed dialog with a Lottie loading animation and an
 * optional caption. The style is set in onCreateDialog, and the view is built and the animation
 * started in onCreateView. onStart stretches the window and clears its background. onDestroyView
 * stops the animation and releases the view.
 */
package com.velbeno.gifshow.valmedex.view

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.KwaiDialogFragment
import com.airbnb.lottie.LottieAnimationView
import com.kwai.kling.R
import com.kwai.performance.overhead.battery.animation.AnimationOptimizer
import textstyle.TextViewStyler

class ValmeDexFullScreenLoadingDialog : KwaiDialogFragment() {

    companion object {
        const val TAG = "ValmeDexFullScreenLoadingDialog"
    }

    private var loadingView: LottieAnimationView? = null

    /**
     * Read once, on first access, from the "description" argument. It is null when there are no
     * arguments or the key is absent.
     */
    private val description: String? by lazy { arguments?.getString("description") }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // This must run before super.onCreateDialog, which builds the dialog using the chosen
        // theme.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.ValmeDex_Dialog_Theme_FullScreen_Transparent_With_Gravity)
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root = inflater.inflate(R.layout.valmedex_loading_full_screen_skeleton_view, container, false)
        loadingView = root.findViewById(R.id.lav_loading)

        loadingView?.let { AnimationOptimizer.playAnimation(it) }

        val text = root.findViewById<TextView>(R.id.tv_desc)!!
        // With a null or empty description, the text view keeps whatever the layout gives it and
        // no styling is applied.
        if (!description.isNullOrEmpty()) {
            text.text = description
            TextViewStyler.INSTANCE.applyStyle(text)
        }

        return root
    }

    override fun onDestroyView() {
        loadingView?.cancelAnimation()
        loadingView?.clearAnimation()
        // Dropping the reference means a recreated view starts fresh and the old view is not held.
        loadingView = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        dialog?.let { dialog ->
            dialog.window?.apply {
                setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                setGravity(Gravity.CENTER)
                attributes?.dimAmount = 0f
                // Assigning the attributes back pushes the changed dimAmount to the window;
                // changing the object alone does not apply it.
                attributes = attributes
                addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
            }
        }
    }
}
