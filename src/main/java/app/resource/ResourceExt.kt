package app.resource

import android.content.res.Resources
import env.AppEnv

/** Converts dp to whole pixels with the screen density, rounding to the nearest pixel. */
fun dp(value: Float): Int = (value * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

/** Reads this string resource id from the app's resources. */
fun Int.strR(): String = AppEnv.getAppContext().getString(this)
