/*
 * Keeps the page's rows of OmniItemData in recycleViewModel.dataList and changes that list in
 * place. It sends each change to the RecyclerView held by recyclerBinder. The init blocks attach
 * action handlers, built on this page, to the child models, the edit model and the binder's
 * callbacks. loadTaskWorks adds rows for a task, rebuilds the display list, polls the new tasks
 * and follows the newest row. removeWorkFromList drops a whole row or single works from a row. The
 * scroll listener, the adapter observer and the posted runnables recheck video visibility and
 * align the last row; onCleared cancels running tasks and releases the view.
 */
package com.velbeno.gifshow.valmedex.create.omni

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel
import com.velbeno.gifshow.valmedex.base.component.ValmeDexPageViewModel
import com.velbeno.gifshow.valmedex.base.recycleview.ValmeDexRecycleViewModel
import com.velbeno.gifshow.valmedex.base.recycleview.item.ValmeDexRecycleItemViewModel
import com.velbeno.gifshow.valmedex.create.model.KLOmniLocalType
import com.velbeno.gifshow.valmedex.model.ValmeDexTaskRecord
import com.velbeno.gifshow.valmedex.model.ValmeDexWorkItem
import valmedex.model.WorkHistoryItem
import app.valmedex.detail.OmniImageComponent
import app.valmedex.detail.OmniItemComponent
import app.valmedex.detail.FooterComponent
import airesponse.OmniItemData
import app.tordafen.OmniActionHandler
import app.tordafen.WorkItemOpenAction
import app.tordafen.ItemPickAction
import app.tordafen.ReferenceOpenAction
import app.tordafen.ItemSelectAction
import app.tordafen.RefreshListAction
import app.tordafen.ListChangedAction
import app.tordafen.OmniStateObserver
import app.tordafen.TaskRemoveAction
import app.tordafen.IndexChangedAction
import app.bramevio.RunningTaskManager
import app.valmedex.omni.OmniEditViewModel
import valmedex.recycle.decoration.ValmeDexRecycleViewDataHelper
import observable.ObservableValue
import running.TaskPollingManager
import paging.PagedList
import util.DimensionUtils
import omni.OmniTaskNotifier
import omni.OmniTaskItemProcessor
import omni.FailureStatusPredicate
import omni.VideoVisibilityChecker
import json.JsonSerializer
import kotlinx.coroutines.Dispatchers
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

class ValmeDexOmniPageViewModel : ValmeDexPageViewModel(),
    FenmeRexModel.Consumer<ValmeDexRecycleViewModel.RecycleViewItem> {
    /**
     * dataList is the one live list that loadTaskWorks, removeWorkFromList, the scroll classes and
     * LoadStateCallback's loader all read or edit.
     */
    var recycleViewModel = ValmeDexRecycleViewModel<OmniItemData>(this)
    /**
     * Registered through addComponent; its SubmitState actions reach OmniStateObserver, wired in
     * the second init block.
     */
    var taskModel = addComponent(OmniEditViewModel())
    var itemModel = ValmeDexRecycleItemViewModel()
    var previewModel = OmniImageComponent.OmniImageModel()
    var imageModel = OmniItemComponent.OmniItemModel()
    var scrollHelper = OmniToBottomComponent.OmniToBottomViewModel()

    var aspectRatio = ObservableValue(1F)

    // Alpha of the list and its background: 1 fully shown; at 0 or less the list is paused.
    @JvmField
    val scrollRatio = ObservableValue(1F)

    // Edit input state set by OmniStateObserver: progress 1 and expanded while the input shows
    // (SubmitState.Empty), 0 and collapsed after it closes (Idle); the bottom bar shows only then.
    @JvmField
    val panelProgress = ObservableValue(0F)
    @JvmField
    val inputPanelExpanded = ObservableValue(false)
    @JvmField
    val bottomBarVisible = ObservableValue(true)

    // Polling of running tasks, parked while the page is paused and restarted on resume.
    @JvmField
    val pollingManager = TaskPollingManager()

    // 列表加载器
    var loader = ValmeDexRecycleViewDataHelper(recycleViewModel).also {
        it.setCacheKey("kl_omni_create_list")
        // LoadStateCallback sets OmniTaskItemProcessor.enabled from whether each load is a
        // refresh.
        it.setProcessor(LoadStateCallback)
    }

    /**
     * Built by OmniModelSupplier.INSTANCE on first access only.
     */
    var sharedFlow = lazy(OmniModelSupplier.INSTANCE)

    var taskCache = RunningTaskManager()

    // 列表底部预留高度
    private var bottomPadding = DimensionUtils.dpToPx(150f)

    /**
     * Holds the RecyclerView reference and the video, selection and task-click callbacks; every
     * method here that needs the view checks this reference for null first and skips the view work
     * when it is absent.
     */
    var recyclerBinder = OmniTaskNotifier()

    /**
     * Sets up a vertical list with pull-to-refresh off, load-more on, no footer, and bottomPadding
     * pixels of space below the last row.
     */
    init {
        recycleViewModel.setLayoutConfig(ValmeDexRecycleViewModel.LinearLayoutConfig())
        recycleViewModel.setRefreshEnabled(false)
        recycleViewModel.loadMoreEnabled = true
        recycleViewModel.paddingBottom = bottomPadding.toFloat()
        recycleViewModel.stickToBottom = true
        recycleViewModel.setShowFooter(false)
    }

    /**
     * Each handler gets this page so it can call back into it; the RecyclerViewInitializer runs
     * when the list's RecyclerView is created.
     */
    init {
        previewModel.onAction(
            ValmeDexRecycleItemViewModel.OnItemModelCreated::class.java,
            ItemSelectAction(this)
        )
        previewModel.onAction(
            OmniImageComponent.OmniImageModel.Action::class.java,
            ReferenceOpenAction(this)
        )
        imageModel.onAction(
            ValmeDexRecycleItemViewModel.OnItemModelCreated::class.java,
            ItemPickAction(this)
        )
        imageModel.onAction(
            OmniItemComponent.OmniItemModel.Action2::class.java,
            WorkItemOpenAction(this)
        )
        taskModel.onAction(OmniEditViewModel.SubmitState::class.java, OmniStateObserver(this))

        recyclerBinder.onVideoPosition = IndexChangedAction(this)

        recyclerBinder.onSelectionChanged = ListChangedAction(this)

        recyclerBinder.onTaskClick = TaskRemoveAction(this)

        recycleViewModel.onAction(
            ValmeDexRecycleViewModel.OnRecycleViewCreated::class.java,
            RecyclerViewInitializer(this)
        )
    }

    /**
     * Follows a running task: the page's RunningTaskEvent handler updates its row from each status
     * answer until the task finishes. A task already followed is left alone.
     */
    fun pollTask(taskId: Long) {
        // Without this check a second call would replace the map entry and call startPolling again
        // for the same id.
        if (pollingManager.activeTasks.containsKey(taskId)) return
        val task = TaskPollingManager.PollingTask(taskId, false)
        pollingManager.activeTasks[taskId] = task
        pollingManager.startPolling(task)
    }

    fun removeWorkFromList(work: ValmeDexWorkItem?, removeAll: Boolean) {
        val dataList = recycleViewModel.dataList
        val refresh = RefreshListAction(this)
        // A video row holds one work, and several rows share one task, so both ids are matched:
        // work 22 of task 7 finds the row of task 7 whose list has work 22. Other works are
        // matched by task id only. A null work matches the first row whose task or task id is
        // null.
        val index = if (work != null && work.isVideo()) {
            dataList.indexOfFirst { item ->
                item.getTask()?.getId() == work.getTaskId() &&
                    item.getWorkList()?.firstOrNull { it.getWorkId() == work.getWorkId() } != null
            }
        } else {
            dataList.indexOfFirst { it.getTask()?.getId() == work?.getTaskId() }
        }
        // indexOfFirst gives -1 when no row matches, and then nothing is removed.
        if (index >= 0 && index < dataList.size) {
            val item = dataList[index]
            val workList = item.getWorkList()
            if (workList != null) {
                if (item.isVideoType()) {
                    dataList.removeAt(index)
                    // A whole row was removed, so refresh gets -1 rather than a row index.
                    refresh(-1)
                } else if (item.isImageType()) {
                    if (workList.size == 1) {
                        dataList.removeAt(index)
                        refresh(-1)
                    } else {
                        // 先深拷贝条目，再在拷贝上删除作品
                        val gson = JsonSerializer.gson
                        // The JSON round trip leaves the original row object unchanged; the edited
                        // copy then replaces it at the same index.
                        val copy = gson.fromJson(gson.toJson(item), OmniItemData::class.java)
                        if (!removeAll) {
                            // The copy keeps the work order, so an index found in the original
                            // list removes the same work from the copy; only the first match is
                            // removed.
                            for ((workIndex, current) in workList.withIndex()) {
                                if (work != null && current.getWorkId() == work.getWorkId()) {
                                    copy.getWorkList()?.removeAt(workIndex)
                                    break
                                }
                            }
                        } else {
                            // Here work is not used: every work in the copy that
                            // FailureStatusPredicate accepts is removed.
                            copy.getWorkList()?.removeAll(FailureStatusPredicate.INSTANCE)
                        }
                        dataList[index] = copy
                        refresh(index)
                    }
                }
            }
        }
    }

    override fun accept(action: ValmeDexRecycleViewModel.RecycleViewItem) {
        // Returns at once; doActionCoroutine runs on the IO dispatcher within the page's scope.
        scope.launch(Dispatchers.IO) {
            doActionCoroutine(action)
        }
    }

    fun onWorkUpdated(item: ValmeDexWorkItem) {
        taskModel.addWorkAsset(item)
    }

    fun bindFooterModel(model: FenmeRexModel?) {
        // A null model, or one that is not a FooterModel, is ignored.
        val footerModel = model as? FooterComponent.FooterModel
        footerModel?.onAction(
            FooterComponent.FooterModel.FooterAction::class.java,
            OmniActionHandler(this)
        )
    }

    class ScrollListener(
        private val viewModel: ValmeDexOmniPageViewModel,
        private val recyclerView: RecyclerView
    ) : RecyclerView.OnScrollListener() {
        class RefreshRunnable(
            private val viewModel: ValmeDexOmniPageViewModel
        ) : Runnable {
            override fun run() {
                viewModel.applyListToView()
            }
        }

        // recyclerView滚动停止时触发 applyListToView()
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            // 0 is RecyclerView.SCROLL_STATE_IDLE; the refresh is posted to the view's queue
            // rather than run inline.
            if (newState != 0) {
                return
            } else {
                recyclerView.post(RefreshRunnable(viewModel))
            }
        }

        // 滚动时根据距底部的剩余距离更新 scrollHelper 的显示状态
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            val verticalScrollOffset = this.recyclerView.computeVerticalScrollOffset()
            val verticalScrollExtent = recyclerView.computeVerticalScrollExtent()
            val verticalScrollRange = recyclerView.computeVerticalScrollRange()
            val scrollHelper = viewModel.scrollHelper
            // Two thresholds keep the state from flipping near one point: range 3000, offset 1000,
            // extent 800 gives remaining 1200 ≥ 880, so it turns on during a real scroll; it turns
            // off only below 720, and between the two the state stays as it is.
            val remaining = verticalScrollRange - (verticalScrollOffset + verticalScrollExtent)
            val showing = scrollHelper.hasPendingLoading
            if (!showing && remaining >= verticalScrollExtent * 1.1 && dy != 0) {
                scrollHelper.hasPendingLoading = true
                scrollHelper.startLoading()
            } else if (showing && remaining < verticalScrollExtent * 0.9) {
                scrollHelper.hasPendingLoading = false
                scrollHelper.startLoading()
            }
            // Runs on every scroll event, passing the current rows.
            viewModel.recyclerBinder.notifySuccessTasks(
                viewModel.recycleViewModel.dataList
            )
        }
    }

    /**
     * On the first change that leaves the adapter with items, this scrolls to the last row, once.
     * The shared BooleanRef keeps the once-only flag across callbacks.
     */
    class ScrollToEndObserver(
        private val adapter: RecyclerView.Adapter<*>,
        private val scrolled: Ref.BooleanRef,
        private val viewModel: ValmeDexOmniPageViewModel,
        private val recyclerView: RecyclerView
    ) : RecyclerView.AdapterDataObserver() {
        override fun onChanged() {
            if (adapter.itemCount > 0 && !scrolled.element) {
                viewModel.scrollToLatest(recyclerView)
                scrolled.element = true
            }
        }
    }

    /**
     * A video task gives one row per count, each with one work; any other task gives one row
     * holding count works. The i-th response pair gives a work's id and content type, with 0 and
     * "" when the pair or its value is missing. A null task adds no rows, but the list is still
     * rebuilt and notified.
     */
    fun loadTaskWorks(
        task: ValmeDexTaskRecord?,
        response: MutableList<Pair<String?, String?>>?
    ) {
        val addList: List<OmniItemData> = if (task == null) {
            emptyList()
        } else {
            val result = ArrayList<OmniItemData>()
            // imageCount 为 "-1" 时按 1 条处理
            val imageCount = task.getTaskInfo().argumentsMap["imageCount"]
            // "-1" counts as 1 row or work, and a missing value gives 0; "3" for a video task
            // gives rows 0, 1 and 2, typed MainVideo, SubVideo and SubVideo. A value that is not a
            // number makes toInt throw NumberFormatException.
            val count = if (imageCount?.lowercase() == "-1") {
                1
            } else {
                imageCount?.toInt() ?: 0
            }
            if (task.isVideo()) {
                for (index in 0 until count) {
                    val item = OmniItemData()
                    item.setVideoIndex(index)
                    item.setLocalType(if (index == 0) KLOmniLocalType.MainVideo else KLOmniLocalType.SubVideo)
                    item.setTask(task)
                    item.setStatus(task.getStatus())
                    val work = ValmeDexWorkItem()
                    work.setStatus(task.getStatus())
                    work.setTaskInfo(item.getTask()?.getTaskInfo())
                    // A first value that is not a number makes toLong throw.
                    work.setWorkId(response?.getOrNull(index)?.first?.toLong() ?: 0L)
                    work.setContentType(response?.getOrNull(index)?.second ?: "")
                    item.setWorkList(arrayListOf(work))
                    result.add(item)
                }
            } else {
                val item = OmniItemData()
                item.setTask(task)
                item.setStatus(task.getStatus())
                val workList = ArrayList<ValmeDexWorkItem>()
                for (index in 0 until count) {
                    val work = ValmeDexWorkItem()
                    work.setStatus(task.getStatus())
                    work.setTaskInfo(task.getTaskInfo())
                    work.setWorkId(response?.getOrNull(index)?.first?.toLong() ?: 0L)
                    work.setContentType(response?.getOrNull(index)?.second ?: "")
                    workList.add(work)
                }
                item.setWorkList(workList)
                result.add(item)
            }
            result
        }

        // The new rows are appended to the live list, and then the whole list is filtered and
        // rebuilt in place.
        val oldList = recycleViewModel.dataList
        oldList.addAll(addList)

        val fixList = mutableListOf<OmniItemData>()

        oldList.iterator().forEach {
            // Time rows are left out of buildDisplayList's input, so any Time rows in the result
            // come from it.
            if (it.localType != KLOmniLocalType.Time) {
                fixList.add(it)
            }
        }

        val items = OmniTaskItemProcessor.INSTANCE.buildDisplayList(fixList)

        // Clearing and refilling keeps the same list object that the rest of this page and the
        // loader hold.
        oldList.clear()

        oldList.addAll(items)
        // the refilled list goes to the list's adapter (a select of -1 selects nothing and told it nothing)
        recycleViewModel.notifyChange(ValmeDexRecycleViewModel.NotifyDataChanged())

        // Called even when task is null.
        scrollHelper.onTaskUpdated(task)

        addList.iterator().forEach {
            // Every added row's task is followed by the page's poller (as the list's running tasks
            // are), whose events update its rows; a video task is followed once.
            it.getTask()?.getId()?.let { id -> pollTask(id) }
        }

        applyListToView()

        recyclerBinder.notifySuccessTasks(oldList)

        // 列表可滚动且已在底部时，继续定位到最新一条
        val currentView = recyclerBinder.recyclerView
        // The list counts as at the bottom only if its content is taller than the view and it
        // cannot scroll further down; a list that fits in the view is not moved.
        val atBottom = currentView != null &&
            currentView.computeVerticalScrollRange() > currentView.computeVerticalScrollExtent() &&
            !currentView.canScrollVertically(1)
        if (atBottom) {
            val recyclerView = recyclerBinder.recyclerView
            if (recyclerView != null) {
                scrollToLatest(recyclerView)
            }
        }
    }

    fun scrollToBottom() {
        val recyclerView = recyclerBinder.recyclerView
        if (recyclerView != null) {
            scrollToLatest(recyclerView)
        }
    }

    /**
     * Only the view's queue gets the VideoVisibilityChecker, built from the current rows and the
     * binder.
     */
    fun applyListToView() {
        val dataList = recycleViewModel.dataList
        val recyclerView = recyclerBinder.recyclerView
        if (recyclerView != null) {
            recyclerView.post(VideoVisibilityChecker(recyclerView, dataList, recyclerBinder))
        }
    }

    // 条目高于可见区域时，调整偏移让条目底部落在可见区域内
    class ScrollToPositionRunnable(
        private val recyclerView: RecyclerView,
        private val i: Int,
        private val viewModel: ValmeDexOmniPageViewModel
    ) : Runnable {
        override fun run() {
            val manager = recyclerView.getLayoutManager()
            val linearLayoutManager = manager as LinearLayoutManager
            val findViewByPosition = linearLayoutManager.findViewByPosition(i)
            if (findViewByPosition != null) {
                // With a height of 2000 and a bottomPadding of 450 px, 1550 is visible; a row 1800
                // tall gets offset -250, so its bottom lands at 1550. A shorter row, or one not
                // laid out (null view), is left as it is.
                val recyclerViewHeight = recyclerView.getHeight() - viewModel.bottomPadding
                val itemHeight = findViewByPosition.getHeight()
                if (itemHeight > recyclerViewHeight) {
                    linearLayoutManager.scrollToPositionWithOffset(
                        i,
                        recyclerViewHeight - itemHeight
                    )
                }
            }
        }
    }

    fun scrollToLatest(recyclerView: RecyclerView) {
        // 定位到最后一条数据
        val lastIndex = recycleViewModel.dataList.size - 1
        // An empty list sets -1 here, and the posted runnable then finds no view and does nothing.
        recycleViewModel.currentPosition.value = lastIndex
        recyclerView.post(ScrollToPositionRunnable(recyclerView, lastIndex, this))
        applyListToView()
    }

    override fun onCleared() {
        super.onCleared()
        // Cancels the cached running tasks, and dropping the view reference makes later calls skip
        // their view work.
        taskCache.cancelAll()
        recyclerBinder.recyclerView = null
    }

    object LoadStateCallback : ValmeDexRecycleViewDataHelper.ResultProcessor<PagedList<OmniItemData>> {
        override fun process(
            data: PagedList<OmniItemData>,
            loadData: ValmeDexRecycleViewModel.RecycleViewItem
        ) {
            // Sets a single shared flag: true after a refresh load, false after any other load.
            OmniTaskItemProcessor.enabled = loadData.isRefresh()
        }
    }
}
