package clipboard

import android.content.Intent
import android.net.Uri
import com.kwai.framework.activitycontext.ActivityContext
import com.velbeno.utility.KLogger
import io.reactivex.functions.Consumer
import valmedex.model.PickContent

/**
 * Takes the content mapping the server returns for a link found in the clipboard and opens its
 * landing page from the current activity. A reply without a landing link counts as a failed parse.
 */
class ClipboardResultConsumer(private val item: ClipboardUrlParser.SocialUrlResult) : Consumer<PickContent> {
    override fun accept(content: PickContent) {
        val data = content.data
        val landing = data?.landingUrlScheme?.takeIf { it.isNotEmpty() } ?: data?.landingUrl
        val activity = ActivityContext.getInstance().getCurrentActivity()
        if (landing.isNullOrEmpty() || activity == null) {
            ClipboardUrlParser.instance.reportParseFailure(item.content, "no landing")
            return
        }
        KLogger.f("PickManager", "clipboard landing:type:${item.type},landing:$landing")
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(landing)).setPackage(activity.packageName))
    }
}
