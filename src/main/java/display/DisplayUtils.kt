package display

import android.content.Context
import android.content.res.Resources
import android.graphics.Point
import android.util.DisplayMetrics
import app.context.AppContextHolder
import util.DimensionUtils

/**
 * Display sizes and dp conversion. Conversions without a context use the application's metrics.
 */
object DisplayUtils {
    /** The status bar height in dp, cached by the first screen that measures it; 0 until then. */
    @JvmField
    var statusBarHeight: Int = 0

    @JvmStatic
    fun dpToPx(dp: Float): Int = DimensionUtils.dpToPx(AppContextHolder.getContext(), dp)

    @JvmStatic
    fun dp2px(dp: Float): Int = dpToPx(dp)

    @JvmStatic
    fun dip2px(dp: Float): Int = dpToPx(dp)

    @JvmStatic
    fun dpToPx(context: Context?, dp: Float): Int = DimensionUtils.dpToPx(context, dp)

    @JvmStatic
    fun dip2px(context: Context?, dp: Float): Int = dpToPx(context, dp)

    @JvmStatic
    fun dp2px(context: Context?, dp: Float): Int = dpToPx(context, dp)

    @JvmStatic
    fun dip2pxByContext(context: Context?, dp: Float): Int = dpToPx(context, dp)

    @JvmStatic
    fun getDisplayMetrics(resources: Resources): DisplayMetrics = resources.displayMetrics

    @JvmStatic
    fun getScreenSize(context: Context?): Point = DimensionUtils.getScreenSize(context)

    @JvmStatic
    fun getStatusBarHeight(context: Context?): Int = DimensionUtils.getStatusBarHeight(context)

    @JvmStatic
    fun getScreenHeight(context: Context?): Int = DimensionUtils.getScreenHeight(context)

    /** A screen at least 600dp on its shorter side. */
    @JvmStatic
    fun isTablet(): Boolean {
        val resources = AppContextHolder.getContext()?.resources ?: Resources.getSystem()
        return resources.configuration.smallestScreenWidthDp >= 600
    }
}
