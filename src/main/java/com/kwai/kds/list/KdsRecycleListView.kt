/*
 * Hosts a React Native list as an Android view: a RecyclerView with a header FrameLayout layered
 * over it, both inside a content FrameLayout wrapped by a pull-to-refresh layout. The init block
 * builds this hierarchy and creates the EvtaLioViewAdapter and the VideoFileLimit scroll listener.
 * Most prop setters just forward values to those two objects. setLayoutManager picks a linear,
 * grid or staggered layout, and setData parses JS item maps into adapter cells. Pull-refresh and
 * cell-update requests go back to JS through RCTEventEmitter. A host lifecycle listener recycles
 * this list's React root views when the host is destroyed.
 */
package com.kwai.kds.list

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.view.Choreographer
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.tank.listitem.EvtaLioViewAdapter
import app.tank.listitem.KdsRecyclerView
import app.tank.listitem.KdsRefreshLayout
import app.tank.listitem.ListItemFactory
import app.tank.listitem.EvtaLioItemRootView as ListItemRootView
import app.tank.listitem.ListItemWrapperView
import app.tank.listitem.TankLog
import app.tank.listitem.VideoFileLimit
import com.facebook.react.ReactInstanceManager
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.LifecycleEventListener
import com.facebook.react.bridge.ReactContext
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.events.RCTEventEmitter
import com.kwai.library.widget.refresh.KwaiRefreshView
import com.kwai.library.widget.refresh.RefreshLayout
import com.kwai.library.widget.refresh.path.LoadingStyle
import java.lang.ref.WeakReference
import kdsapp.KdsApplication
import reacthost.ReactInstanceHelper

/**
 * The context must be a ReactContext, because init calls getReactContext, which casts it; any
 * other context makes construction throw ClassCastException. currentBundleId only goes to the
 * adapter.
 */
@SuppressLint("ViewConstructor")
class KdsRecycleListView(context: Context, currentBundleId: String) : FrameLayout(context) {

    val recycleView: RecyclerView = KdsRecyclerView(context)
    /**
     * Added to contentLayout after the RecyclerView, so it draws on top of the list; it starts
     * GONE, and relayoutAndRecycleCells strips its wrapped cells.
     */
    val headerViewLayout: FrameLayout = FrameLayout(context)
    private val contentLayout: FrameLayout = FrameLayout(context)
    val refreshLayout = KdsRefreshLayout(context)
    /**
     * Never above 5 once set through setLoadingTime.
     */
    @JvmField
    var loadingTime = 0
    /**
     * Assigned first in init, because later init steps and every setter dereference it.
     */
    var adapter: EvtaLioViewAdapter
    @JvmField
    var scrollListener: VideoFileLimit? = null
    /**
     * Mirrors the id given to setId and is the target view id for onPullRefresh events.
     */
    var lastId = -1
    /**
     * Selects which ListItemRootViews this list recycles on host destroy, and is sent in every
     * onUpdateCell payload.
     */
    var mEvtaLioViewId: Int = 0
    /**
     * Created in init; attach and detach add and remove it on the React context.
     */
    private var hostLifecycleListener: LifecycleEventListener? = null

    /**
     * Tries three sources in order: the KdsApplication's react host, ReactInstanceHelper with the
     * app context, then ReactInstanceHelper with null; it throws UnsupportedOperationException if
     * all are null. The ThemedReactContext cast runs before any fallback, so it must succeed even
     * when the first source works.
     */
    fun getReactInstanceManager(): ReactInstanceManager {
        val currentActivity: Activity? = getReactContext().currentActivity
        val reactInstanceManager =
            ((currentActivity?.application as? KdsApplication)?.getReactHost())?.obtainReactInstanceManager()
        val reactApplicationContext = (getReactContext() as ThemedReactContext).reactApplicationContext
        return reactInstanceManager
            ?: ReactInstanceHelper.getHost(reactApplicationContext)?.getInstanceManager()
            ?: ReactInstanceHelper.getHost(null)?.getInstanceManager()
            ?: throw UnsupportedOperationException("Sorry, We can't get valid reactInstanceManager ")
    }

    fun getReactContext(): ReactContext {
        return context as ReactContext
    }

    /**
     * Turns pull-to-refresh on or off; init leaves it disabled until this is called with true.
     */
    fun setEnableKSLoadMore(enable: Boolean) {
        refreshLayout.isEnabled = enable
    }

    fun setEnableVisibleChange(enable: Boolean) {
        scrollListener?.apply {
            visibleChangeEnabled = enable
        }
    }

    /**
     * setLayoutManager also calls this, so a heightStyle in its map, or the default 1, replaces
     * any value set earlier.
     */
    fun setHeightStyle(heightStyle: Int) {
        adapter.cellHeightMode = heightStyle
    }

    fun setImageLoadPauseOnScrolling(enable: Boolean) {
        scrollListener?.apply {
          pauseImageLoadOnScroll = enable
        }

    }

    fun setEvtaLioViewId(evtaLioViewId: Int) {
        this.mEvtaLioViewId = evtaLioViewId
    }
    fun setItemViewCacheSize(size : Int) {
        adapter.recyclePoolSize = size
    }

    /**
     * Caps only the upper end: 8 becomes 5, 3 stays 3, and negative values pass through unchanged.
     */
    fun setLoadingTime(t: Int) {
        loadingTime = if (t > 5) 5 else t
    }

    fun setReachedEndSize(l: Int) {
        scrollListener?.apply {
            reachedEndSize = l
        }
    }

    /**
     * Uses the given context rather than the view's own, casting it to ReactContext, and sends no
     * payload to the view registered as lastId.
     */
    fun sendPullRefreshEvent(context: Context?) {
        val reactContext = context as ReactContext
        val rctEventEmitter = reactContext.getJSModule(RCTEventEmitter::class.java)
        rctEventEmitter.receiveEvent(lastId, "onPullRefresh", null)
    }

    /**
     * Keeps lastId and the scroll listener's listViewId in step with the view id.
     */
    override fun setId(id: Int) {
        super.setId(id)
        lastId = id
        scrollListener?.apply {
            listViewId = id
        }
    }

    fun setEnableBottomLoadingView(enableBottomLoadingView: Boolean) {
        scrollListener?.apply {
            bottomLoadingEnabled = enableBottomLoadingView
        }
        adapter.showBottomLoadingView = enableBottomLoadingView
        // Registers a new item type for the bottom loading view. For example, typeCounter 3
        // becomes 4, and 4 is mapped to the key in both directions. A non-append setData later
        // clears both maps and resets the counter.
        if (enableBottomLoadingView) {
            adapter.apply {
                typeIdsByKey["KdsBottomLoadingView"] = ++typeCounter
                keysByTypeId[typeCounter] = "KdsBottomLoadingView"
            }
        }
    }

    /**
     * Missing keys fall back to layoutStyle 1, vertical orientation, heightStyle 1 and spanCount
     * 1. Style 1 is linear, 3 is grid and 2 is staggered; any other value throws.
     */
    fun setLayoutManager(readableMap: ReadableMap) {
        val layoutStyle =
            if (readableMap.hasKey("layoutStyle")) readableMap.getInt("layoutStyle") else 1
        val orientation =
            if (readableMap.hasKey("orientation")) readableMap.getInt("orientation") else RecyclerView.VERTICAL
        val heightStyle =
            if (readableMap.hasKey("heightStyle")) readableMap.getInt("heightStyle") else 1
        val spanCount = if (readableMap.hasKey("spanCount")) readableMap.getInt("spanCount") else 1
        when (layoutStyle) {
            1 -> {
                recycleView.layoutManager =
                    LinearLayoutManager(context, orientation, false).apply {
                        setInitialPrefetchItemCount(4)
                        isItemPrefetchEnabled = true
                    }
            }
            3 -> {
                recycleView.layoutManager = GridLayoutManager(context, spanCount, orientation, false)
                    .apply {
                        setInitialPrefetchItemCount(4)
                        isItemPrefetchEnabled = true
                        // Positions outside cells get defaultSpanSize, and a cell spanCount of 0
                        // counts as 1. With spanCount 3, an extra trailing item past cells spans
                        // 3, while a cell with spanCount 0 spans 1.
                        setSpanSizeLookup(object : GridLayoutManager.SpanSizeLookup() {
                            override fun getSpanSize(position: Int): Int {
                                return adapter.run {
                                    if (position < 0 || cells.size <= position) defaultSpanSize
                                    else ((cells[position].spanCount).takeIf { it != 0 } ?: 1)
                                }
                            }
                        })
                    }
            }
            2 -> {
                // GAP_HANDLING_NONE stops the manager from moving items to fill gaps. Layout
                // animations are cleared for this style only.
                recycleView.layoutManager =
                    KdsStaggeredGridLayoutManager(spanCount, orientation).apply {
                        gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE
                        isItemPrefetchEnabled = true
                    }
                recycleView.layoutAnimation = null
                recycleView.animation = null
            }
            else -> {
                throw EvtaLioViewManager.UnSupportStyleException()
            }
        }
        // Set after the manager is built; the span lookup reads it lazily on each call, so the
        // order works.
        adapter.defaultSpanSize = spanCount
        setHeightStyle(heightStyle)
    }


    /**
     * Without append, all adapter bookkeeping (cells, sizes, type maps, cached indices, counter)
     * is reset before the new cells are added. Item types are then re-registered and visibility
     * recomputed.
     */
    fun setData(append: Boolean, data: ReadableArray) {
        val parseList = data.toArrayList().map {
            // Each array element must be a map; any other element type fails the cast.
            ListItemFactory.instance.parse(it as Map<String, Any>)
        }
        if (!append) {
            adapter.apply {
                cells.clear()
                suggestedSizes.clear()
                typeIdsByKey.clear()
                keysByTypeId.clear()
                lastTag = ""
                cachedPosition = -1
                lastIndex = -1
                typeCounter = 0
            }
        }
        adapter.cells.addAll(parseList)
        adapter.registerItemTypes()
        adapter.updateVisibility()
        val cur = adapter.cells.size
        val addSize = parseList.size
        TankLog.debug("Tank setData :: " + append + " " + parseList)
        // With 10 existing cells and 5 appended, cur is 15 and the insert range starts at 15 - 5 =
        // 10 with count 5.
        if (append) {
            adapter.notifyItemRangeInserted(cur - addSize, addSize)
        } else {
            adapter.notifyDataSetChanged()
        }
    }


    /**
     * Clears the refresh indicator when run; it is public so callers can post it.
     */
    val refreshRunnable = object : Runnable {
        override fun run() {
            refreshLayout.isRefreshing = false
        }
    }

    /**
     * Scroll checks are answered by the inner RecyclerView, so parents querying this view see the
     * list's real scroll state.
     */
    override fun canScrollVertically(direction: Int) = recycleView.canScrollVertically(direction)
    override fun canScrollHorizontally(direction: Int) =
        recycleView.canScrollHorizontally(direction)

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        hostLifecycleListener?.let { getReactContext().addLifecycleEventListener(it) }
    }

    override fun onDetachedFromWindow() {
        hostLifecycleListener?.let { getReactContext().removeLifecycleEventListener(it) }
        super.onDetachedFromWindow()
    }


    inner class KdsStaggeredGridLayoutManager(spanCount: Int, orientation: Int) :
        StaggeredGridLayoutManager(spanCount, orientation) {

        /**
         * After the staggered manager drops its span assignments, the list is forced through a
         * relayout and its header cells are recycled.
         */
        override fun invalidateSpanAssignments() {
            TankLog.info("Tank invalidateSpanAssignments :: ")
            super.invalidateSpanAssignments()
            relayoutAndRecycleCells()
        }
    }

    init {
        // getReactInstanceManager can throw, which aborts construction before any views exist.
        adapter = EvtaLioViewAdapter(getReactContext(), getReactInstanceManager(), currentBundleId)
        val t0 = System.currentTimeMillis()
        // The listener gets a back-reference to this view.
        scrollListener = VideoFileLimit(getReactContext()).apply {
            evtaLioView=this@KdsRecycleListView
        }
        refreshLayout.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        recycleView.apply {
            itemAnimator = null
            layoutAnimation = null
            setHasFixedSize(true)
            layoutParams =
                RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            // scrollListener was assigned just above, so the assertion holds here.
            addOnScrollListener(scrollListener!!)
            setAdapter(this@KdsRecycleListView.adapter)
            clipChildren = false
            // Inside apply this is RecyclerView's own method; this class's setItemViewCacheSize
            // instead sets adapter.recyclePoolSize.
            setItemViewCacheSize(5)
        }
        // A weak reference, so the adapter does not keep this view reachable.
        adapter.listViewRef = WeakReference<KdsRecycleListView>(this)

         headerViewLayout.apply {
             visibility = View.GONE
             animation = null
             layoutAnimation = null
             layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
         }

        contentLayout.layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        contentLayout.addView(recycleView)
        contentLayout.addView(headerViewLayout)
        refreshLayout.apply {
            addView(contentLayout)
        }
        this.addView(refreshLayout)

        // Pull-to-refresh stays off until setEnableKSLoadMore(true).
        refreshLayout.isEnabled = false
        (refreshLayout.refreshView as? KwaiRefreshView)?.setLoadingStyle(LoadingStyle.GRAY)
        refreshLayout.setOnRefreshListener(object : RefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                sendPullRefreshEvent(context)
                TankLog.info("Tank KdsRecycleListView :: pullRefresh " )
            }
        })


        // Recycle this list's cells when the host is destroyed
        getReactContext().apply {
            // Turned on for this list's lifetime and turned off again in onHostDestroy.
            catalystInstance.setMultiReactRootViewDispatcherFilter(true)
            addLifecycleEventListener(object : LifecycleEventListener {
                override fun onHostResume() {}
                override fun onHostPause() {}

                override fun onHostDestroy() {
                    TankLog.logWithThrowable(
                        "Tank ::: onBridgeDestroyed "
                    )
                    // Walks every root view attached to the instance manager; only
                    // ListItemRootView instances are considered.
                    getReactInstanceManager().attachedRootViews().forEach {
                        if(it is ListItemRootView) {
                            TankLog.logWithThrowable(
                                "Tank ::: onBridgeDestroyed " + it.evtaLioViewId + " " + it.position
                            )
                            // Only root views belonging to this list's mEvtaLioViewId are
                            // recycled; cells from other lists are left alone.
                            if (it.evtaLioViewId == mEvtaLioViewId) {
                                it.recycleFromReactUIManager()
                            }
                        }
                    }
                    catalystInstance.setMultiReactRootViewDispatcherFilter(false)
                    // Removes any pending adapter frame callback so it cannot run after the host
                    // is gone.
                    adapter.frameCallback?.apply {
                        Choreographer.getInstance().removeFrameCallback(this)
                    }
                }
            }.also { hostLifecycleListener = it })
        }
        // Lower the maximum fling velocity to 40% through RecyclerView's private field
        try {
            // The field is declared on the parent class, so it is looked up on the superclass of
            // KdsRecyclerView. A reflection failure is not caught; finally only logs. For example,
            // a maximum of 8000 becomes 3200.
            val superClass = recycleView.javaClass.superclass
            superClass?.getDeclaredField("mMaxFlingVelocity")?.apply {
                isAccessible = true
                set(recycleView, (recycleView.maxFlingVelocity * 0.4).toInt())
            }
        } finally {
            TankLog.debug("Tank change recycle mMaxFlingVelocity ")
        }
        TankLog.info("Tank KdsRecycleListView :: create cast " + (System.currentTimeMillis() - t0))
    }

    /**
     * Alternating the offset makes the bottom oscillate: a bottom of 1000 becomes 1001, then 1000
     * on the next call. The RecyclerView is laid out with height bottom - top.
     */
    fun relayoutAndRecycleCells() {
        TankLog.debug("Tank refreshLayout :: layout b (" + this.left + " " + recycleView.top + " " + this.right + " " + recycleView.bottom + ") ")
        // Shift the bottom by one pixel, alternating direction, to force a relayout
        val b = if (flipBottom) this.bottom + 1 else this.bottom - 1
        this.bottom = b
        recycleView.layout(left, recycleView.top, right, bottom - top)
        TankLog.debug("Tank refreshLayout :: layout a (" + recycleView.left + " " + recycleView.top + " " + recycleView.right + " " + recycleView.bottom + ") ")
        // Iterates from the last child down so removals do not shift unvisited indices; child 0 is
        // never removed.
        for (i in headerViewLayout.childCount - 1 downTo 1) {
            try {
                val child = headerViewLayout.getChildAt(i)
                if (child is ListItemWrapperView) {
                    // The wrapper's first child is expected to be a root view; if the cast fails,
                    // the exception is swallowed and that child is left in place.
                    val ui = child.getChildAt(0) as ListItemRootView
                    ui.recycleFromReactUIManager()
                    headerViewLayout.removeView(child)
                }
            } catch (e: Exception) {
            }
        }
        flipBottom = !flipBottom
    }

    /**
     * Starts true, so the first relayout grows the bottom by one pixel.
     */
    var flipBottom = true
    /**
     * Sends the event to the current view id, which setId keeps equal to lastId, with
     * mEvtaLioViewId added to the payload.
     */
    fun sendUpdateCellEvent(cellId: Int, position: Int, updateId: Int) {
        TankLog.info("Tank onUpdateCell :: " + cellId + " " + position + " " + updateId)
        val reactContext = context as ReactContext
        val rctEventEmitter = reactContext.getJSModule(RCTEventEmitter::class.java)
        val event = Arguments.createMap()
        event.putInt("cellId", cellId)
        event.putInt("position", position)
        event.putInt("updateId", updateId)
        event.putInt("evtaLioViewId", mEvtaLioViewId)
        rctEventEmitter.receiveEvent(id, "onUpdateCell", event)
    }
}
