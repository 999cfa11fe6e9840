/*
 * Posts an empty JSON object to the login-conversion trace endpoint and, when the answer is true,
 * shows a top notice over the current activity. The request runs on the IO dispatcher, and the
 * rest runs on Main because it creates and shows views. A null response, a failed response or
 * false data shows nothing.
 */
package valmedex.home.resume

import app.context.AppContextHolder
import app.insets.TopNoticeView
import app.valmedex.ValmeDexApiFactory
import app.bramevio.ValmeDexRequestUtil
import com.kwai.kling.R
import com.velbeno.gifshow.activity.GifshowActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONObject

internal suspend fun traceLogin() = withContext(Dispatchers.Main) {
    val body = RequestBody.create(MediaType.parse("application/json"), JSONObject().toString())
    val apiData = withContext(Dispatchers.IO) {
        ValmeDexRequestUtil.requestFromObservable(ValmeDexApiFactory.getService().traceConvertLogin(body))
    }
    // Show the registration reward notice once the server confirms it
    if (apiData?.isSuccess() == true && apiData.data) {
        val topActivity: GifshowActivity? = GifshowActivity.getCurrentActivity()
        val topNoticeView: TopNoticeView? = topActivity?.let { TopNoticeView(it) }
        // Clears any notice already showing first, even when there is no current activity to show
        // the new one.
        TopNoticeView.Companion().dismissCurrent()
        topNoticeView?.showNotice(
            null, "恭喜，注册奖励已下发！",
            "免费升级1天会员，含100灵感值！",
            0, 1000, null,
            AppContextHolder.getAppContext().getDrawable(R.drawable.valmedex_popup_success_icon),
            null, R.layout.layout_top_notice_view
        );
    }
}
