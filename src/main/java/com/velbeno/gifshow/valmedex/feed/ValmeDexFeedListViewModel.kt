/*
 * Serves as an abstract base for feed list pages. It wires a work list, feed and tag adapters,
 * page state and a coordinator together at construction. Submit events from the work list update
 * special-effect labels, mark matching feed items as submitted, or raise a submit dialog. The
 * dialog is shown at once if the activity is resumed. Otherwise it waits for the next resume and
 * is shown only if that resume comes within one second.
 */
package com.velbeno.gifshow.valmedex.feed

import android.app.Activity
import android.os.SystemClock
import androidx.core.content.ContextCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import a92.ItemClickHandler
import a92.LoadMoreHandler
import a92.PageChangeHandler
import b42.ConfirmDialog
import bj2.StringResources
import by1.LogConfig
import c32.WorkList
import com.velbeno.gifshow.valmedex.assets.event.ValmeDexSeSubmitEvent
import com.velbeno.gifshow.valmedex.base.component.ValmeDexPageViewModel
import com.velbeno.gifshow.valmedex.base.recycleview.ValmeDexRecycleViewModel
import com.velbeno.gifshow.valmedex.common.ValmeDexCreatePageSource
import com.velbeno.gifshow.valmedex.create.event.ValmeDexSpecialEffectSubmitEvent
import com.velbeno.gifshow.valmedex.create.event.ValmeDexToolBoxTaskSubmitEvent
import com.velbeno.gifshow.valmedex.feed.item.FeedItemComponent
import com.velbeno.gifshow.valmedex.feed.item.FeedWorkItem
import com.velbeno.gifshow.valmedex.feed.item.ValmeDexFeedRecoCardComponent
import com.velbeno.gifshow.valmedex.model.ValmeDexSkitWorkMixData
import com.velbeno.utility.KLogger
import cs2.AppEnvironment
import f32.CapabilityMatcher
import g92.PageStateComponent
import h92.ReportEvent
import ia2.TagHeaderComponent
import io.reactivex.functions.Consumer
import u81.ActivityUtils
import w82.CoordinatorComponent

/**
 * Base ViewModel for ValmeDex feed list pages.
 * Holds common logic, state, and event handling.
 */
abstract class ValmeDexFeedListViewModel : ValmeDexPageViewModel(), ValmeDexRecycleViewModel.Callback {

    val workList = addComponent(WorkList<ValmeDexSkitWorkMixData>(this))
    val feedAdapter = addComponent(FeedItemComponent.FeedItemAdapter())
    val tagAdapter = addComponent(TagHeaderComponent.ValmeDexFeedTagHeaderAdapter())
    val recoCardComponent = ValmeDexFeedRecoCardComponent.Factory()
    val pageState = PageStateComponent.PageState(this)
    val coordinator = CoordinatorComponent.Coordinator()

    /**
     * Read by the report handler each time an event arrives, so calling disableReport after
     * construction still silences reporting. No shown code sets it back to true.
     */
    var reportEnabled = true
        private set

    /**
     * Kotlin runs the property initializers above before this block, so every component exists
     * when these steps use it. The event subscriptions are added after the refresh has already
     * been requested.
     */
    init {
        setupDefaultWorkList()
        setupDefaultAdapters()
        setupDefaultComponents()
        setupDefaultEventSubscriptions()
    }

    private fun setupDefaultWorkList() {
        // Auto-refresh and page size are set before the refresh call that follows.
        workList.setAutoRefresh(false)
        workList.setPageSize(1)
        workList.refresh()
    }

    private fun setupDefaultAdapters() {
        feedAdapter.setItemClickListener(ItemClickHandler(this))
        pageState.setListener(PageChangeHandler(this))
    }

    private fun setupDefaultComponents() {
        feedAdapter.register(ReportEvent::class.java) { event ->
            if (reportEnabled) {
                CapabilityMatcher.report(event.action, event.payload)
            }
        }
        workList.setFilter(LoadMoreHandler(0))
    }

    private fun setupDefaultEventSubscriptions() {
        registerEventClass(FeedState::class.java)

        workList.subscribe(ValmeDexSeSubmitEvent::class.java, object : Consumer<Any?> {
            override fun accept(event: Any?) {
                event as ValmeDexSeSubmitEvent
                val submitSeName = event.seName

                // Matching work data loses its "limited-free" label only when the free count is
                // exactly zero. Every feed item with the same effect name is marked submitted
                // whatever the count is.
                workList.items.forEach { data ->
                    if (data.specialEffect?.name == submitSeName) {
                        // Example: a count of 0 removes the label, while a count of 3 leaves the
                        // labels as they are, though the items are still marked below.
                        val shouldDisable = event.limitFreeCount == 0
                        if (shouldDisable) {
                            if (data.specialEffect?.labels != null) {
                                data.specialEffect?.labels?.remove("limited-free")
                            }
                        }
                    }
                }

                val feedWorkItems = feedAdapter.getItemsOfType(FeedWorkItem::class.java)
                // The item list may be null, and then no item is marked.
                feedWorkItems?.forEach { feedWorkItem ->
                    val effectSeName = feedWorkItem.workData?.specialEffect?.name
                    if (effectSeName == submitSeName) {
                        feedWorkItem.markSubmitted()
                    }
                }

                if (LogConfig.debugMode != 0) {
                    KLogger.d("ValmeDexFeedListViewModel", "ValmeDexSeSubmitEvent: seName = $submitSeName, limitCount = ${event.limitFreeCount}")
                }
            }
        })

        workList.subscribe(ValmeDexSpecialEffectSubmitEvent::class.java, object : Consumer<Any?> {
            override fun accept(event: Any?) {
                event as ValmeDexSpecialEffectSubmitEvent
                // A null project id becomes an empty string, which showSubmitNotification rejects,
                // so no dialog appears.
                showSubmitNotification(event.projectId.orEmpty())
            }
        })

        workList.subscribe(ValmeDexToolBoxTaskSubmitEvent::class.java, object : Consumer<Any?> {
            override fun accept(event: Any?) {
                event as ValmeDexToolBoxTaskSubmitEvent
                showSubmitNotification(event.projectId.orEmpty())
            }
        })
    }

    /**
     * Returns with no dialog when there is no activity, the id is empty or the activity is
     * invalid. Otherwise it shows the dialog now, or defers it when a LifecycleOwner activity is
     * below RESUMED.
     */
    fun showSubmitNotification(projectId: String) {
        val activity = getActivity() ?: return
        if (projectId.isEmpty()) return

        // Check if activity is still valid
        if (ActivityUtils.isActivityInvalid(activity)) {
            return
        }

        val submitTime = SystemClock.elapsedRealtime()
        if (activity is LifecycleOwner) {
            val lifecycle = activity.lifecycle
            if (!lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                lifecycle.addObserver(object : DefaultLifecycleObserver {
                    override fun onResume(owner: LifecycleOwner) {
                        // Removed first, so the observer fires at most once, even when a later
                        // check returns early.
                        owner.lifecycle.removeObserver(this)
                        // Check if activity is still valid after lifecycle change
                        if (ActivityUtils.isActivityInvalid(activity)) {
                            return
                        }
                        val delay = SystemClock.elapsedRealtime() - submitTime
                        // Example: submitted at 5000 ms and resumed at 5800 gives 800, so the
                        // dialog shows. Resuming at 6500 gives 1500, and the dialog is dropped.
                        if (delay in 0..1000) {
                            showSpecialEffectSubmitDialog(activity, projectId)
                        }
                    }
                })
                return
            }
        }
        showSpecialEffectSubmitDialog(activity, projectId)
    }

    /**
     * Confirming opens the create page with MyAssetEdit as its source and the project id passed
     * under "project_id".
     */
    fun showSpecialEffectSubmitDialog(activity: Activity, projectId: String) {
        ConfirmDialog(activity).show(
            null,
            StringResources.getString(2131823064),
            null,
            0L,
            onConfirm = Runnable {
                CapabilityMatcher.openCreatePage(
                    activity,
                    ValmeDexCreatePageSource.MyAssetEdit,
                    extraParams = mapOf(
                        "project_id" to projectId
                    ),
                )
            },
            icon = ContextCompat.getDrawable(AppEnvironment.appContext, 2131231285),
            confirmText = StringResources.getString(2131823323),
            valmedex_stand_dialog_title_style = 2131558982,
        )
    }

    /**
     * Writes false to three live loading values and starts no reload.
     */
    fun resetLoadingStates() {
        pageState.getLoadingLive().value = false
        feedAdapter.getLoadingState().value = false
        // Loading flags are cleared and the work list is no longer marked as refreshing.
        workList.getRefreshing().value = false
    }

    fun disableReport() {
        reportEnabled = false
    }

    /**
     * Registered as an event class during init, and DataReady is its only case here.
     */
    sealed class FeedState {
        /**
         * 数据加载完成
         */
        data object DataReady : FeedState()

    }
}
