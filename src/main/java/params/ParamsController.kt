package params

import airesponse.OptionGroup
import airesponse.PriceResponse
import app.valmedex.api2.ValmedexApiFactory
import com.velbeno.gifshow.valmedex.model.ValmeDexTaskInfo
import com.velbeno.utility.KLogger
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import network.ResponseMapper
import okhttp3.MediaType
import okhttp3.RequestBody
import valmedex.omni.editor.OmniUtil
import json.JsonSerializer

/**
 * The options of a create task and what the task costs with them. Each option group takes its
 * recommended choice until the user picks another; invalidate writes every group's choice into the
 * task's arguments and tells the page (onChanged); refreshPrice asks the server for the task's
 * price, shown again once it answers. The number each takes only tags the call in the logs.
 */
class ParamsController(
    private val taskInfo: () -> ValmeDexTaskInfo,
    private val autoDispose: (Disposable) -> Unit,
    private val onChanged: () -> Unit
) {
    var groups: List<OptionGroup> = emptyList()
        private set

    /** The credits the task costs (payAmount), null until the server has priced it. */
    var price: Int? = null
        private set

    fun setGroups(list: List<OptionGroup>) {
        groups = list
        invalidate()
    }

    /** The user's choice in a group; the price is asked again for it. */
    fun choose(groupId: String, choiceId: String) {
        groups.firstOrNull { it.id == groupId }?.recommend = choiceId
        invalidate()
        refreshPrice(2)
    }

    fun invalidate() {
        for (group in groups) {
            if (group.recommend.isNotEmpty()) {
                OmniUtil.upsertArgument(taskInfo(), group.id, group.recommend, false)
            }
        }
        onChanged()
    }

    fun refreshPrice(reason: Int) {
        KLogger.f("ParamsController", "refreshPrice $reason")
        val body = RequestBody.create(MediaType.parse("application/json"), JsonSerializer.GSON.toJson(taskInfo()))
        autoDispose(ValmedexApiFactory.getApi().queryTaskPrice(body)
            .subscribeOn(Schedulers.io())
            .map(ResponseMapper<PriceResponse>())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                price = response.data?.price?.payAmount
                onChanged()
            }, { error ->
                KLogger.e("ParamsController", "refreshPrice $reason failed: $error")
                price = null
                onChanged()
            }))
    }
}
