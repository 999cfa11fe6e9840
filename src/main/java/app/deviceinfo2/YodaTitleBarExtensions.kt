@file:JvmName("YodaTitleBarExtensionsKt")

package app.deviceinfo2

import com.kwai.yoda.bridge.YodaBaseWebView
import com.kwai.yoda.model.ButtonParams

/** Puts the page's button on its title bar. */
fun YodaBaseWebView.setTitleButton(params: ButtonParams) {
    managerProvider.titleBarManager.setButton(params)
}
