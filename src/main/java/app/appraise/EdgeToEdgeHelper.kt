package app.appraise

import android.annotation.SuppressLint
import android.app.Activity
import android.content.res.Resources
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/**
 * Edge-to-edge layout (forced from Android 15): pages that draw under the status and navigation
 * bars move their content clear of them.
 */
object EdgeToEdgeHelper {

    fun isEdgeToEdgeSupported(activity: Activity): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM
    }

    // Lets the page's own background show behind the navigation bar
    fun applyNavigationBarBackground(activity: Activity) {
        val window = activity.window
        window.navigationBarColor = Color.TRANSPARENT
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            window.isNavigationBarContrastEnforced = false
        }
    }

    // Runs block once the window is laid out, if a navigation bar takes space at the bottom
    fun checkBottomInsets(activity: Activity, block: () -> Unit) {
        val decorView = activity.window.decorView
        decorView.post {
            val insets = ViewCompat.getRootWindowInsets(decorView) ?: return@post
            if (insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom > 0) {
                block()
            }
        }
    }

    @SuppressLint("DiscouragedApi")
    fun getNavigationBarHeight(): Int {
        val resources = Resources.getSystem()
        val id = resources.getIdentifier("navigation_bar_height", "dimen", "android")
        return if (id > 0) resources.getDimensionPixelSize(id) else 0
    }

    fun addBottomPadding(view: View, height: Int) {
        view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, view.paddingBottom + height)
    }

    // Moves the view below the status bar by adding its height to the top margin
    fun setTopMargin(view: View, statusBarHeight: Int) {
        val params = view.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        params.topMargin += statusBarHeight
        view.layoutParams = params
    }

    fun showView(view: View) {
        view.visibility = View.VISIBLE
    }
}
