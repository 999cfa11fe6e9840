/*
 * Builds user-agent extensions by appending space-separated "Key/value" tokens to a StringBuilder
 * the caller supplies. appendAppVersion adds one fixed version token. appendDeviceInfo reads
 * shared app parameters, screen size, the Yoda device-performance config and the Eva settings. It
 * appends their tokens in a fixed order: network, orientation, dark mode, battery, locale, Eva
 * endpoint, performance and screen. Both methods return the same builder, so calls can be chained,
 * and the class is open so either step can be overridden.
 */
package app.deviceinfo2

import android.content.Context
import android.util.DisplayMetrics
import android.view.WindowManager
import appconfig.AppConfigHolder
import app.eva.EvaSettings
import app.layout4.ConstantsHolder
import app.layout4.SizeInfo
import app.logging.Logger2
import app.utils.NetworkUtil
import app.webview.WebViewHolder
import com.kwai.yoda.Yoda

open class UserAgentBuilder {

    var enabled = false

    open fun appendAppVersion(context: Context, userAgent: StringBuilder): StringBuilder {
        return userAgent.append(
            " Yoda/3.2.16-rc14"
        )
    }

    open fun appendDeviceInfo(
        context: Context,
        webView: WebViewHolder?,
        userAgent: StringBuilder,
        webUrl: String
    ): StringBuilder {
        val commonParam = AppConfigHolder.appCommonParams
        val isLandscape = if (commonParam.isLandscapePhone) 1 else 0
        val isDarkMode = if (commonParam.isDarkMode) 1 else 0
        val isLowBattery = if (commonParam.isLowBattery) 1 else 0
        var sizeInfo = ConstantsHolder.defaultSize
        // When no shared default size exists, the default display is measured here; the result is
        // not stored back, so this measurement repeats on every call.
        if (sizeInfo == null) {
            sizeInfo = try {
                val displayMetrics = DisplayMetrics()
                (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getMetrics(
                    displayMetrics
                )
                SizeInfo().apply {
                    width = displayMetrics.widthPixels
                    height = displayMetrics.heightPixels
                    scale = displayMetrics.density
                }
            } catch (exception: Exception) {
                Logger2.logger.log(
                    "DeviceInfoManager",
                    "getScreenInfo null:" + exception.message
                )
                // A failed measurement leaves sizeInfo null, which later omits the SHP, SWP and SD
                // tokens.
                null
            }
        }
        val yodaConfig = Yoda.get().config
        val performance = yodaConfig?.devicePerformance
        userAgent.append(" NetType/" + NetworkUtil.getNetworkType(context))
        userAgent.append(" ISLP/$isLandscape")
        userAgent.append(" ISDM/$isDarkMode")
        userAgent.append(" ISLB/$isLowBattery")

        userAgent.append(" locale/" + commonParam.language)

        // Eva tokens appear only when a web view is passed and Eva is enabled; a null evaConfig
        // makes those values the text "null".
        if (webView != null) {
            val evaSettings = EvaSettings
            if (evaSettings.isEnabled()) {
                userAgent.append(" evaIp/" + evaSettings.evaConfig?.getIp())
                userAgent.append(" evaPort/" + evaSettings.evaConfig?.getPort())
                userAgent.append(" evaWebviewId/" + webView.webViewId)
            }
        }

        if (performance != null) {
            performance.score?.let { userAgent.append(" DPS/" + it.toFloat()) }
        }

        if (performance != null) {
            // toInt truncates a fractional percent, so 87.6 becomes " DPP/87".
            performance.percent?.let { userAgent.append(" DPP/" + it.toInt()) }
        }

        if (sizeInfo != null) {
            // Each size part is written only if present; a height of 2400 pixels yields "
            // SHP/2400".
            sizeInfo.height?.let { userAgent.append(" SHP/" + it.toInt()) }
            sizeInfo.width?.let { userAgent.append(" SWP/" + it.toInt()) }
            sizeInfo.scale?.let { userAgent.append(" SD/" + it.toFloat()) }
        }
        return userAgent
    }

    companion object
}
