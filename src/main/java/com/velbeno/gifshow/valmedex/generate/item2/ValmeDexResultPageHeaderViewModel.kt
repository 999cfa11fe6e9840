/*
 * Drives the header of a generation result page by switching which of three child panels is
 * visible: loading info, result image or failure. requestTaskInfo first shows the loading state,
 * then polls the task status on an IO thread about every ten seconds. On the main thread it hands
 * each returned WorkHistoryItem to the child models and to updateLoadingState. The canRefresh flag
 * is shared between that loop and enableRefresh/onCleared, and polling ends once it turns true,
 * either because the task stopped running or because it was set from outside.
 */
package com.velbeno.gifshow.valmedex.generate.item2

import app.callback6.CallbackRegistrar
import app.valmedex.ValmeDexApiFactory
import app.bramevio.ValmeDexRequestUtil
import app.bramevio.ValmeDexUserCenter
import com.kwai.robust.PatchProxy
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel
import com.velbeno.gifshow.valmedex.common.ValmeDexCreatePageTaskType
import com.velbeno.gifshow.valmedex.generate.item2.ValmeDexResultPageTopInfoOnLoading.ShowStatus
import valmedex.model.DataResponse2
import valmedex.model.WorkHistoryItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ValmeDexResultPageHeaderViewModel(vmOb: CallbackRegistrar) : FenmeRexModel(vmOb) {
    /**
     * Read only when updateLoadingState gets a null item, to choose between video and image
     * loading states; the default empty string leads to the image state.
     */
    var taskType: String = ""
        set(value) {
            // When the PatchProxy call reports the call handled, the setter returns before
            // assigning, so the field keeps its old value.
            if (PatchProxy.applyVoidOneRefs(
                    value,
                    this,
                    ValmeDexResultPageHeaderViewModel::class.java,
                    "1"
                )
            ) {
                return
            }
            field = value
        }
    /**
     * Set by requestTaskInfo and reset to 0 by the poll loop once the task is no longer running.
     */
    var taskId: Long = 0

    // When true, the polling loop started by requestTaskInfo stops
    var canRefresh = true
        private set
    /**
     * Each child model is registered through addChild, and only these panels have their visibility
     * toggled in this class.
     */
    val topInfoViewModel: ValmeDexResultPageTopInfoOnLoading.TopInfoModel =
        addChild(com.velbeno.gifshow.valmedex.generate.item2.ValmeDexResultPageTopInfoOnLoading.TopInfoModel())
    @JvmField
    val imageStateModel: ResultTopInfoComponent.ResultTopInfoModel =
        addChild(com.velbeno.gifshow.valmedex.generate.item2.ResultTopInfoComponent.ResultTopInfoModel())
    @JvmField
    val failedStateModel: FailImageComponent.FailImageModel =
        addChild(com.velbeno.gifshow.valmedex.generate.item2.FailImageComponent.FailImageModel())

    val taskTypeModel: ResultButtonBarComponent.ResultButtonBarModel =
        addChild(com.velbeno.gifshow.valmedex.generate.item2.ResultButtonBarComponent.ResultButtonBarModel())
    val experienceModel: ResultListTitleComponent.ResultListTitleModel =
        addChild(com.velbeno.gifshow.valmedex.generate.item2.ResultListTitleComponent.ResultListTitleModel())
    private var resultCallback: FenmeRexModel.Consumer<WorkHistoryItem>? = null
    /**
     * Holds the current poll loop so a new requestTaskInfo call can cancel the previous one.
     */
    private var pollJob: Job? = null

    /**
     * Only flips the flag and does not cancel pollJob, so a running loop finishes its current
     * request and ten-second delay before it sees the flag and exits.
     */
    fun enableRefresh() {
        canRefresh = true
    }

    /**
     * Ends polling through the flag rather than by cancelling the job.
     */
    override fun onCleared() {
        if (PatchProxy.applyVoid(
                this,
                ValmeDexResultPageHeaderViewModel::class.java,
                "10"
            )
        ) {
            return
        }
        enableRefresh()
    }

    /**
     * Switches to the result panel and starts its loading; called both for finished tasks and for
     * running tasks already marked successful.
     */
    fun showResultContent() {
        if (PatchProxy.applyVoid(
                this,
                ValmeDexResultPageHeaderViewModel::class.java,
                "6"
            )
        ) {
            return
        }
        topInfoViewModel.setVisible(false)
        failedStateModel.setVisible(false)
        imageStateModel.setVisible(true)
        imageStateModel.startLoading()
    }

    /**
     * Unless the guard reports the call handled, this first resets the panels to the loading view,
     * then picks a status. The when branches are checked in order, so a running task is handled
     * before the success and failure checks. An item whose task is null matches no branch and
     * leaves the loading panel showing.
     */
    fun updateLoadingState(item: WorkHistoryItem?) {
        if (PatchProxy.applyVoidOneRefs(
                item,
                this,
                ValmeDexResultPageHeaderViewModel::class.java,
                "7"
            )
        ) {
            return
        }
        if (!PatchProxy.applyVoid(
                this,
                ValmeDexResultPageHeaderViewModel::class.java,
                "5"
            )
        ) {
            topInfoViewModel.setVisible(true)
            imageStateModel.setVisible(false)
            failedStateModel.setVisible(false)
        }
        when {
            // Before any status has arrived, the page's task type decides the state; video types
            // also depend on the user's VIP status.
            item == null -> {
                //action前
                if (taskType == ValmeDexCreatePageTaskType.TextToVideo.value || taskType == ValmeDexCreatePageTaskType.ImageToVideo.value
                ) {
                    //视频
                    if (ValmeDexUserCenter.INSTANCE.isVipActive()) {
                        topInfoViewModel.showStatus
                            .setValue(ShowStatus.LOADING_VIP)
                    } else {
                        topInfoViewModel.showStatus
                            .setValue(ShowStatus.LOADING_NO_VIP)
                    }
                } else {
                    //图片
                    topInfoViewModel.showStatus
                        .setValue(ShowStatus.LOADING_IMAGE)
                }
            }

            // A running task already flagged as a success goes straight to the result view.
            item.task?.isRunning()==true -> {
                //生成中
                if (item.task?.isSuccess == true) {
                    showResultContent()
                } else {
                    if (item.task!!.isImage) {
                        topInfoViewModel.showStatus
                            .setValue(ShowStatus.LOADING_IMAGE)
                    } else {
                        if (ValmeDexUserCenter.INSTANCE.isVipActive()) {
                            topInfoViewModel.showStatus
                                .setValue(ShowStatus.LOADING_VIP)
                        } else {
                            // For a non-VIP video task with, for example, originEtaTime 30, this
                            // shows LOADING_VIP_EXPERIENCE; with both ETA values 0 it shows
                            // LOADING_NO_VIP.
                            if (item.originEtaTime > 0 || item.originQueuingEtaTime > 0) {
                                topInfoViewModel.showStatus
                                    .setValue(ShowStatus.LOADING_VIP_EXPERIENCE)
                            } else {
                                topInfoViewModel.showStatus
                                    .setValue(ShowStatus.LOADING_NO_VIP)
                            }
                        }
                    }
                }
            }

            item.task?.isSuccess==true -> {
                showResultContent()
            }

            // The failure panel is given whether the task was an image, so it can match its
            // message to the media type.
            item.task?.isFailed==true -> {
                topInfoViewModel.setVisible(false)
                failedStateModel.setVisible(true)
                imageStateModel.setVisible(false)
                failedStateModel.failFlag
                    .setValue(item.task!!.isImage)
            }
        }
    }

    /**
     * Shows the initial loading state, stores the id and starts a loop that runs while canRefresh
     * is false.
     */
    fun requestTaskInfo(taskId: Long) {
        if (PatchProxy.applyVoidLong(
                ValmeDexResultPageHeaderViewModel::class.java,
                "8",
                this,
                taskId
            )
        ) {
            return
        }
        if (!PatchProxy.applyVoid(
                this,
                ValmeDexResultPageHeaderViewModel::class.java,
                "3"
            )
        ) {
            updateLoadingState(null)
        }
        this.taskId = taskId
        canRefresh = false
        // Cancelling first keeps two loops from polling different task ids at the same time.
        pollJob?.cancel()
        // If scope is null, no loop starts, yet canRefresh stays false until enableRefresh is
        // called.
        pollJob = scope?.launch {
            while (!canRefresh) {
                val result: DataResponse2? = withContext(Dispatchers.IO) {
                    ValmeDexRequestUtil.request(
                        ValmeDexApiFactory.getService().getTaskStatusCall(taskId)
                    )
                }
                //切换UI逻辑
                withContext(Dispatchers.Main) {
                    if (result != null) {
                        val data = result.data
                        if (data != null) {
                            // Work data reaches the callback, the child models and the state
                            // switch only when the guard does not claim it.
                            if (!PatchProxy.applyVoidOneRefs(
                                    data,
                                    this@ValmeDexResultPageHeaderViewModel,
                                    ValmeDexResultPageHeaderViewModel::class.java,
                                    "4"
                                )
                            ) {
                                resultCallback?.accept(data)
                                topInfoViewModel.work = data
                                imageStateModel.work = data
                                updateLoadingState(data)
                            }
                        }
                        // A null result, null data or null task keeps polling, because only an
                        // explicit false from isRunning ends the loop.
                        if (data?.task?.isRunning() == false) {
                            this@ValmeDexResultPageHeaderViewModel.taskId = 0
                            canRefresh = true
                        }
                    }
                }
                // The flag is read only after this delay. For example, if the task stops at the
                // response about 30 seconds in, the loop still waits until about 40 seconds, plus
                // request time, before exiting.
                delay(10 * 1000L)
            }
        }
    }

}
