package settingitem

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import app.bramevio.ValmeDexPageJumper
import app.cache.clear.NoOpResultCallback
import app.router3.KrouterDispatcher
import com.velbeno.gifshow.valmedex.home.setting.ValmeDexSettingListComponent
import com.velbeno.gifshow.valmedex.home.setting.ValmeDexSettingListComponent.ReportType
import com.velbeno.gifshow.valmedex.home.setting.customerServiceCenter.ValmeDexLiveXWebViewActivity
import com.velbeno.gifshow.webview.KwaiYodaWebViewActivity
import com.velbeno.gifshow.webview.WebViewLauncher
import com.velbeno.login.util.ProtocolUrlHelper
import config.ConfigManager
import router.PageRouter
import route.RouteRequest

/**
 * Click handlers of the rows of the settings list. Each reports the row's function, where it has
 * one, and opens the row's page.
 */

/** The first row: reports CREDITS and opens the membership recharge page, where credits are bought. */
class PrimaryItemClickListener(private val component: ValmeDexSettingListComponent) : View.OnClickListener {
    override fun onClick(view: View) {
        component.trackMenuFunction(ReportType.CREDITS.functionName)
        ValmeDexPageJumper.INSTANCE.openVipRecharge(component.context(), null)
    }
}

/** The member center row: opens the membership recharge page. */
class MemberCenterClickListener(private val component: ValmeDexSettingListComponent) : View.OnClickListener {
    override fun onClick(view: View) {
        ValmeDexPageJumper.INSTANCE.openVipRecharge(component.context(), null)
    }
}

/** The second group's first row: it has no page of its own to open. */
class SecondaryItemClickListener(private val component: ValmeDexSettingListComponent) : View.OnClickListener {
    override fun onClick(view: View) {
    }
}

/** Opens the cache clearing page. */
class ClearCacheClickListener(private val component: ValmeDexSettingListComponent) : View.OnClickListener {
    override fun onClick(view: View) {
        KrouterDispatcher.route(RouteRequest.create(component.context(), "kwai://settings/clear_cache"), NoOpResultCallback.instance)
    }
}

/** Reports HELP_CENTER. */
class HelpClickListener(private val component: ValmeDexSettingListComponent) : View.OnClickListener {
    override fun onClick(view: View) {
        component.trackMenuFunction(ReportType.HELP_CENTER.functionName)
    }
}

/**
 * Reports CONTACT_US and opens the customer service page at the address fetched at start-up; with
 * no address fetched yet, nothing opens.
 */
class FeedbackClickListener(private val component: ValmeDexSettingListComponent) : View.OnClickListener {
    override fun onClick(view: View) {
        component.trackMenuFunction(ReportType.CONTACT_US.functionName)
        val url = ConfigManager.getString("ValmeDexCustomerServiceUrl", "")
        if (url.isNullOrEmpty()) {
            return
        }
        val context = component.context()
        val intent = KwaiYodaWebViewActivity.intentBuilderFor(context, ValmeDexLiveXWebViewActivity::class.java, url).build()
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        WebViewLauncher.launch(context, intent)
    }
}

/** Reports VERSION_HISTORY and opens the release notes at the configured link. */
class ReleaseNoteClickListener(
    private val component: ValmeDexSettingListComponent,
    private val link: String
) : View.OnClickListener {
    override fun onClick(view: View) {
        component.trackMenuFunction(ReportType.VERSION_HISTORY.functionName)
        val context = component.context()
        val intent = KwaiYodaWebViewActivity.intentBuilder(context, Uri.decode(link)).build()
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        WebViewLauncher.launch(context, intent)
    }
}

/** Reports ABOUT_US and opens the about-us page (the app's page address of that type). */
class AboutUsClickListener(private val component: ValmeDexSettingListComponent) : View.OnClickListener {
    override fun onClick(view: View) {
        component.trackMenuFunction(ReportType.ABOUT_US.functionName)
        PageRouter.INSTANCE.open(component.context(), ProtocolUrlHelper.url(ProtocolUrlHelper.ProtocolUrlType.ABOUT_US))
    }
}
