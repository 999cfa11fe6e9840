/*
 * Handles the server reply to a task submission: it dismisses the progress dialog, collects the id
 * and type of each task work, and reports the result to the submit callback.
 */
package app.valmedex.ui2

import com.velbeno.gifshow.fragment.ProgressFragment
import com.velbeno.gifshow.valmedex.model.ValmeDexStatus
import io.reactivex.functions.Consumer
import valmedex.model.WorkTaskResponse2
import app.exception.AppContext

class TaskResubmitHandler<T>(
    private val fragment: ProgressFragment,
    private val callback: ValmeDexTaskSubmit.SubmitCallback
) : Consumer<WorkTaskResponse2> {
    override fun accept(response: WorkTaskResponse2) {
        // Stays null when the reply has no task works, and entries without an id are dropped.
        var assetList: List<Pair<String, String>>? = null
        val taskWorks = response.data?.taskWorks
        if (taskWorks != null) {
            assetList = taskWorks
                .filter { it["id"] != null }
                .map { (it["id"] as String) to (it["type"] as String) }
        }
        // The dialog is dismissed before the callback on both paths.
        fragment.dismiss()
        // A missing task gives status 0, which isSuccess then judges.
        val code = response.data?.task?.status ?: 0
        response.data?.task?.id
        // The failure path sends true with a fixed string resource as the message, while the
        // success path sends false with ValmeDexStatus.describe(code).
        if (!ValmeDexStatus.isSuccess(code)) {
            val message: String = AppContext.string(2131831992)
            callback.onResult(
                ValmeDexTaskSubmit.SubmitCallbackData(
                    true,
                    message,
                    response.data?.task,
                    code,
                    assetList
                )
            )
        } else {
            val msg: String = ValmeDexStatus.describe(code)
            callback.onResult(
                ValmeDexTaskSubmit.SubmitCallbackData(false, msg, response.data?.task, code, assetList)
            )
        }
    }
}
