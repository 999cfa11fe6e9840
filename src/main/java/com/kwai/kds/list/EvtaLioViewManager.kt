/*
 * Exposes a native recycler-based list to React Native JavaScript as the component named by
 * getName. createViewInstance builds each KdsRecycleListView, and the @ReactProp setters pass
 * props straight to that view or its adapter. Imperative commands arrive as an integer id or a
 * string name. Each receiveCommand overload checks the root type and the presence of args, then
 * dispatches to a handler. Most handlers check the argument count with checkParams, edit the
 * adapter's cells list in place, and only then call the matching RecyclerView notify method and
 * setNeedReload(true). getCommandsMap must stay in step with the integer when-branches, and
 * getExportedCustomDirectEventTypeConstants registers the events the view sends back to
 * JavaScript.
 */
package com.kwai.kds.list

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.facebook.infer.annotation.Assertions
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.common.MapBuilder
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.annotations.ReactProp
import com.facebook.react.views.scroll.ScrollEventType
import com.kwai.kds.componenthelp.KrnBaseSimpleViewManager
import app.tank.listitem.EvtaLioItem
import app.tank.listitem.EvtaLioViewAdapter
import app.tank.listitem.GlobalFlags
import app.tank.listitem.ListItemFactory
import app.tank.listitem.TankLog

/**
 * One manager instance serves every list view it creates, so its fields (mEvtaLioView,
 * enableSolneTecOnUpdate) are shared across those views rather than held per view.
 */
class EvtaLioViewManager : KrnBaseSimpleViewManager<View>() {

    companion object {
        /**
         * String command names that JavaScript sends; each is paired with an integer id in
         * getCommandsMap and matched by name in the string receiveCommand overload.
         */
        private const val COMMAND_NOTIFY_UPDATE_DATA = "didUpdateCell"
        private const val COMMAND_NOTIFY_ADDMORE_DATA = "addMoreData"
        private const val COMMAND_NOTIFY_SCROLL_TO_CELL = "scrollTo"
        private const val COMMAND_NOTIFY_SCROLL_BY_DISTANCE = "scrollBy"
        private const val COMMAND_NOTIFY_SCROLL_TO_TOP = "scrollToTop"
        private const val COMMAND_NOTIFY_SCROLL_TO_END = "scrollToEnd"

        // 列表数据刷新
        private const val COMMAND_NOTIFY_RESET_ALL = "notifyResetAll"
        private const val COMMAND_NOTIFY_MOVE_CELL = "notifyItemMoved"
        private const val COMMAND_NOTIFY_UPDATE_CELL = "notifyItemUpdate"
        private const val COMMAND_NOTIFY_RANGE_INSERT = "notifyItemRangeInserted"
        private const val COMMAND_NOTIFY_RANGE_DELETE = "notifyItemRangeDelete"
        private const val COMMAND_NOTIFY_RANGE_UPDATE = "notifyItemRangeUpdate"

        // 下拉刷新
        private const val COMMAND_STOP_PULL_REFRESH = "stopPullRefresh"
        private const val COMMAND_START_PULL_REFRESH = "startPullRefresh"

        private const val COMMAND_RELOAD_DATA = "reloadData"

        private const val COMMAND_NOTIFY_BOTTOM_LOADING_STATE = "notifyBottomLoadingState"
    }

    class UnSupportStyleException  :
        RuntimeException("UnSupport Layout Style Exception, current version only Support(LinearLayout、StaggeredGrid) ！！")

    /**
     * Logs once per manager construction, not once per view.
     */
    init {
        TankLog.logVerbose("Tank EvtaLioViewManager :: create")
    }

    /**
     * Each createViewInstance call overwrites this, so with several lists mounted it refers only
     * to the most recently created one.
     */
    @JvmField
    var mEvtaLioView: KdsRecycleListView? = null

    /**
     * Assertions.assertCondition throws when the condition is false, so both receiveCommand
     * overloads call this before casting root to KdsRecycleListView.
     */
    fun checkRootViewInvalid(root: View) {
        Assertions.assertCondition(
            root is KdsRecycleListView,
            "expect KdsRecycleListView but got ${root.javaClass.simpleName}"
        )
    }


    override fun createViewInstance(reactContext: ThemedReactContext): KdsRecycleListView {
        // A missing bundle id becomes an empty string, so the view constructor always receives a
        // non-null value.
        val bundleId = getCurrentBundleId(reactContext) ?: ""
        val kdsRecycleListView = KdsRecycleListView(reactContext, bundleId)
        mEvtaLioView = kdsRecycleListView
        return kdsRecycleListView
    }

    /**
     * 数据刷新
     */
    fun notifyListReload(recycleListView: KdsRecycleListView) {
        // Marks every cell changed, from 0 through cells.size; for example, 12 cells give
        // notifyItemRangeChanged(0, 12). With no cells it only logs and leaves the reload flag
        // untouched.
        val adapter: EvtaLioViewAdapter = recycleListView.adapter
        if (adapter.cells.size > 0) {
            adapter.notifyItemRangeChanged(0, adapter.cells.size)
            adapter.setNeedReload(true)
        } else {
            TankLog.logWithThrowable("Tank notifyReloadData fail data size is 0")
        }
    }

    /**
     * JS 下拉刷新
     */
    fun startPullRefresh(listView: KdsRecycleListView) {
        TankLog.logInfo("startPullRefresh ::: ")
        // Guards against starting a refresh while the spinner is already showing, so JavaScript
        // does not get a second onPullRefresh event for the same pull.
        if (listView.refreshLayout.isRefreshing) {
            TankLog.logWithThrowable("Tank ::: startPullRefresh error It's Refreshing")
            return
        }
        // The spinner is set before the event is sent, so the isRefreshing guard above rejects a
        // re-entrant call made while the event is handled.
        listView.refreshLayout.isRefreshing = true
        val reactContext = listView.context
        listView.sendPullRefreshEvent(reactContext)
        TankLog.logVerbose("Tank ::: startPullRefresh")
    }

    fun stopPullRefresh(listView: KdsRecycleListView) {
        TankLog.logInfo("stopPullRefresh ::: ")
        TankLog.logInfo("onPullRefreshComplete")
        // The refresh is not stopped here; refreshRunnable is posted loadingTime seconds later,
        // for example loadingTime 2 gives a 2000 ms delay. Then, if the scroll listener, its list
        // view, the RecyclerView and its layout manager all exist, the current visible range is
        // reported; otherwise only the delayed stop happens.
        listView.handler.postDelayed(listView.refreshRunnable, listView.loadingTime * 1000L)
        val scrollListener = listView.scrollListener
        if (scrollListener != null) {
            val evtaLioView = scrollListener.listView
            if (evtaLioView != null) {
                val recycleView = evtaLioView.recycleView
                if (recycleView != null) {
                    val manager = recycleView.layoutManager
                    if (manager != null) {
                        val firstVisibleItem = scrollListener.firstVisiblePosition(manager)
                        val lastVisibleItem = scrollListener.lastVisiblePosition(manager)
                        val event = Arguments.createMap()
                        event.putInt("first", firstVisibleItem)
                        event.putInt("last", lastVisibleItem)
                        // Sends onVisibleChange with the first and last visible positions to the
                        // view tag held by the scroll listener, the same name registered in
                        // getExportedCustomDirectEventTypeConstants.
                        scrollListener.eventDispatcher().receiveEvent(
                            scrollListener.viewTag,
                            "onVisibleChange",
                            event
                        )
                    }
                }
            }
        }
    }

    /**
     * scroll by distance x,y
     */
    fun scrollBy(listView: KdsRecycleListView, args: ReadableArray) {
        // args[0] and args[1] are the x and y distances. relayoutAndRecycleCells runs right after
        // the scroll so cells are laid out for the new offset.
        listView.scrollBy(args.getInt(0), args.getInt(1))
        listView.relayoutAndRecycleCells()
    }

    @ReactProp(name = "data")
    fun setData(listView: KdsRecycleListView, data: ReadableArray) {
        TankLog.logVerbose("Tank setData :: ")
        // false selects the non-async notification path, unlike onLoadMoreData, which passes true.
        listView.setData(false, data)
    }

    @ReactProp(name = "imageLoadPauseOnScrolling")
    fun setImageLoadPauseOnScrolling(listView: KdsRecycleListView, enabled: Boolean) {
        listView.setImageLoadPauseOnScrolling(enabled)
    }

    @ReactProp(name = "layoutManager")
    fun setLayoutManager(listView: KdsRecycleListView, params: ReadableMap) {
        TankLog.logVerbose("Tank setLayoutManager :: ")
        listView.setLayoutManager(params)
    }

    /**
     * Ids 4 and 5 map to scrollToTop and scrollToEnd in getCommandsMap and skip the non-null
     * assertion; every other id, including unknown ones, must carry args.
     */
    fun checkArgsInvalid(commandId: Int, args: ReadableArray?) {
        when (commandId) {
            4, 5 -> return // 这2个回调的参数可能为空
            else -> Assertions.assertNotNull(args, "receiveCommand commandId($commandId) args invalid")
        }
    }

    @JvmField
    var enableSolneTecOnUpdate: Boolean = true

    /**
     * Stores the value on the manager field, so the last list to set this prop decides it for all
     * lists served by this manager.
     */
    @ReactProp(name = "enableSolneTecOnUpdate")
    fun enableSolneTecOnUpdate(listView: KdsRecycleListView, enabled: Boolean) {
        TankLog.logVerbose("Tank enableSolneTecOnUpdate :: $enabled")
        enableSolneTecOnUpdate = enabled
    }

    /**
     * args [ { // data
     * }]
     */
    fun notifyResetAll(listView: KdsRecycleListView, args: ReadableArray) {
        // args[0] is the whole replacement data array, applied through setData with async
        // notification turned off.
        checkParams(args, 1, "notifyResetAll")
        val shouldAsyncNotifyDataChange = false
        val data = args.getArray(0)!!
        listView.setData(shouldAsyncNotifyDataChange, data)
    }

    /**
     * args [ { // data
     * }]
     */
    fun onLoadMoreData(listView: KdsRecycleListView, args: ReadableArray) {
        // Needs at least three entries in args but reads only the first, the data array, which
        // setData receives with async notification turned on.
        checkParams(args, 3, "addMoreData")
        val shouldAsyncNotifyDataChange = true
        val data = args.getArray(0)!!
        listView.setData(shouldAsyncNotifyDataChange, data)
    }

    @ReactProp(name = "debug")
    fun setDebug(listView: KdsRecycleListView, debug: Boolean) {
        TankLog.logVerbose("Tank setItemHeight :: $debug")
        // Writes a global flag, so the debug prop of one list turns debugging on or off for every
        // list.
        GlobalFlags.enabled = debug
    }


    @ReactProp(name = "enableBottomLoadingView")
    fun setEnableBottomLoadingView(
        listView: KdsRecycleListView,
        enableBottomLoadingView: Boolean
    ) {
        TankLog.logVerbose("Tank setEnableBottomLoadingView :: $enableBottomLoadingView")
        listView.setEnableBottomLoadingView(enableBottomLoadingView)
    }

    @ReactProp(name = "enableKSLoadMore")
    fun setEnableKSLoadMore(listView: KdsRecycleListView, enableKSLoadMore: Boolean) {
        TankLog.logVerbose("Tank enableKSLoading :: $enableKSLoadMore")
        listView.setEnableKSLoadMore(enableKSLoadMore)
    }

    @ReactProp(name = "enableVisibleChange")
    fun setEnableVisibleChange(listView: KdsRecycleListView, enableVisibleChange: Boolean) {
        TankLog.logVerbose("Tank setEnableVisibleChange :: $enableVisibleChange")
        listView.setEnableVisibleChange(enableVisibleChange)
    }

    @ReactProp(name = "itemCacheSize")
    fun setItemCacheSize(listView: KdsRecycleListView, itemCount: Int) {
        TankLog.logVerbose("Tank itemCacheSize :: $itemCount")
        listView.setItemViewCacheSize(itemCount)
    }

    @ReactProp(name = "evtaLioViewId")
    fun setEvtaLioViewId(listView: KdsRecycleListView, evtaLioViewId: Int) {
        TankLog.logVerbose("Tank setEvtaLioViewId :: $evtaLioViewId")
        listView.setEvtaLioViewId(evtaLioViewId)
    }

    @ReactProp(name = "loadingTime")
    fun setLoadingTime(listView: KdsRecycleListView, loadingTime: Int) {
        TankLog.logVerbose("Tank setLoadingTime :: $loadingTime")
        // The value is in seconds: stopPullRefresh multiplies it by 1000 to get the delay before
        // refreshRunnable runs.
        listView.setLoadingTime(loadingTime)
    }

    @ReactProp(name = "reachedEndSize")
    fun setReachedEndSize(listView: KdsRecycleListView, reachedEndSize: Int) {
        // 触发触底事件的
        TankLog.logVerbose("Tank setReachedEndSize :: $reachedEndSize")
        listView.setReachedEndSize(reachedEndSize)
    }

    /**
     * Only the scrollToTop name and the literal onScrollEnd skip the non-null assertion; all other
     * names, including unknown ones, must carry args.
     */
    fun checkArgsInvalid(commandId: String?, args: ReadableArray?) {
        when (commandId) {
            COMMAND_NOTIFY_SCROLL_TO_TOP, "onScrollEnd" -> return // 这2个回调的参数可能为空
            else -> Assertions.assertNotNull(args, "receiveCommand commandId($commandId) args invalid")
        }
    }

    @ReactProp(name = "itemHeight")
    fun setItemHeight(listView: KdsRecycleListView, itemHeight: Int) {
        TankLog.logVerbose("Tank setItemHeight :: $itemHeight")
        // Zero or negative heights are ignored, so the adapter keeps its current defaultHeight.
        if (itemHeight <= 0) {
            return
        }
        val adapter: EvtaLioViewAdapter? = listView.recycleView.adapter as EvtaLioViewAdapter
        adapter?.defaultHeight = itemHeight
    }

    fun scrollToEnd(listView: KdsRecycleListView, args: ReadableArray) {
        // args[0] picks an animated smooth scroll (true) or an instant jump (false); only the
        // instant jump is followed by relayoutAndRecycleCells.
        val begin = args.getBoolean(0)
        TankLog.logInfo("Tank onScrollEnd :: $begin")
        val adapter: RecyclerView.Adapter<*> = listView.recycleView.adapter ?: return
        // The target is the last adapter position; for example, 30 items scroll to position 29.
        // With zero items nothing happens and nothing is thrown.
        val count: Int = adapter.itemCount
        if (count > 0) { // count > 0
            if (begin) {
                listView.recycleView.smoothScrollToPosition(count - 1)
            } else {
                listView.recycleView.scrollToPosition(count - 1)
                listView.relayoutAndRecycleCells()
            }
        }
    }

    fun scrollToTop(listView: KdsRecycleListView, args: ReadableArray) {
        val begin = args.getBoolean(0)
        TankLog.logInfo("Tank onScrollTop :: $begin")
        val adapter: RecyclerView.Adapter<*>? = listView.recycleView.adapter
        // The -1 fallback for a missing adapter makes the count > 0 check fail, so the call does
        // nothing instead of throwing.
        val count = adapter?.itemCount ?: -1
        if (count > 0) {
            if (begin) {
                listView.recycleView.smoothScrollToPosition(0)
            } else {
                listView.recycleView.scrollToPosition(0)
                listView.relayoutAndRecycleCells()
            }
        }
    }

    /**
     * 底部loading状态
     *
     * @param args [state, text]
     */
    fun notifyBottomLoadingState(
        listView: KdsRecycleListView,
        args: ReadableArray
    ) {
        // args is [state, text]. Only state is acted on, and text goes to the log.
        checkParams(args, 2, "notifyBottomLoadingState")
        val state = args.getInt(0)
        val text = args.getString(1) ?: ""
        val listener = listView.scrollListener
        if (listener != null) {
            TankLog.logVerbose("notifyBottomLoadingState ::: $state  $text")
            // State 1 means more data can load (bottomEnd false), and states 2 and 3 both mark the
            // end as reached. Any other value leaves bottomEnd as it was.
            when (state) {
                1 -> listener.bottomEnd = false
                2 -> listener.bottomEnd = true
                3 -> listener.bottomEnd = true
                else -> {}
            }
            // loadingMore is cleared for every state, including the values the when-block ignores.
            listener.loadingMore = false
            val manager: KdsRecycleListView? = listener.listView
            if (manager != null) {
                val adapter: EvtaLioViewAdapter = manager.adapter
                if (adapter.isLoading) {
                    adapter.loading = false
                    // The loading footer is located by identity in cells and removed from the list
                    // before notifyItemRemoved, so the adapter's count already matches the removal
                    // when RecyclerView asks for it.
                    val index = adapter.cells.indexOf(adapter.itemLoadingView)
                    TankLog.logInfo("Tank [BL] hide Loading Bottom View $index")
                    adapter.cells.removeAt(index)
                    adapter.notifyItemRemoved(index)
                    adapter.setNeedReload(true)
                }
            }
        }
    }

    /**
     * 置换cell的位置
     */
    fun notifyItemMoved(
        listView: KdsRecycleListView,
        args: ReadableArray
    ) {
        checkParams(args, 2, "notifyItemMoved")
        // size stays 0 when there is no adapter, which makes any position fail the bounds check
        // below and throw.
        var size = 0
        val fromPosition = args.getInt(0)
        val toPosition = args.getInt(1)
        val adapter: RecyclerView.Adapter<*>? = listView.recycleView.adapter
        if (adapter != null) {
            size = adapter.itemCount
        }
        // Both positions must lie in [0, size). With 5 items, moving 4 to 0 is allowed, but 5 to 0
        // throws IllegalArgumentException.
        if (fromPosition >= 0 && size > fromPosition && toPosition >= 0 && size > toPosition) {
            val adapter: EvtaLioViewAdapter = listView.adapter
            val fromCell: EvtaLioItem = adapter.cells[fromPosition]
            // Removing first and then inserting at toPosition gives RecyclerView's move order.
            // Moving 1 to 3 in [a,b,c,d,e] removes b to get [a,c,d,e], then inserts it to get
            // [a,c,d,b,e].
            adapter.cells.removeAt(fromPosition)
            adapter.cells.add(toPosition, fromCell)
            adapter.notifyItemMoved(fromPosition, toPosition)
            adapter.setNeedReload(true)
        } else {
            throw java.lang.IllegalArgumentException(
                "Tank notifyItemMoved error invalid " +
                        "fromPosition (" + fromPosition + ")" +
                        " toPosition(" + toPosition + ")"
            )
        }
    }

    fun notifyItemRangeUpdate(
        listView: KdsRecycleListView,
        args: ReadableArray
    ) {
        checkParams(args, 2, "notifyItemRangeUpdate")
        // Cells from position onward are overwritten in order, and any that run past the end are
        // appended. With 10 cells, position 8 and 4 items, cells 8 and 9 are replaced and 2 are
        // appended, giving 12. position is not bounds-checked.
        val position = args.getInt(0)
        val data = args.getArray(1)
        val adapter: EvtaLioViewAdapter = listView.adapter
        if (data == null) {
            TankLog.logWithThrowable("Tank notifyRangeUpdate Error data is null")
            return
        } else {
            val count = data.toArrayList().size
            val list = data.toArrayList()
            for (i in 0 until count) {
                val cellPosition = position + i
                val itemData = list[i]
                // Each element must be a map, since the cast throws ClassCastException for any
                // other type.
                val cell = ListItemFactory.instance.parse(itemData as Map<*, *>)
                if (cellPosition < adapter.cells.size) {
                    adapter.cells[cellPosition] = cell
                } else {
                    adapter.cells.add(cell)
                }
            }
            // Item types are registered after parsing so that view types of the new cells are
            // known before RecyclerView rebinds the changed range.
            adapter.registerItemTypes()
            adapter.notifyItemRangeChanged(position, count)
            adapter.setNeedReload(true)
        }
    }

    /**
     * 更新指定 position 的内容
     *
     * @param args [position, data]
     */
    fun notifyItemUpdate(
        listView: KdsRecycleListView,
        args: ReadableArray
    ) {
        checkParams(args, 2, "notifyItemUpdate")
        val adapter: RecyclerView.Adapter<*>? = listView.recycleView.adapter
        val count = adapter?.itemCount ?: 0
        val position = args.getInt(0)
        // position must lie in [0, itemCount). A missing adapter gives count 0, so every position
        // throws.
        if (position < 0 || count <= position) {
            throw java.lang.IllegalArgumentException(
                "Tank notifyItemUpdate invalid position($position) count($count)"
            )
        }
        // A null map at args[1] ends in KotlinNullPointerException rather than a silent no-op.
        val data: HashMap<String, Any>? = args.getMap(1)?.toHashMap()
        if (data != null) {
            val adapter: EvtaLioViewAdapter = listView.adapter
            val cell: EvtaLioItem = ListItemFactory.instance.parse(data)
            adapter.cells[position] = cell
            adapter.notifyItemChanged(position)
            // When the updated position is the adapter's cachedPosition, refreshCell is also
            // called with adapter.lastIndex and that position, in addition to the normal
            // notifyItemChanged.
            if (position == adapter.cachedPosition) {
                adapter.refreshCell(adapter.lastIndex, position)
            }
            adapter.setNeedReload(true)
        } else {
            throw KotlinNullPointerException()
        }
    }

    /**
     * 滑动到指定的 position
     *
     * @param args [position, animate]
     */
    fun scrollTo(listView: KdsRecycleListView, args: ReadableArray) {
        val adapter: RecyclerView.Adapter<*>? = listView.recycleView.adapter
        // With no adapter, count is -1 and any position fails the check, so the exception message
        // reports max count -1.
        val count: Int = adapter?.itemCount ?: -1
        val position = args.getInt(0)
        val begin = args.getBoolean(1)
        TankLog.logInfo("Tank onScrollTo :: $begin")
        // args is [position, animate]; position must lie in [0, count), and as in scrollToEnd,
        // only the instant jump relayouts cells.
        if (position >= 0 && count > position) {
            if (begin) {
                listView.recycleView.smoothScrollToPosition(position)
            } else {
                listView.recycleView.scrollToPosition(position)
                listView.relayoutAndRecycleCells()
            }
        } else {
            throw IllegalArgumentException("Tank scrollTo $position is fail max count is $count")
        }
    }

    /**
     * 据指定位置往后删除 size个数据
     *
     * @param args [position, size]
     */
    fun notifyItemRangeDelete(
        listView: KdsRecycleListView,
        args: ReadableArray
    ) {
        checkParams(args, 2, "notifyItemRangeDelete")
        val position = args.getInt(0)
        val size = args.getInt(1)
        val adapter = listView.adapter
        val dataCount = adapter.cells.size
        // position may equal the cell count, since the check is dataCount >= position; a zero size
        // fails the next assertion.
        Assertions.assertCondition(
            position >= 0 && dataCount >= position,
            "Tank notifyRangeDelete error , position($position) is invalid " +
                    "size(" + adapter.cells.size + ")"
        )
        Assertions.assertCondition(size != 0, "Tank notifyRangeDelete error , count->$size == 0")
        // Deletes from the highest index down to position, so each removeAt does not shift indices
        // not yet visited. position 2 with size 3 removes 4, then 3, then 2, and indices at or
        // beyond cells.size are skipped.
        for (i in (size + position - 1) downTo position) {
            if (i < adapter.cells.size) {
                if (adapter.cells[i].isVisible) {
                    // A visible cell's index is dropped from visibleIndices before the cell itself
                    // is removed.
                    adapter.visibleIndices.remove(i)
                }
                // 删除的是 cachedPosition 上的 cell 时，重置头部布局
                if (adapter.cachedPosition == i) {
                    // If the deleted cell sits at cachedPosition, the header layout is reset
                    // through the weak list-view reference; a cleared reference or missing header
                    // skips it.
                    adapter.listViewRef?.get()?.headerViewLayout?.let { adapter.resetLayout(it) }
                }
                adapter.cells.removeAt(i)
            }
            if (i == position) {
                break
            }
        }
        // RecyclerView is told about the full requested range, not the number of cells actually
        // removed by the loop.
        adapter.notifyItemRangeRemoved(position, size)
        adapter.setNeedReload(true)
    }

    /**
     * 从指定位置插入一段数据
     *
     * @param args [position , insertData , update , animate]
     */
    fun notifyItemRangeInserted(
        listView: KdsRecycleListView,
        args: ReadableArray
    ) {
        // args is [position, insertData, update, animate]; four entries are required, but only the
        // first two are read.
        checkParams(args, 4, "notifyItemRangeInserted")
        var hasDataChange = false
        val position = args.getInt(0)
        val insertData = args.getArray(1)
        val adapter: EvtaLioViewAdapter = listView.adapter
        val dataCount = adapter.cells.size
        val insertCount = insertData?.size() ?: 0
        // position may be anywhere from 0 to the current cell count inclusive, so inserting at the
        // end is allowed.
        if (position < 0 || dataCount < position || insertCount < 0) {
            throw AssertionError(
                "Tank insertItemData error , position($position) is invalid " +
                        "size(" + adapter.cells.size + ") "
            )
        }
        var insertedCount = 0
        val array = insertData?.toArrayList()
        array?.let {
            it.forEach { item ->
                if (item is Map<*, *>) {
                    // Non-map entries are skipped, and insertedCount tracks only real insertions,
                    // so inserted cells stay contiguous. position 3 with [map, 5, map] inserts at
                    // 3 and 4, then notifies (3, 2).
                    adapter.cells.add(position + insertedCount, ListItemFactory.instance.parse(item))
                    insertedCount++
                    hasDataChange = true;
                }
            }
        }
        // When nothing was inserted, for example with a null or empty array, it only logs, and
        // neither notify nor reload is triggered.
        if (!hasDataChange) {
            TankLog.logWithThrowable("Tank insertItemData error hasDataChange($hasDataChange)")
        } else {
            adapter.registerItemTypes()
            // Item types and visibility are refreshed after all insertions and before the notify,
            // so bound cells see the updated state.
            adapter.updateVisibility()
            TankLog.logInfo(
                "Tank notifyRangeInserted success :: data(${adapter.cells.size}) " +
                        "position($position) size ($insertedCount)"
            )
            adapter.notifyItemRangeInserted(position, insertedCount)
            adapter.setNeedReload(true)
        }
    }

    fun checkParams(args: ReadableArray?, count: Int, methodName: String?) {
        // Throws IllegalArgumentException when args is null or has fewer than count entries; extra
        // entries are accepted.
        if (args == null || args.size() < count) {
            throw java.lang.IllegalArgumentException("Tank checkParams $methodName fail ${args?.toArrayList()}")
        } else {
            TankLog.logVerbose("Tank checkParams pass [$methodName] ${args.toArrayList()}")
        }
    }

    override fun receiveCommand(
        root: View,
        commandId: Int,
        args: ReadableArray?
    ) {
        // Id 1 is excluded from logging.
        if (commandId != 1) { // 高频调用的刷新数据接口不打印
            TankLog.logInfo("Tank receiveCommand $commandId $args")
        }
        // Order matters: the root type is checked first, then args presence, and only then is the
        // cast done, so a wrong view fails with an assertion and not a ClassCastException.
        checkRootViewInvalid(root)
        checkArgsInvalid(commandId, args)
        val listView = root as KdsRecycleListView
        // Ids follow getCommandsMap; an id with no branch here is accepted and ignored.
        when (commandId) {
            1 -> onCellDidUpdate(listView, args!!)
            2 -> onLoadMoreData(listView, args!!)
            3 -> scrollTo(listView, args!!)
            4 -> scrollToTop(listView, args!!)
            5 -> scrollToEnd(listView, args!!)
            10 -> notifyItemRangeDelete(listView, args!!)
            9 -> notifyItemRangeInserted(listView, args!!)
            11 -> notifyItemRangeUpdate(listView, args!!)
            8 -> notifyItemUpdate(listView, args!!)
            7 -> notifyItemMoved(listView, args!!)
            6 -> notifyResetAll(listView, args!!)
            // The pull-refresh commands and reload (14) take no arguments, so args is not
            // forwarded.
            13 -> startPullRefresh(listView)
            12 -> stopPullRefresh(listView)
            15 -> notifyBottomLoadingState(listView, args!!)
            14 -> notifyListReload(listView)
            16 -> scrollBy(listView, args!!)
        }
    }

    /**
     * Commands with id 1 or the didUpdateCell name reach this method and do nothing with the cell
     * data.
     */
    fun onCellDidUpdate(listView: KdsRecycleListView, args: ReadableArray) {}

    /**
     * Same dispatch as the integer overload, keyed by the command name strings. Every command is
     * logged here, with no exception for didUpdateCell, and an unknown name is ignored.
     */
    override fun receiveCommand(root: View, commandId: String?, args: ReadableArray?) {
        TankLog.logInfo("Tank receiveCommand $commandId $args")
        checkRootViewInvalid(root)
        checkArgsInvalid(commandId, args)
        val listView = root as KdsRecycleListView
        when (commandId) {
            COMMAND_NOTIFY_UPDATE_DATA -> onCellDidUpdate(listView, args!!)
            COMMAND_NOTIFY_ADDMORE_DATA -> onLoadMoreData(listView, args!!)
            COMMAND_NOTIFY_SCROLL_TO_CELL -> scrollTo(listView, args!!)
            COMMAND_NOTIFY_SCROLL_TO_TOP -> scrollToTop(listView, args!!)
            COMMAND_NOTIFY_SCROLL_TO_END -> scrollToEnd(listView, args!!)
            COMMAND_NOTIFY_RANGE_DELETE -> notifyItemRangeDelete(listView, args!!)
            COMMAND_NOTIFY_RANGE_INSERT -> notifyItemRangeInserted(listView, args!!)
            COMMAND_NOTIFY_RANGE_UPDATE -> notifyItemRangeUpdate(listView, args!!)
            COMMAND_NOTIFY_UPDATE_CELL -> notifyItemUpdate(listView, args!!)
            COMMAND_NOTIFY_MOVE_CELL -> notifyItemMoved(listView, args!!)
            COMMAND_NOTIFY_RESET_ALL -> notifyResetAll(listView, args!!)

            COMMAND_START_PULL_REFRESH -> startPullRefresh(listView)
            COMMAND_STOP_PULL_REFRESH -> stopPullRefresh(listView)
            COMMAND_NOTIFY_BOTTOM_LOADING_STATE -> notifyBottomLoadingState(listView, args!!)
            COMMAND_NOTIFY_SCROLL_BY_DISTANCE -> scrollBy(listView, args!!)
            COMMAND_RELOAD_DATA -> notifyListReload(listView)
        }
    }

    /**
     * Registers the direct event names the view may dispatch, so a JavaScript prop such as
     * onVisibleChange receives the native event of the same name. The scroll entry takes its key
     * from ScrollEventType.
     */
    override fun getExportedCustomDirectEventTypeConstants(): Map<String, Any> {
        return MapBuilder.builder<String, Any>()
            .put(
                "onUpdateCell",
                MapBuilder.of("registrationName", "onUpdateCell")
            )
            .put(
                "onReachedEnd",
                MapBuilder.of(
                    "registrationName",
                    "onReachedEnd"
                )
            )
            .put(
                "onScrollStart",
                MapBuilder.of(
                    "registrationName",
                    "onScrollStart"
                )
            )
            .put(
                ScrollEventType.getJSEventName(ScrollEventType.SCROLL),
                MapBuilder.of("registrationName", "onScroll")
            )
            .put(
                "onScrollEnd",
                MapBuilder.of(
                    "registrationName",
                    "onScrollEnd"
                )
            )
            .put(
                "onVisibleChange",
                MapBuilder.of(
                    "registrationName",
                    "onVisibleChange"
                )
            )
            .put(
                "onPullRefresh",
                MapBuilder.of(
                    "registrationName",
                    "onPullRefresh"
                )
            )
            .build()
    }

    /**
     * Each name's integer must match a branch in receiveCommand(Int) and agree with the ids
     * exempted in checkArgsInvalid(Int). Changing a number here without updating both silently
     * reroutes or drops that command.
     */
    override fun getCommandsMap(): Map<String, Int> {
        return MapBuilder.builder<String, Int>()
            .put(COMMAND_NOTIFY_UPDATE_DATA, 1)
            .put(COMMAND_NOTIFY_ADDMORE_DATA, 2)
            .put(COMMAND_NOTIFY_SCROLL_TO_CELL, 3)
            .put(COMMAND_NOTIFY_SCROLL_BY_DISTANCE, 16)
            .put(COMMAND_NOTIFY_SCROLL_TO_TOP, 4)
            .put(COMMAND_NOTIFY_SCROLL_TO_END, 5)
            .put(COMMAND_NOTIFY_RESET_ALL, 6)
            .put(COMMAND_NOTIFY_MOVE_CELL, 7)
            .put(COMMAND_NOTIFY_UPDATE_CELL, 8)
            .put(COMMAND_NOTIFY_RANGE_INSERT, 9)
            .put(COMMAND_NOTIFY_RANGE_DELETE, 10)
            .put(COMMAND_NOTIFY_RANGE_UPDATE, 11)
            .put(COMMAND_STOP_PULL_REFRESH, 12)
            .put(COMMAND_START_PULL_REFRESH, 13)
            .put(COMMAND_RELOAD_DATA, 14)
            .put(COMMAND_NOTIFY_BOTTOM_LOADING_STATE, 15)
            .build()
    }

    /**
     * JavaScript looks up the native component by this string.
     */
    override fun getName(): String {
        return "EvtaLioView"
    }
}
