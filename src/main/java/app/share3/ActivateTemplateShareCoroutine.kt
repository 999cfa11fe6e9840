package app.share3

import app.valmedex.ValmeDexApiFactory
import app.valmedex.feedshare.DetailFeedShareDialog
import app.bramevio.ValmeDexRequestUtil
import com.velbeno.gifshow.valmedex.model.ValmeDexSkitWorkMixData
import com.velbeno.gifshow.valmedex.model.ValmeDexWorkItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONObject

/**
 * Builds the coroutine body that shares the work item as a personal template in the background
 * and hands the returned creative id to the callback, if a response came back.
 */
fun activateTemplateShare(
    workItem: ValmeDexWorkItem,
    templateId: String,
    callback: DetailFeedShareDialog.ShareCallback?
): suspend CoroutineScope.() -> Unit = {
    val response = withContext(Dispatchers.IO) {
        val params = JSONObject()
        params.put("creativeId", workItem.creativeId)
        params.put("creativeType", ValmeDexSkitWorkMixData.Type.WORK)
        params.put("templateId", templateId)
        // The request body is the JSON object built above, sent as application/json.
        val body = RequestBody.create(MediaType.parse("application/json"), params.toString())
        ValmeDexRequestUtil.request(ValmeDexApiFactory.getService().shareTemplateCreative(body))
    }
    if (response != null) {
        // This runs on the caller's dispatcher, not on IO.
        callback?.onActivated(response.data?.creativeId)
    }
}
