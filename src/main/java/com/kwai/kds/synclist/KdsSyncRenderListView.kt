/*
 * Hosts a React Native driven list: a RecyclerView inside a pull-to-refresh layout, with a header
 * FrameLayout stacked over the list. The init block builds the view tree, wires the adapter,
 * scroll listener, view cache extension and shared view pool, and registers activity and fragment
 * lifecycle listeners. Bridge setters forward flags to the scroll listener and adapter.
 * setLayoutManager installs a linear, staggered or grid manager whose overrides log and swallow
 * IndexOutOfBoundsException and call back into relayoutAndCleanInvalidViews or
 * updateScrollOffsets. Events go to JS through RCTEventEmitter under mKdsReactTag, which stays -1
 * until setId runs, while fragmentState and activityState decide when cell-click counts are
 * reported.
 */
package com.kwai.kds.synclist

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.view.Choreographer
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.facebook.react.ReactInstanceManager
import com.facebook.react.ReactRootView
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.FragmentLifecycleEventListener
import com.facebook.react.bridge.LifecycleEventListener
import com.facebook.react.bridge.ReactContext
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.UiThreadUtil
import com.facebook.react.uimanager.PixelUtil
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.events.RCTEventEmitter
import com.kwai.library.widget.refresh.KwaiRefreshView
import com.kwai.library.widget.refresh.RefreshLayout
import com.kwai.library.widget.refresh.path.LoadingStyle
import evtalio.ArbitrateRecyclerView
import evtalio.DebugConfig
import evtalio.EvtaLioAdapter
import evtalio.EvtaLioLogger
import evtalio.EvtaLioScrollListener
import evtalio.KdsRefreshLayout
import evtalio.ListItemRootView
import evtalio.ListItemWrapperView
import evtalio.LoadDataTask
import evtalio.ModuleState
import evtalio.SyncListStubView
import nodewrapper.NodeWrapperRegistry
import nodewrapper.ViewNode
import recycle.KdsViewCacheExtension
import recycle.SharedRecycledViewPool
import report.ReportManager
import rncontext.ContextRegistry
import rnhost.FragmentResumeRunnable
import rnhost.ReactNativeHostProvider
import java.lang.ref.WeakReference

/**
 * currentBundleId is handed to the adapter at construction. With componentName and versionCode it
 * also goes into every cell-click report.
 */
@SuppressLint("ViewConstructor")
open class KdsSyncRenderListView(
    context: Context,
    val currentBundleId: String,
    val componentName: String,
    val versionCode: Int
) : SyncListStubView(context) {
    /**
     * Delay in seconds before stopLoading clears the refresh spinner. setPullRefreshLoadingTime
     * caps it at 5, so the longest delay is 5000 ms.
     */
    var mLoadingTime = 0
    /**
     * Sent by reportCellClick, and set back to 0 after the reports made on host pause, fragment
     * pause and host destroy.
     */
    var cellClickTimes = 0
    /**
     * Sent unchanged in every cell-click report.
     */
    var firstScreenRenderTime = 0L
    /**
     * recyclerView
     */
    lateinit var mRecyclerView: ArbitrateRecyclerView

    /**
     * headerView 的容器
     */
    lateinit var mHeaderViewLayout: FrameLayout

    /**
     * 存放recycleView以及recycleView吸顶的view
     */
    lateinit var mTargetViewWrapper: FrameLayout

    /**
     * 下拉刷新容器
     */
    lateinit var mRefreshLayout: KdsRefreshLayout


    /**
     * Created in init with listView set to this view. It holds the visible range, the scroll
     * offsets and the per-event enable flags that the setters below toggle.
     */
    lateinit var mKdsScrollListener: EvtaLioScrollListener


    /**
     * ReactTagId，发送事件时使用
     */
    var mKdsReactTag: Int

    /**
     * 列表的数据承载对象
     */
    lateinit var mEvtaLioViewAdapter: EvtaLioAdapter
    var mIsWaterFallLayout = false

    /**
     * 改变父控件高度为奇数或偶数，触发layout
     */
    var mRefreshLayoutFlag: Boolean
    /**
     * Set by setEvtaLioViewId. On host destroy, only ListItemRootView instances that carry this
     * same id are destroyed.
     */
    var mEvtaLioViewId = 0
    /**
     * Starts as "enter" and becomes "resume" after any host or fragment pause, so reports made
     * after a pause carry "resume".
     */
    var path = "enter"

    /**
     * Both start as RESUME. isResumed needs both to be RESUME, so one pause is enough to stop
     * further reports.
     */
    var fragmentState: LifeStyle = LifeStyle.RESUME
    var activityState: LifeStyle = LifeStyle.RESUME


    /**
     * Posted with a delay by stopLoading. Keeping one instance lets the same runnable object be
     * posted each time.
     */
    val stopLoadingRunnable = Runnable { mRefreshLayout.setRefreshing(false) }


    /**
     * Guards reportCellClick. If the fragment pauses first, a later host pause finds fragmentState
     * already PAUSE and does not report the same period a second time.
     */
    val isResumed: Boolean
        get() = fragmentState == LifeStyle.RESUME && activityState == LifeStyle.RESUME

    val headerViewLayout: FrameLayout
        get() = mHeaderViewLayout

    val recycleView: RecyclerView
        get() = mRecyclerView

    /**
     * The view must be constructed with a ReactContext. init reads this property, so any other
     * Context fails with ClassCastException during construction.
     */
    val reactContext: ReactContext
        get() = context as ReactContext


    /**
     * Returns at once when the loading footer is already shown. Otherwise it defers the insertion
     * to a Handler on the calling thread's Looper, so it has to be called from a thread that has
     * one.
     */
    fun showBottomLoadingView() {
        if (mEvtaLioViewAdapter.isBottomLoadingShown) {
            return
        }
        Handler().post(object : Runnable {
            override fun run() {
                // Posts itself again while the list is both scrolling and computing layout, so the
                // insertion waits for a frame where the adapter can be changed.
                if (recycleView.scrollState != RecyclerView.SCROLL_STATE_IDLE && recycleView.isComputingLayout) {
                    showBottomLoadingView()
                    return
                }
                // The flag is checked again because several posts may be queued before the first
                // one runs.
                if (mEvtaLioViewAdapter.isBottomLoadingShown) {
                    return
                }
                mEvtaLioViewAdapter.isBottomLoadingShown = true
                // The footer goes after the current last item, for example at index 10 when 10
                // items exist. That index is then passed to the adapter's u.
                val position = mEvtaLioViewAdapter.itemList.size
                mEvtaLioViewAdapter.itemList.add(mEvtaLioViewAdapter.bottomLoadingItem)
                if (DebugConfig.debugEnabled) {
                    EvtaLioLogger.logIfDebug("showBottomLoadingView position:$position")
                }
                try {
                    mEvtaLioViewAdapter.u(position)
                } catch (e: Exception) {
                    EvtaLioLogger.logMessage("showBottomLoadingView Exception:$e")
                }
                // After the insertion, whether or not u threw, the adapter is marked as needing
                // reload.
                mEvtaLioViewAdapter.modifyNeedReload(true)
            }
        })
    }

    /**
     * Sets the listener's stored first and last visible positions to -1 before reloading. With an
     * empty item list it logs and returns without touching the adapter.
     */
    override fun reloadData() {
        mKdsScrollListener.firstVisibleItem = -1
        mKdsScrollListener.visibleLast = -1
        if (mEvtaLioViewAdapter.itemList.size <= 0) {
            EvtaLioLogger.logMessage("notifyReloadData fail data size is 0")
            return
        }
        // The adapter's w receives the start 0 and the full item count, covering every current
        // item.
        mEvtaLioViewAdapter.w(0, mEvtaLioViewAdapter.itemList.size)
        mEvtaLioViewAdapter.modifyNeedReload(true)
    }


    /**
     * Looked up from the ReactContext on each access rather than cached.
     */
    val rctEventEmitter: RCTEventEmitter
        get() = (context as ReactContext).getJSModule(RCTEventEmitter::class.java)

    /**
     * Walks parent links upward until it finds a ReactRootView. It returns null when a view has no
     * parent before one is found.
     */
    val reactRootView: ReactRootView?
        get() {
            var tempView = this as View
            while (tempView !is ReactRootView) {
                val temp = tempView.parent
                tempView = if (temp != null) {
                    temp as ViewGroup
                } else {
                    return null
                }
            }
            return tempView as ReactRootView
        }

    /**
     * Refuses to start while the spinner is already showing. Otherwise it shows the spinner and
     * sends onPullRefresh to JS, the same event a user drag triggers through the listener set in
     * init.
     */
    override fun startLoading() {
        if (mRefreshLayout.isRefreshing()) {
            EvtaLioLogger.logMessage("startPullRefresh error It's Refreshing")
            return
        }
        mRefreshLayout.setRefreshing(true)
        sendPullRefreshEvent(context)
        EvtaLioLogger.logAlways("startPullRefresh")
    }

    /**
     * Clears the spinner after mLoadingTime seconds when the view has a Handler, for example 2000
     * ms for a value of 2. It then reports the current first and last positions as
     * onVisibleChange.
     */
    override fun stopLoading() {
        EvtaLioLogger.logAlways("stopPullRefresh")
        // View.getHandler returns null while the view is not attached to a window. In that case
        // the spinner is cleared at once.
        if (handler != null) {
            handler.postDelayed(stopLoadingRunnable, mLoadingTime * 1000L)
        } else {
            mRefreshLayout.setRefreshing(false)
        }
        // Any null link on the way to the layout manager skips the onVisibleChange event, while
        // the spinner handling above still happens.
        val evtaLioScrollListener = mKdsScrollListener
        val listView = evtaLioScrollListener.listView
        if (listView != null) {
            val recyclerView = listView.recycleView
            if (recyclerView != null) {
                val layoutManager = recyclerView.layoutManager
                if (layoutManager != null) {
                    val visibleFirst = evtaLioScrollListener.findFirstVisiblePosition(layoutManager)
                    val visibleLast = evtaLioScrollListener.findLastChildPosition(layoutManager)
                    val params = Arguments.createMap()
                    params.putInt("first", visibleFirst)
                    params.putInt("last", visibleLast)
                    evtaLioScrollListener.eventEmitter
                        .receiveEvent(evtaLioScrollListener.viewTag, "onVisibleChange", params)
                }
            }
        }
    }

    /**
     * Tracks the hosting activity through the React context. It is added in init and again on each
     * attach, and removed on detach and on host destroy.
     */
    var lifecycleEventListener: LifecycleEventListener = object : LifecycleEventListener {
        override fun onHostResume() {
            activityState = LifeStyle.RESUME
            EvtaLioLogger.logAlways("KdsSyncRenderList onHostResume tag:$mKdsReactTag")
        }

        override fun onHostPause() {
            // The report is made before activityState changes, because isResumed would be false
            // afterwards.
            if (isResumed) {
                reportCellClick()
                cellClickTimes = 0
            }
            activityState = LifeStyle.PAUSE
            path = "resume"
            EvtaLioLogger.logAlways("KdsSyncRenderList onHostPause tag:$mKdsReactTag")
        }


        override fun onHostDestroy() {
            // Only root views of this list, matched by mEvtaLioViewId, are destroyed.
            val instanceManager = reactInstanceManager
            val iterable = instanceManager.o()
            if (iterable != null) {
                for (rootView in iterable) {
                    if (rootView is ListItemRootView) {
                        if (rootView.getEvtaLioViewId() == mEvtaLioViewId) {
                            rootView.destroy()
                        }
                    }
                }
            }
            // Turns off the multi-root dispatcher filter that init turns on.
            reactContext.catalystInstance.setMultiReactRootViewDispatcherFilter(false)
            EvtaLioLogger.logAlways("KdsSyncRenderList onHostDestroy tag:$mKdsReactTag")
            // Freezes the adapter and takes its cellHelper off the Choreographer, so no frame
            // callbacks run for this list after destroy.
            mEvtaLioViewAdapter.isFrozen = true
            Choreographer.getInstance().removeFrameCallback(mEvtaLioViewAdapter.cellHelper)
            if (isResumed) {
                reportCellClick()
                cellClickTimes = 0
            }
            activityState = LifeStyle.DESTROY
            // Unregisters itself so a destroyed list gets no further host events.
            reactContext.removeLifecycleEventListener(this)
        }
    }

    /**
     * Added to the root view's G list when the view attaches, and passed to the root view's x on
     * detach.
     */
    var fragmentLifecycleListener: FragmentLifecycleEventListener = object : FragmentLifecycleEventListener {
        override fun onFragmentResume() {
            fragmentState = LifeStyle.RESUME
            EvtaLioLogger.logAlways("onFragmentResume tag:$mKdsReactTag")
        }

        override fun onFragmentPause() {
            // Same pattern as host pause: report while still resumed, reset the counter, then
            // record PAUSE and set path to "resume".
            if (isResumed) {
                reportCellClick()
                cellClickTimes = 0
            }
            fragmentState = LifeStyle.PAUSE
            path = "resume"
            EvtaLioLogger.logAlways("KdsSyncRenderList onFragmentPause tag:$mKdsReactTag")
        }

        // Reports if still resumed and marks the fragment DESTROY. Unlike the pause handlers, it
        // leaves cellClickTimes as it is, then passes this listener to the root view's x.
        override fun onFragmentDestroy() {
            if (isResumed) {
                reportCellClick()
            }
            EvtaLioLogger.logAlways("KdsSyncRenderList onFragmentDestroy tag:$mKdsReactTag")
            fragmentState = LifeStyle.DESTROY
            val rootView = reactRootView
            rootView?.x(this)
        }
    }

    /**
     * Sends the counters under the key names used here, together with the current path. Every
     * caller in this file checks isResumed first.
     */
    fun reportCellClick() {
        ReportManager.reportEvent("kds_sync_list_cell_click_report",
                mapOf("path" to path, "bundleId" to currentBundleId,
                        "componentName" to componentName, "versionConde" to versionCode,
                        "cellClickTimes" to cellClickTimes, "firstScreenRenderTime" to firstScreenRenderTime))
        EvtaLioLogger.logAlways("cellClickReport cellClickReport path:$path, bundleId:$currentBundleId, versionCode:$versionCode, cellClickTimes:$cellClickTimes, componentName:$componentName")
    }

    /**
     * Called from KdsGridLayoutManager.onLayoutCompleted. It emits the visible range, then stores
     * the layout manager's offset as offsetY or offsetX depending on orientation, and emits
     * scrolling only when that stored value changed.
     */
    fun updateScrollOffsets() {
        val manager = recycleView
        val scrollListener = mKdsScrollListener
        val layoutManager = manager.layoutManager
        if (layoutManager != null) {
            scrollListener.emitVisibleRange(scrollListener.findFirstVisiblePosition(layoutManager),
                    scrollListener.findLastVisiblePosition(layoutManager))
            // Returns early only if the layout manager is gone. For KdsGridLayoutManager this
            // value is measured along the scroll axis, whichever it is.
            val offset = manager.layoutManager?.computeHorizontalScrollOffset(RecyclerView.State()) ?: return
            // StaggeredGridLayoutManager does not extend LinearLayoutManager, so it needs its own
            // branch. Any other manager type is treated as vertical.
            val verticalScroll: Boolean = when (layoutManager) {
                is StaggeredGridLayoutManager -> layoutManager.orientation == RecyclerView.VERTICAL
                is GridLayoutManager -> layoutManager.orientation == RecyclerView.VERTICAL
                is LinearLayoutManager -> layoutManager.orientation == RecyclerView.VERTICAL
                else -> true
            }
            // Example: a vertical list with offset 240 and offsetY 200 sets offsetY to 240 and
            // emits (offsetX, 240). If offset is already 200, the method returns and nothing is
            // emitted.
            if (verticalScroll && offset != scrollListener.offsetY) {
                scrollListener.offsetY = offset
            } else if (!verticalScroll && offset != scrollListener.offsetX) {
                scrollListener.offsetX = offset
            } else {
                return
            }
            scrollListener.emitScrolling(scrollListener.offsetX, scrollListener.offsetY)
        }
    }

    /**
     * Tries three sources in order: the host provider of the current activity's application, then
     * the registry found for the themed context's b() value, then the registry found for null. If
     * none yields a manager it throws UnsupportedOperationException, and because init reads this
     * property, construction fails as well.
     */
    val reactInstanceManager: ReactInstanceManager
        get() {
            val provider = reactContext.currentActivity?.application as? ReactNativeHostProvider
            var reactInstanceManager = provider?.getHost()?.getInstanceManager()
            // The cast requires a ThemedReactContext, which is also needed when the first source
            // succeeds.
            val applicationContext = (reactContext as ThemedReactContext).b()
            if (reactInstanceManager == null) {
                val registry = ContextRegistry.find(applicationContext)
                reactInstanceManager = registry?.getReactInstanceManager()
            }
            if (reactInstanceManager == null) {
                val defaultRegistry = ContextRegistry.find(null)
                reactInstanceManager = defaultRegistry?.getReactInstanceManager()
            }
            return reactInstanceManager ?: throw UnsupportedOperationException("Sorry, We can't get valid reactInstanceManager ")
        }

    /**
     * Forces a new layout and then prunes the header container.
     */
    fun relayoutAndCleanInvalidViews() {
        if (DebugConfig.debugEnabled) {
            EvtaLioLogger.logIfDebug("refreshLayout b (" + left + " " + mRecyclerView.top
                    + " " + right + " " + mRecyclerView.bottom + ") ")
        }
        // Moves the bottom edge by one pixel in alternating directions so that the bounds really
        // change each time. Example: with bottom 1000 and the flag true it becomes 1001, and the
        // next call, with the flag now false, makes it 1000 again.
        bottom = if (mRefreshLayoutFlag) bottom + 1 else bottom - 1
        // The RecyclerView keeps its top and gets bottom - top as its new bottom.
        mRecyclerView.layout(left, mRecyclerView.top, right, bottom - top)
        if (DebugConfig.debugEnabled) {
            EvtaLioLogger.logIfDebug("refreshLayout a (" + mRecyclerView.left + " " + mRecyclerView.top
                    + " " + mRecyclerView.right + " " + mRecyclerView.bottom + ") ")
        }
        if (DebugConfig.debugEnabled) {
            EvtaLioLogger.logIfDebug("cleanInvalidStickView childCount: " + mHeaderViewLayout.childCount)
        }
        val len = mHeaderViewLayout.childCount
        var i = len - 1
        // Walks from the last child down to index 1, so index 0 is always kept. Going backwards
        // means a removal never shifts a child that has not been visited yet.
        while (i >= 1) {
            // A failure on one child is ignored so the remaining children are still checked.
            try {
                (mHeaderViewLayout.getChildAt(i) as? ListItemWrapperView)?.let { mHeaderViewLayout.removeView(it) }
            } catch (ignore: Exception) {
            }
            i--
        }
        mRefreshLayoutFlag = !mRefreshLayoutFlag
    }

    /**
     * Reports the inner RecyclerView's scroll ability as this view's own, in both directions.
     */
    override fun canScrollHorizontally(direction: Int): Boolean {
        return mRecyclerView.canScrollHorizontally(direction)
    }

    override fun canScrollVertically(direction: Int): Boolean {
        return mRecyclerView.canScrollVertically(direction)
    }

    /**
     * Item size comes from the adapter's size info, not from a laid-out view, so it works for
     * positions that are off screen. removeItems and the grid offset calculation rely on this.
     */
    fun getItemScreenHeight(position: Int): Int {
        return mEvtaLioViewAdapter.getItemSizeInfo(position).screenHeight
    }

    fun getItemScreenWidth(position: Int): Int {
        return mEvtaLioViewAdapter.getItemSizeInfo(position).screenWidth
    }

    /**
     * The id becomes the tag for events sent by this view and by the scroll listener. It is also
     * written into the adapter's previousPosition.
     */
    override fun setId(id: Int) {
        super.setId(id)
        mKdsReactTag = id
        mKdsScrollListener.viewTag = id
        mEvtaLioViewAdapter.previousPosition = id
    }

    /**
     * The flag is stored on DebugConfig rather than on this instance, so it is shared.
     */
    override fun setDebug(enable: Boolean) {
        DebugConfig.debugEnabled = enable
    }

    /**
     * One flag drives both the listener's refreshOnEndReached and the adapter's isAttached.
     */
    override fun setEnableBottomLoadingView(enable: Boolean) {
        mKdsScrollListener.refreshOnEndReached = enable
        mEvtaLioViewAdapter.isAttached = enable
    }

    override fun setEnableOnReloadEnd(enable: Boolean) {
        mEvtaLioViewAdapter.hasScrollUpdate = enable
    }

    override fun setEnableOnScroll(enable: Boolean) {
        mKdsScrollListener.scrollEventEnabled = enable
    }

    override fun setEnableOnScrollEnd(enable: Boolean) {
        mKdsScrollListener.scrollEndEnabled = enable
    }

    override fun setEnableOnScrollStart(enable: Boolean) {
        mKdsScrollListener.scrollStartEnabled = enable
    }

    override fun setEnableVisibleChange(enable: Boolean) {
        mKdsScrollListener.visibleRangeReportEnabled = enable
    }

    /**
     * The height style is stored as the adapter's initialSpanCount.
     */
    fun setHeightStyle(heightStyle: Int) {
        mEvtaLioViewAdapter.initialSpanCount = heightStyle
    }

    override fun setImageLoadPauseOnScrolling(enable: Boolean) {
        mKdsScrollListener.frescoControlEnabled = enable
    }

    /**
     * Replaces the cache size of 20 set in init.
     */
    override fun setItemCacheSize(itemCacheSize: Int) {
        mRecyclerView.setItemViewCacheSize(itemCacheSize)
    }

    /**
     * Zero or negative heights are ignored and the previous value stays.
     */
    override fun setItemHeight(itemHeight: Int) {

        if (itemHeight <= 0) {
            return
        }
        mEvtaLioViewAdapter.itemHeight = itemHeight
    }

    override fun setEvtaLioViewId(id: Int) {
        mEvtaLioViewId = id
    }

    override fun setNestedScrolling(enable: Boolean) {
        mRecyclerView.setNestedScrollingEnabled(enable)
    }

    override fun setPullRefreshLoadingTime(loadingTime: Int) {
        // Example: 8 becomes 5, while 3 stays 3.
        mLoadingTime = if (loadingTime > 5) 5 else loadingTime
    }

    override fun setReachedEndSize(reachedEndSize: Int) {
        mKdsScrollListener.endReachedThreshold = reachedEndSize
    }

    override fun setScrollEventThrottle(scrollEventThrottle: Int) {
        mKdsScrollListener.throttleFps = scrollEventThrottle
    }

    /**
     * scrollBy here is this view's own, not the RecyclerView's. The first two array values are
     * used as x and y, and then relayout runs.
     */
    override fun scrollToPosition2(params: ReadableArray) {
        scrollBy(params.getInt(0), params.getInt(1))
        relayoutAndCleanInvalidViews()
    }


    /**
     * Index 0 of params is the animated flag. A non-empty list is scrolled to its last position,
     * and only the instant jump is followed at once by relayoutAndCleanInvalidViews.
     */
    override fun insertItems(params: ReadableArray) {
        val len = mEvtaLioViewAdapter.itemCount
        val animated = params.getBoolean(0)
        if (len > 0) {
            if (animated) {
                mRecyclerView.smoothScrollToPosition(len - 1)
            } else {
                mRecyclerView.scrollToPosition(len - 1)
                relayoutAndCleanInvalidViews()
            }
        }
    }

    /**
     * Index 0 is the animated flag. A non-empty list scrolls to position 0, and the instant jump
     * is followed by relayoutAndCleanInvalidViews.
     */
    override fun updateItems(params: ReadableArray) {
        if (mEvtaLioViewAdapter.itemCount > 0) {
            val animated = params.getBoolean(0)
            if (animated) {
                mRecyclerView.smoothScrollToPosition(0)
            } else {
                mRecyclerView.scrollToPosition(0)
                relayoutAndCleanInvalidViews()
            }
        }
    }

    /**
     * Sends onPullRefresh with no payload, tagged with mKdsReactTag.
     */
    fun sendPullRefreshEvent(context: Context) {
        (context as ReactContext).getJSModule(RCTEventEmitter::class.java).receiveEvent(mKdsReactTag, "onPullRefresh", null)
    }

    override fun setEnableArbitrateTouchEvent(enableArbitrateTouchEvent: Boolean) {
        mRecyclerView.setEnableArbitrateTouchEvent(enableArbitrateTouchEvent)
        mRefreshLayout.setEnableArbitrateTouchEvent(enableArbitrateTouchEvent)
    }

    /**
     * Fires onCreateEnd once at the moment the flag is set to true. Setting false does nothing.
     */
    override fun setEnableOnCreateEnd(enableOnCreateEnd: Boolean) {
        if (enableOnCreateEnd) {
            rctEventEmitter.receiveEvent(mKdsReactTag, "onCreateEnd", null)
        }
    }

    /**
     * Init disables pull refresh, so it stays off until this is called with true.
     */
    override fun setEnablePullRefresh(enablePullRefresh: Boolean) {
        EvtaLioLogger.logAlways("setEnablePullRefresh enable:$enablePullRefresh")
        mRefreshLayout.setEnabled(enablePullRefresh)
    }

    /**
     * Codes 0 and 3 both select GRAY. A null or unknown code, or a refresh view of another type,
     * leaves the style unchanged.
     */
    override fun setPullRefreshStyle(type: Int?) {
        val refreshView = mRefreshLayout.refreshView
        if (refreshView is KwaiRefreshView) {
            when(type) {
                0 -> refreshView.setLoadingStyle(LoadingStyle.GRAY)

                1 -> refreshView.setLoadingStyle(LoadingStyle.GRADIENT)

                2 -> refreshView.setLoadingStyle(LoadingStyle.WHITE)

                3 -> refreshView.setLoadingStyle(LoadingStyle.GRAY)

                4 -> refreshView.setLoadingStyle(LoadingStyle.GRAY_DARK)
            }
        }
    }

    /**
     * params holds animated, index and viewPosition. An index outside 0 until itemCount throws
     * IllegalArgumentException.
     */
    override fun removeItems(params: ReadableArray) {
        val count = mEvtaLioViewAdapter.itemCount
        val animated = params.getBoolean(0)
        val index = params.getInt(1)
        val viewPosition = params.getDouble(2)
        if (index < 0 || count <= index) {
            throw IllegalArgumentException("scrollToIndex " + index
                    + " is fail max count is " + count)
        }
        // A smooth scroll is used only when viewPosition is exactly 0 and animated is true. Every
        // other case stops any scroll in progress and jumps with an offset.
        if (viewPosition == 0.0 && animated) {
            mRecyclerView.smoothScrollToPosition(index)
        } else {
            mRecyclerView.stopScroll()
            // The offset is viewPosition times the item size along the scroll axis, negated.
            // Example: viewPosition 0.5 and height 300 give offset -150, so the item starts 150 px
            // above the top edge.
            val height = getItemScreenHeight(index)
            val width = getItemScreenWidth(index)
            val layoutManager = mRecyclerView.layoutManager
            // GridLayoutManager is checked before LinearLayoutManager because it is a subclass of
            // it. With any other manager no jump happens, but relayout still runs.
            if (layoutManager is StaggeredGridLayoutManager) {
                if (layoutManager.orientation == RecyclerView.VERTICAL) {
                    layoutManager.scrollToPositionWithOffset(index, -(viewPosition * height.toDouble()).toInt())
                } else {
                    layoutManager.scrollToPositionWithOffset(index, -(viewPosition * width.toDouble()).toInt())
                }
            } else if (layoutManager is GridLayoutManager) {
                if (layoutManager.orientation == RecyclerView.VERTICAL) {
                    layoutManager.scrollToPositionWithOffset(index, -(viewPosition * height.toDouble()).toInt())
                } else {
                    layoutManager.scrollToPositionWithOffset(index, -(viewPosition * width.toDouble()).toInt())
                }
            } else if (layoutManager is LinearLayoutManager) {
                if (layoutManager.orientation == RecyclerView.VERTICAL) {
                    layoutManager.scrollToPositionWithOffset(index, -(viewPosition * height.toDouble()).toInt())
                } else {
                    layoutManager.scrollToPositionWithOffset(index, -(viewPosition * width.toDouble()).toInt())
                }
            }
            relayoutAndCleanInvalidViews()
        }
    }

    /**
     * Keys that are absent keep the default of 1 for style, orientation, heightStyle and
     * spanCount. An orientation of 1 equals RecyclerView.VERTICAL.
     */
    override fun setLayoutManager(params: ReadableMap) {
        var layoutStyle = 1
        var orientationStyle = 1
        var heightStyle = 1
        var spanCount = 1
        var paddingLeft = 0
        var paddingRight = 0
        var paddingTop = 0
        var paddingBottom = 0
        if (params.hasKey("layoutStyle")) {
            layoutStyle = params.getInt("layoutStyle")
        }
        if (params.hasKey("orientation")) {
            orientationStyle = params.getInt("orientation")
        }
        if (params.hasKey("heightStyle")) {
            heightStyle = params.getInt("heightStyle")
        }
        if (params.hasKey("spanCount")) {
            spanCount = params.getInt("spanCount")
        }
        var readableMap: ReadableMap? = null
        if (params.hasKey("insets")) {
            readableMap = params.getMap("insets")
        }
        // Insets are given in dp, converted to px and added to the current padding. Calling this
        // twice therefore adds them twice; for example top 10 dp at density 2 adds 20 px each
        // time.
        if (readableMap != null) {
            if (readableMap.hasKey("top")) {
                paddingTop = readableMap.getInt("top")
            }
            if (readableMap.hasKey("bottom")) {
                paddingBottom = readableMap.getInt("bottom")
            }
            if (readableMap.hasKey("left")) {
                paddingLeft = readableMap.getInt("left")
            }
            if (readableMap.hasKey("right")) {
                paddingRight = readableMap.getInt("right")
            }
            mRecyclerView.setPadding(mRecyclerView.paddingLeft + PixelUtil.toPixelFromDIP(paddingLeft.toFloat()).toInt(), mRecyclerView.paddingTop + PixelUtil.toPixelFromDIP(paddingTop.toFloat()).toInt(),
                    mRecyclerView.paddingRight + PixelUtil.toPixelFromDIP(paddingRight.toFloat()).toInt(), mRecyclerView.paddingBottom + PixelUtil.toPixelFromDIP(paddingBottom.toFloat()).toInt())
        }
        // spanCount is stored before the managers are built, so the grid's span lookup reads the
        // new value.
        mEvtaLioViewAdapter.spanCount = spanCount
        when (layoutStyle) {
            1 -> {
                // The linear manager gets a weak reference to this view, so it does not keep the
                // view alive.
                val evtaLioViewWeakReference = WeakReference(this)
                val manager = KdsLinearLayoutManager(evtaLioViewWeakReference, context, orientationStyle, false)
                manager.setInitialPrefetchItemCount(4)
                manager.isItemPrefetchEnabled = true
                mRecyclerView.layoutManager = manager
            }
            2 -> {
                val linearLayoutManager = KdsStaggeredGridLayoutManager(
                        spanCount, orientationStyle)
                // Gaps are not rebalanced. Layout animation is turned off, and the adapter and
                // listener get their staggered-mode flags.
                linearLayoutManager.gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE
                linearLayoutManager.isItemPrefetchEnabled = true
                mRecyclerView.layoutManager = linearLayoutManager
                mRecyclerView.layoutAnimation = null
                mRecyclerView.animation = null
                mEvtaLioViewAdapter.hasPendingLoad = true
                mKdsScrollListener.invalidateSpansOnIdle = true
            }
            3 -> {
                val gridLayoutManager = KdsGridLayoutManager(context, spanCount, orientationStyle, false)
                gridLayoutManager.setInitialPrefetchItemCount(4)
                gridLayoutManager.isItemPrefetchEnabled = true
                // Each item spans its ModuleState colSpan, with 0 treated as 1. A position outside
                // the item list takes the full spanCount. Items must be ModuleState, or the cast
                // throws.
                gridLayoutManager.setSpanSizeLookup(object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        val size = mEvtaLioViewAdapter.itemList.size
                        return if (position < 0 || size <= position) {
                            mEvtaLioViewAdapter.spanCount
                        } else {
                            val colSpan = (mEvtaLioViewAdapter.itemList[position] as ModuleState).getColSpan()
                            if (colSpan == 0) 1 else colSpan
                        }
                    }
                })
                mRecyclerView.layoutManager = gridLayoutManager
            }
            else -> throw UnSupportStyleException()
        }
        mEvtaLioViewAdapter.spanCount = spanCount
        setHeightStyle(heightStyle)
    }

    /**
     * State 1 hides the footer and sets hasMore false. State 3 hides it and sets hasMore true.
     * State 2 only sets hasMore true. Both 1 and 3 also clear loadingMore, and other values only
     * log.
     */
    override fun emitEvent(newState: Int, message: String?) {
        val evtaLioScrollListener = mKdsScrollListener
        EvtaLioLogger.logAlways("notifyBottomLoadingState ::: $newState  $message")
        when (newState) {
            1 -> {
                val listView = evtaLioScrollListener.listView
                listView?.mEvtaLioViewAdapter?.hideBottomLoadingView()
                evtaLioScrollListener.loadingMore = false
                evtaLioScrollListener.hasMore = false
            }
            2 -> evtaLioScrollListener.hasMore = true
            3 -> {
                val listView = evtaLioScrollListener.listView
                listView?.mEvtaLioViewAdapter?.hideBottomLoadingView()
                evtaLioScrollListener.loadingMore = false
                evtaLioScrollListener.hasMore = true
            }
        }
    }

    /**
     * The previous viewTagMap is kept as fallbackViewTagMap before the new registry replaces it.
     */
    override fun setNodeWrappers(dataList: ReadableArray, rootNode: ViewNode,
                                 registry: NodeWrapperRegistry) {
        mEvtaLioViewAdapter.fallbackViewTagMap = mEvtaLioViewAdapter.viewTagMap
        mEvtaLioViewAdapter.rootNodeWrapper = rootNode
        mEvtaLioViewAdapter.viewTagMap = registry
        // Deferral happens when items exist, the scroll state is not idle and isComputingLayout is
        // not false. A null list reference passes both checks, so with items present and no list
        // view the data is also posted.
        if (mEvtaLioViewAdapter.itemList.size != 0 && mEvtaLioViewAdapter.listViewRef?.get()?.recycleView?.scrollState != RecyclerView.SCROLL_STATE_IDLE
                        && mEvtaLioViewAdapter.listViewRef?.get()?.recycleView?.isComputingLayout != false) {
            // LoadDataTask runs on the next loop turn of the calling thread's Looper instead of
            // changing the adapter right now.
            Handler().post(LoadDataTask(mEvtaLioViewAdapter, dataList))
        } else {
            mEvtaLioViewAdapter.notifyUpdateData(dataList)
        }

    }


    /**
     * After any span reassignment it runs relayoutAndCleanInvalidViews. Layout and scroll calls
     * that hit IndexOutOfBoundsException are logged, and scrolls then report a distance of 0.
     */
    inner class KdsStaggeredGridLayoutManager : StaggeredGridLayoutManager {
        constructor(spanCount: Int, orientation: Int) : super(spanCount, orientation)

        override fun invalidateSpanAssignments() {
            super.invalidateSpanAssignments()
            relayoutAndCleanInvalidViews()
        }

        override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
            try {
                super.onLayoutChildren(recycler, state)
            } catch (e: IndexOutOfBoundsException) {
                EvtaLioLogger.logAlways("KdsSyncList KdsStaggeredGridLayoutManager onLayoutChildren IndexOutOfBoundsException")
            }

        }

        override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?): Int {
            try {
                return super.scrollHorizontallyBy(dx, recycler, state)
            } catch (e: IndexOutOfBoundsException) {
                EvtaLioLogger.logAlways("KdsSyncList KdsStaggeredGridLayoutManager scrollHorizontallyBy IndexOutOfBoundsException")
                return 0
            }

        }

        override fun scrollVerticallyBy(dx: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?): Int {
            try {
                return super.scrollVerticallyBy(dx, recycler, state)
            } catch (e: IndexOutOfBoundsException) {
                EvtaLioLogger.logAlways("KdsSyncList KdsStaggeredGridLayoutManager scrollVerticallyBy IndexOutOfBoundsException")
                return 0
            }

        }
    }

    /**
     * State values for fragmentState and activityState. DESTROY is set only by the destroy
     * callbacks.
     */
    enum class LifeStyle {
        PAUSE, RESUME, DESTROY
    }

    /**
     * Grid manager that refreshes the scroll offsets after each layout pass and marks the adapter
     * for reload after successful programmatic scrolls.
     */
    inner class KdsGridLayoutManager : GridLayoutManager {
        constructor(context: Context, spanCount: Int, orientation: Int, reverseLayout: Boolean) : super(context, spanCount, orientation, reverseLayout)

        /**
         * Every completed layout pass runs updateScrollOffsets, which is how grid layouts report
         * scroll offsets.
         */
        override fun onLayoutCompleted(state: RecyclerView.State?) {
            super.onLayoutCompleted(state)
            updateScrollOffsets()
        }

        /**
         * The reload mark is skipped when the scroll throws.
         */
        override fun scrollToPosition(position: Int) {
            try {
                super.scrollToPosition(position)
                mEvtaLioViewAdapter.modifyNeedReload(true)
            } catch (e: IndexOutOfBoundsException) {
                EvtaLioLogger.logAlways("KdsSyncList KdsGridLayoutManager scrollToPosition")
            }

        }

        override fun computeHorizontalScrollOffset(state: RecyclerView.State): Int {
            recycleView.adapter


            // An empty layout reports offset 0.
            if (childCount == 0) {
                return 0
            }

            // The offset is measured along the scroll axis, not only horizontally. It adds up the
            // rows above the first child, where rows follow the span size lookup and each row
            // counts as its largest item. Example: spanCount 2, first position 5, items 0 to 3
            // sized 100, 120, 80, 90. That gives rowNum 2 and 120 + 90 = 210, plus 30 px of the
            // first child hidden above the parent, so 240.
            val firstChildPosition = J()
            // If the position has no attached view the offset is 0.
            val firstChildView = this.findViewByPosition(firstChildPosition)
                    ?: return 0

            val rowNum = spanSizeLookup.getSpanGroupIndex(firstChildPosition, getSpanCount())
            var orientationDistance = 0
            var heightTmp = 0
            var currentRow = 0
            // heightTmp keeps the largest size seen in currentRow. When the row index changes, it
            // is added to orientationDistance and reset.
            for (j in 0 until firstChildPosition) {
                val row = spanSizeLookup.getSpanGroupIndex(j, getSpanCount())
                if (row >= rowNum) {
                    break
                }
                if (row != currentRow) {
                    orientationDistance += heightTmp
                    heightTmp = 0
                    currentRow = row
                }
                heightTmp = heightTmp.coerceAtLeast(
                        if (getOrientation() == RecyclerView.VERTICAL) {
                            getItemScreenHeight(j)
                        } else {
                            getItemScreenWidth(j)
                        })
            }
            // Adds the last partial row's size, which the loop never adds itself.
            orientationDistance += heightTmp

            return if (getOrientation() == RecyclerView.VERTICAL) {
                //已经隐藏的部分 + 布局到RecyclerView的顶部的部分 + 已有高度（包含OffsetTop）
                orientationDistance + (firstChildView.parent as ViewGroup).top - firstChildView.top
            } else {
                //已经隐藏的部分 + 布局到RecyclerView的左边的部分 + 已有宽度（包含OffsetLeft）
                orientationDistance + (firstChildView.parent as ViewGroup).left - firstChildView.left
            }
        }

        /**
         * A layout pass that throws IndexOutOfBoundsException is logged and abandoned rather than
         * crashing.
         */
        override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
            try {
                super.onLayoutChildren(recycler, state)
            } catch (e: IndexOutOfBoundsException) {
                EvtaLioLogger.logAlways("KdsSyncList KdsGridLayoutManager onLayoutChildren IndexOutOfBoundsException")
            }

        }

        /**
         * Like scrollToPosition, the adapter is marked for reload only when the call succeeds.
         */
        override fun scrollToPositionWithOffset(position: Int, offset: Int) {
            try {
                super.scrollToPositionWithOffset(position, offset)
                mEvtaLioViewAdapter.modifyNeedReload(true)
            } catch (e: IndexOutOfBoundsException) {
                EvtaLioLogger.logAlways("KdsSyncList KdsGridLayoutManager scrollToPositionWithOffset")
            }

        }

        override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?): Int {
            try {
                return super.scrollHorizontallyBy(dx, recycler, state)
            } catch (e: IndexOutOfBoundsException) {
                EvtaLioLogger.logAlways("KdsSyncList KdsGridLayoutManager scrollHorizontallyBy IndexOutOfBoundsException")
                return 0
            }

        }

        override fun scrollVerticallyBy(dx: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?): Int {
            try {
                return super.scrollVerticallyBy(dx, recycler, state)
            } catch (e: IndexOutOfBoundsException) {
                EvtaLioLogger.logAlways("KdsSyncList KdsGridLayoutManager scrollVerticallyBy IndexOutOfBoundsException")
                return 0
            }

        }
    }


    /**
     * Thrown by setLayoutManager for a layoutStyle it does not handle.
     */
    class UnSupportStyleException : RuntimeException("UnSupport Layout Style Exception, current version only Support(LinearLayout、StaggeredGrid) ！！")


    /**
     * Order matters: the adapter is built with reactInstanceManager, which throws if no manager
     * can be found, so construction fails before any view is added.
     */
    init {
        mRefreshLayoutFlag = true
        mHeaderViewLayout = FrameLayout(context)
        mTargetViewWrapper = FrameLayout(context)
        mRefreshLayout = KdsRefreshLayout(context)
        mRefreshLayout.setLayoutParams(ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        mKdsScrollListener = EvtaLioScrollListener(reactContext)
        mKdsReactTag = -1
        mEvtaLioViewAdapter = EvtaLioAdapter(context as ReactContext,
                reactInstanceManager, currentBundleId)
        mRecyclerView = ArbitrateRecyclerView(context)
        /**
         * No item animator, no layout animation and a fixed size, so content changes do not
         * animate or resize the list.
         */
        mRecyclerView.setItemAnimator(null)
        mRecyclerView.setLayoutAnimation(null)
        mRecyclerView.setHasFixedSize(true)
        //设置recycleView不支持嵌套滑动
        mRecyclerView.setNestedScrollingEnabled(false)
        mRecyclerView.setLayoutParams(RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT))
        /**
         * listView is set before the listener is added, so its first callbacks can already reach
         * this view.
         */
        mKdsScrollListener.listView = this
        mRecyclerView.addOnScrollListener(mKdsScrollListener)
        mRecyclerView.setAdapter(mEvtaLioViewAdapter)
        mRecyclerView.setClipChildren(false)
        mRecyclerView.setItemViewCacheSize(20)
        /**
         * The same cache extension instance is given to the shared pool, and both hold this view
         * only weakly.
         */
        val viewCacheExtension = KdsViewCacheExtension(WeakReference(this))
        mRecyclerView.setViewCacheExtension(viewCacheExtension)
        mRecyclerView.setRecycledViewPool(SharedRecycledViewPool(WeakReference(this), viewCacheExtension))
        mEvtaLioViewAdapter.listViewRef = WeakReference(this)
        /**
         * The header container starts hidden and takes its height from its content.
         */
        mHeaderViewLayout.setVisibility(View.GONE)
        mHeaderViewLayout.setAnimation(null)
        mHeaderViewLayout.setLayoutAnimation(null)
        mHeaderViewLayout.setLayoutParams(FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT))
        mTargetViewWrapper.setLayoutParams(FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        /**
         * The RecyclerView is added before the header, so FrameLayout draws the header on top of
         * the list.
         */
        mTargetViewWrapper.addView(mRecyclerView)
        mTargetViewWrapper.addView(mHeaderViewLayout)
        mRefreshLayout.addView(mTargetViewWrapper)
        addView(mRefreshLayout)
        /**
         * Pull refresh starts disabled. A user-triggered refresh sends the same onPullRefresh
         * event as startLoading.
         */
        mRefreshLayout.setEnabled(false)
        mRefreshLayout.setOnRefreshListener(object : RefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                EvtaLioLogger.logAlways("KdsRecycleListView sendPullRefreshEvent ")
                sendPullRefreshEvent(context)
            }
        })

        /**
         * Turned back off in onHostDestroy.
         */
        reactContext.catalystInstance.setMultiReactRootViewDispatcherFilter(true)


        //监听activity的生命周期的方法
        reactContext.addLifecycleEventListener(lifecycleEventListener)

        addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            // The lifecycle listener is added again on each attach, and the fragment listener is
            // added to the root view's G list.
            override fun onViewAttachedToWindow(v: View) {
                this@KdsSyncRenderListView.reactContext.addLifecycleEventListener(this@KdsSyncRenderListView.lifecycleEventListener)
                this@KdsSyncRenderListView.reactRootView?.let { rootView ->
                    rootView.G.add(this@KdsSyncRenderListView.fragmentLifecycleListener)
                    // Goes by the name of the root view's H. BEFORE_CREATE and BEFORE_RESUME do
                    // nothing, RESUMED schedules a FragmentResumeRunnable on the UI thread, and
                    // any other name throws.
                    when (rootView.H.name) {
                        "BEFORE_CREATE" -> {
                        }
                        "BEFORE_RESUME" -> {
                        }
                        "RESUMED" -> UiThreadUtil.runOnUiThread(FragmentResumeRunnable(rootView, this@KdsSyncRenderListView.fragmentLifecycleListener))
                        else -> throw RuntimeException("Unhandled fragment lifecycle state.")
                    }
                }
            }

            // On detach both listeners are unregistered, so a detached list gets no lifecycle
            // callbacks.
            override fun onViewDetachedFromWindow(v: View) {
                this@KdsSyncRenderListView.reactRootView?.x(this@KdsSyncRenderListView.fragmentLifecycleListener)
                this@KdsSyncRenderListView.reactContext.removeLifecycleEventListener(this@KdsSyncRenderListView.lifecycleEventListener)
            }
        })

        //将最大 fling 速度降为原来的 40%
        val field = mRecyclerView.javaClass.superclass?.getDeclaredField("mMaxFlingVelocity")
        /**
         * getDeclaredField throws NoSuchFieldException when the field is absent rather than
         * returning null. The null check therefore only covers a missing superclass.
         */
        if (field != null) {
            field.isAccessible = true
            // Example: a maximum fling velocity of 8000 px/s becomes 3200 px/s.
            field.set(mRecyclerView, (mRecyclerView.maxFlingVelocity * 0.4).toInt())
        }

    }

}
