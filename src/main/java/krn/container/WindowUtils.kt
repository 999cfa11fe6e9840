/*
 * Window helpers that find a window's root view and switch the status bar to dark or light content
 * through vendor-specific flags reached by reflection. getRootView prefers the decor view and
 * falls back to walking up from the content view. Each status-bar setter returns true only when
 * its reflective calls complete, and false when a class, field or method is missing.
 */
package krn.container

import android.view.View
import android.view.Window
import android.view.WindowManager

object WindowUtils {

    @JvmStatic
    fun getRootView(window: Window): View? {
        // Any exception from decorView is swallowed, and the walk from the content view is used
        // instead.
        try {
            window.decorView?.let {
                return it
            }
        } catch (e: Exception) {

        }
       return findDecorView(window)
    }
    @JvmStatic
    fun setStatusBarDarkMode(window:Window?, isFontColorDark:Boolean): Boolean {
        // window must be non-null; a null window throws here, before the try.
        val clazz: Class<*> = window!!.javaClass
        return try {
            val layoutParams = Class.forName("android.view.MiuiWindowManager\$LayoutParams")
            val field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE")
            val darkModeFlag = field.getInt(layoutParams)
            val extraFlagField = clazz.getMethod( "setExtraFlags", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType )
            // In setExtraFlags(value, mask), the flag value sets the bit and 0 clears it, while
            // the mask limits the change to that bit.
            extraFlagField.invoke(window, if (isFontColorDark) darkModeFlag else 0, darkModeFlag)
            true
        } catch (e: java.lang.Exception) {
            false
        }
    }

    @JvmStatic
    fun setStatusBarDarkIcon(window: Window?, dark: Boolean): Boolean {
        // The vendor's dark-icon bit lives in a private field of the window's layout params; it is
        // set through reflection and false is returned where the field does not exist.
        if (window == null) {
            return false
        }
        return try {
            val lp = window.attributes
            val darkFlag = WindowManager.LayoutParams::class.java.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON")
            val vendorFlags = WindowManager.LayoutParams::class.java.getDeclaredField("meizuFlags")
            darkFlag.isAccessible = true
            vendorFlags.isAccessible = true
            val bit = darkFlag.getInt(null)
            val value = vendorFlags.getInt(lp)
            // OR sets the bit and AND with its inverse clears it, leaving other bits alone: value
            // 0b100 with bit 0b001 gives 0b101 or 0b100.
            vendorFlags.setInt(lp, if (dark) value or bit else value and bit.inv())
            // Reassigning attributes makes the window apply the changed params.
            window.attributes = lp
            true
        } catch (e: Exception) {
            false
        }
    }

    private fun  findDecorView(window: Window): View? {
        var view: View? = window.findViewById(android.R.id.content)
        // Stops when the parent is no longer a View, so the topmost view of the hierarchy is
        // returned.
        while (view != null && view.parent is View) {
            view = view.parent as View
        }
        return view
    }

}
