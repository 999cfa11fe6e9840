/*
 * Hosts a FenmeRex component's view in a full-screen dialog that is placed and configured from the
 * component model's config. Construction builds the component's view into the root layout and
 * sizes and styles the window. It then starts data observation and binds the model's DialogResult
 * output to the activity's lifecycle. Back presses and outside taps close the dialog only when the
 * config allows it, and every dismissal destroys the component.
 */
package app.valmedex.dialog

import android.content.DialogInterface
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import dialogresult.DialogResult
import app.valmedex.component.FenmeRex
import com.kwai.kling.R
import com.velbeno.utility.SystemUtil

/**
 * <p>
 * Dialog实现
 * </p>
 *
 */
class ValmeDexCompatDialog(context: FragmentActivity, @JvmField val component: FenmeRex<out ValmeDexDialogState>) : androidx.appcompat.app.AppCompatDialog(context, 2131887144) {
    /**
     * This listener consumes taps on the component's own view, so they never reach the root
     * layout's dismiss listener.
     */
    private object NoOpClickListener : View.OnClickListener {
        override fun onClick(v: View) {
        }
    }

    override fun onBackPressed() {
        val config = component.model.config
        // When cancelable is false, back presses are ignored and the dialog stays open.
        if (config.cancelable) {
            super.onBackPressed()
        }
    }

    init {
        setContentView(2131558730)

        val rootLayout = findViewById<ViewGroup>(R.id.valmedex_compat_dialog_root_layout)

        // Failures are logged, then rethrown unless SystemUtil.isExceptionTolerant() returns true, in which case
        // setup continues.
        try {
            // createView must run first, because rootView is read from the component further down.
            component.createView(context, rootLayout)
        } catch (e: Exception) {
            e.printStackTrace()
            if (!SystemUtil.isExceptionTolerant()) {
                throw e
            }
        }
        val state = component.model
        if (rootLayout != null) {
            val layout = component.rootView
            rootLayout.addView(layout)

            // The cast requires the added view to carry FrameLayout.LayoutParams. Gravity from the
            // config then places the view inside the root layout.
            val layoutParams = layout.layoutParams as FrameLayout.LayoutParams
            layoutParams.gravity = state.config.gravity
            layout.layoutParams = layoutParams

            // Taps on the empty area around the component dismiss the dialog, while taps on the
            // component hit the no-op listener.
            if (state.config.outsideTouchable) {
                rootLayout.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View) {
                        this@ValmeDexCompatDialog.dismiss()
                    }
                })
                layout.setOnClickListener(NoOpClickListener)
            }
        }

        // The window is set to match_parent in both directions, so the root layout spans the whole
        // screen.
        window?.attributes?.let {
            it.width = ViewGroup.LayoutParams.MATCH_PARENT
            it.height = ViewGroup.LayoutParams.MATCH_PARENT
            window?.attributes = it
        }

        window?.let {
            it.decorView.setPadding(0, 0, 0, 0)
            // In fullscreen mode the window extends past the system bars. Otherwise it draws the
            // bar backgrounds itself, using the colors set below.
            it.addFlags(if (state.config.fullscreen) WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS else WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

            // Zero is a transparent status bar. With LAYOUT_FULLSCREEN, content is drawn behind
            // it.
            it.statusBarColor = 0
            it.navigationBarColor = Color.BLACK
            it.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN

            // A soft input mode of zero leaves the window's default mode untouched.
            if (state.config.softInputMode != 0) {
                it.setSoftInputMode(state.config.softInputMode)
            }
        }

        // Observation failures get the same log-then-maybe-rethrow handling as createView.
        try {
            component.observeData()
        } catch (e: Exception) {
            e.printStackTrace()
            if (!SystemUtil.isExceptionTolerant()) {
                throw e
            }
        }

        // DialogResult outputs from the model go to a DialogDismissListener for this dialog, and
        // only while the activity's lifecycle allows.
        component.model.onOutActionWithLifecycle(context.lifecycle, DialogResult::class.java, DialogDismissListener(this) as (DialogResult) -> Unit)
        // Each dismissal, whether by back press, outside tap or otherwise, releases the component
        // through onDestroy.
        setOnDismissListener(object : DialogInterface.OnDismissListener {
            override fun onDismiss(di: DialogInterface) {
                this@ValmeDexCompatDialog.component.onDestroy()
            }
        })
    }

    companion object
}
