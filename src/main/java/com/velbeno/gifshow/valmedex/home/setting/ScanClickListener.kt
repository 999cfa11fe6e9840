package com.velbeno.gifshow.valmedex.home.setting

import android.content.Intent
import android.view.View
import com.velbeno.gifshow.valmedex.base.component.FenmeRexPage

/**
 * The settings drawer's scan button: reports the click and opens the QR-code scan page
 * (com.velbeno.plugin.qrcode.api.QRCodeScanActivity, named by class so that the drawer does not
 * wait on the scan page's build). Nothing opens while no activity of that name is declared.
 */
class ScanClickListener(
    private val page: FenmeRexPage<*>,
    private val fragment: ValmeDexSlideSettingFragment
) : View.OnClickListener {

    override fun onClick(view: View) {
        val context = fragment.context ?: return
        page.doElementClickReport("MENU_FUNCTION_CLICK", mapOf("function" to "SCAN"))
        val intent = Intent().setClassName(context, SCAN_ACTIVITY)
        if (intent.resolveActivity(context.packageManager) != null) {
            context.startActivity(intent)
        }
    }

    companion object {
        const val SCAN_ACTIVITY = "com.velbeno.plugin.qrcode.api.QRCodeScanActivity"
    }
}
