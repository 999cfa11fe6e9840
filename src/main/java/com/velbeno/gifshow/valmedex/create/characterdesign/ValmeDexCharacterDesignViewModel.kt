package com.velbeno.gifshow.valmedex.create.characterdesign

import airesponse.IntentResponse
import airesponse.OptionGroup
import android.os.Bundle
import api.AssetsApi
import app.exception.AppContext
import app.feed.ToastHelper
import app.valmedex.api2.ValmedexApiFactory
import app.valmedex.component.BaseViewModel
import com.velbeno.gifshow.valmedex.base.component.ValmeDexPageViewModel
import com.velbeno.gifshow.valmedex.create.omni.model.KLOmniRequestState
import com.velbeno.gifshow.valmedex.model.ValmeDexTaskInfo
import com.velbeno.gifshow.valmedex.model.ValmeDexTaskType
import app.valmedex.ValmeDexApiFactory
import app.valmedex.ValmeDexErrorKt
import com.kwai.kling.R
import decoration.Decorator
import designitem.DesignItem
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import json.JsonSerializer
import listitem.ItemModel
import network.ResponseMapper
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONArray
import org.json.JSONObject
import params.ParamsController
import valmedex.model.ValmeDexTaskInput
import valmedex.omni.editor.OmniUtil

/**
 * The character design page's model: the user describes a character, picks which of its
 * characters the design takes as references (the ones it keeps, favoured on the server), and the
 * design is sent as a kolors 3.0-omni image task with the options and price the server gives for
 * it. A sent task asks the page (Action.Submit) to open the create page at its result.
 */
class ValmeDexCharacterDesignViewModel : ValmeDexPageViewModel() {

    sealed class Action {
        /** isFinish: only close the page; else open the result of projectId, then close. */
        class Submit(val isFinish: Boolean, val projectId: String?) : Action()
    }

    /** The design's task. */
    var taskInfo = ValmeDexTaskInfo(type = ValmeDexTaskType.OMNI_IMAGE.value)
        private set

    /** What the user wrote about the character. */
    var prompt: String = ""
        private set

    /** The user's characters (DesignItem), the selected ones the design's references. */
    @JvmField
    var items: List<ItemModel> = emptyList()

    /** The last reference change asked for; answers to earlier ones are dropped. */
    @JvmField
    var latestRequestId: Long = 0L

    /** The design component's model: the component shows the page's data again at each change. */
    val designModel: BaseViewModel = addComponent(BaseViewModel())

    @Suppress("UNCHECKED_CAST")
    private val paramsController =
        ParamsController({ taskInfo }, AutoDisposeAction(this) as (Disposable) -> Unit, { refreshItems() })

    private var requestKey = 0

    init {
        registerEventType(Action::class.java)
    }

    fun getParamsController() = paramsController

    fun autoDispose(disposable: Disposable) {
        addDisposable(disposable)
    }

    /** A task the caller hands over (its type stays an image task) seeds the design. */
    fun initWithBundle(bundle: Bundle) {
        (bundle.getSerializable("valmedex_task_data") as? ValmeDexTaskInfo)?.let {
            taskInfo = it.copy(type = ValmeDexTaskType.OMNI_IMAGE.value)
            prompt = it.arg("prompt")?.value.orEmpty()
        }
    }

    /** The user's characters, then the task's options. */
    fun loadData() {
        autoDispose(AssetsApi.get().getAssetsElements("", "", true, "", "")
            .subscribeOn(Schedulers.io())
            .map(ResponseMapper())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                items = response.list.orEmpty().map {
                    DesignItem(it.id, it.name.orEmpty(), it.backgroundImageUrl(), it.favored)
                }
                refreshItems()
            }, {
                ToastHelper.INSTANCE.showErrorToast(AppContext.getString2(2131822162))
            }))
        RefreshParamsAction(this).invoke(0)
    }

    fun refreshItems() {
        designModel.startLoading()
    }

    fun setPrompt(text: String) {
        if (text == prompt) {
            return
        }
        prompt = text
        OmniUtil.upsertArgument(taskInfo, "prompt", text, true)
        ModelRefreshTask(this).run()
    }

    /** Takes a character in or out of the design's references (kept as a favourite on the server). */
    fun selectItem(itemId: String, selected: Boolean) {
        val requestId = ++latestRequestId
        val ids = JSONArray().put(itemId)
        val body = JSONObject().put("attitudeType", if (selected) "favor" else "disfavor").put("ids", ids)
        autoDispose(AssetsApi.get().reflectElements(RequestBody.create(MediaType.parse("application/json"), body.toString()))
            .subscribeOn(Schedulers.io())
            .map { it.result == 1 }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ApplyItemUpdateConsumer<Any>(requestId, this, itemId, selected), ErrorToastConsumer<Any>(requestId, this)))
    }

    /** Asks the server which options fit the design; the number only tags the call in the logs. */
    fun refreshParams(reason: Int) {
        val payload = JsonSerializer.GSON.toJson(taskInfo)
        val state = KLOmniRequestState(++requestKey, KLOmniRequestState.Status.REQUESTING)
        autoDispose(ValmedexApiFactory.getApi().submitIntentConfig(RequestBody.create(MediaType.parse("application/json"), payload))
            .subscribeOn(Schedulers.io())
            .map(ResponseMapper<IntentResponse>())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                val recognition = response.data?.intentRecognitionResponse?.omniRecognition
                if (!recognition.isNullOrBlank()) {
                    OmniUtil.upsertArgument(taskInfo, "omniRecognition", recognition, false)
                }
                ParamsSuccessAction(this).invoke(response.data?.configTemplateList.orEmpty(), state, reason, state.requestKey)
            }, {
                state.status = KLOmniRequestState.Status.FAILED
            }))
    }

    fun onParamsSuccess(groups: List<OptionGroup>, state: KLOmniRequestState, reason: Int, requestKey: Int) {
        // an answer to an earlier request than the last is dropped
        if (requestKey != this.requestKey) {
            return
        }
        state.status = KLOmniRequestState.Status.SUCCESS
        paramsController.setGroups(groups)
        RefreshPriceAction(paramsController).invoke(reason)
    }

    /** Sends the design as a task: its prompt, its references as element inputs, its options. */
    fun publishTask() {
        val references = items.filterIsInstance<DesignItem>().filter { it.selected }
        if (prompt.isBlank()) {
            ToastHelper.INSTANCE.showErrorToast(AppContext.getString(R.string.edit_action_handler2))
            return
        }
        val inputs = ArrayList<ValmeDexTaskInput>()
        references.forEachIndexed { index, item ->
            inputs.add(ValmeDexTaskInput().apply {
                name = "element_${index + 1}"
                type = "URL"
                url = item.url
                cover = item.url
                fromElementId = item.id
            })
        }
        taskInfo.inputs = inputs
        OmniUtil.upsertArgument(taskInfo, "prompt", prompt, true)
        DecorateTaskAction(Decorator()).invoke(taskInfo)
        val body = RequestBody.create(MediaType.parse("application/json"), JsonSerializer.GSON.toJson(taskInfo))
        autoDispose(ValmeDexApiFactory.getService().submitTask(body)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                val task = response.body()?.workTaskItem?.task
                if (response.result == 1 && task != null) {
                    dispatchEvent(Action.Submit(false, task.id.toString()))
                } else {
                    ToastHelper.INSTANCE.showErrorToast(response.errorMessage ?: AppContext.getString2(2131822162))
                }
            }, {
                ToastHelper.INSTANCE.showErrorToast(ValmeDexErrorKt.getErrorMessage(it, AppContext.getString2(2131822162)))
            }))
    }
}
