/*
 * Feeds a RecyclerView whose items are React Native surfaces, one for each EvtaLioItem in cells.
 * Each distinct module name gets a view type through registerItemTypes, which also sizes the
 * recycled-view pool for that type. onCreateViewHolder wraps a fresh EvtaLioItemRootView in a
 * ListItemWrapperView and numbers the holder. onBindViewHolder sizes the wrapper and either starts
 * a React application on first bind or asks the list view to update the cell that is already
 * running. The list view is held only through listViewRef, so calls that need it do nothing once
 * it is gone or before it is set.
 */
package app.tank.listitem

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.facebook.react.ReactInstanceManager
import com.facebook.react.bridge.ReactContext
import com.kwai.kds.list.KdsRecycleListView
import java.lang.ref.WeakReference

/**
 * EvtaLioView 列表适配器
 */
class EvtaLioViewAdapter(
    reactContext: ReactContext,
    reactInstanceManager: ReactInstanceManager,
    currentBundleId: String
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val context: Context = reactContext
    private val instanceManager = reactInstanceManager
    val callbacks = AdapterCallbacks(this)

    // ────────── 生命周期/缓存数据 ──────────
    /** KdsCell 列表 */
    @JvmField
    val cells = mutableListOf<EvtaLioItem>()
    /**
     * The two maps are inverses, turning a module name into its view type id and back, and only
     * registerItemTypes fills them.
     */
    val typeIdsByKey        = mutableMapOf<String, Int>()
    val keysByTypeId        = mutableMapOf<Int, String>()
    @JvmField
    val suggestedSizes      = mutableMapOf<Int, Int>()
    /** 当前bundleId */
    var currentBundleId     = ""
        private  set
    /**
     * Holds the last view type id handed out, and ids start at 1 because it is incremented before
     * use.
     */
    var typeCounter                                                     = 0
    private var cellIdCounter                                           = 0
    private var loadingCellId                                           = 0
    /**
     * Sets the maximum number of recycled views for each newly registered view type.
     */
    var recyclePoolSize                                                 = 20
    /** Cell高度模式 */
    @JvmField
    var cellHeightMode                                                  = 2
    /** 默认Cell高度 */
    var defaultHeight                                                   = 0
    @JvmField
    var needReload                                                      = false
    private var hasPendingChange                                        = false
    var cachedPosition                                                  = -1
    var lastTag                                                         = ""
    var lastIndex                                                       = -1
    @JvmField
    var listViewRef: WeakReference<KdsRecycleListView>?                = null

    @JvmField
    var reuseMap: HashMap<String?, StickItemSize>                      = HashMap()
    var loading = false
    var showBottomLoadingView = false
    var defaultSpanSize = 1

    /**
     * Built on first use with the module name that the bind and attach code treat as the bottom
     * loading row.
     */
    val itemLoadingView: EvtaLioItem                                    by lazy {
        EvtaLioItem("KdsBottomLoadingView", loadingCellId, false, 0)
    }

    /** 可见项索引，跳过 isVisible=false 的 cell */
    val visibleIndices = ArrayList<Int>()

    /** Relayouts the list on the frame after a reload is asked for; the list removes it when its host goes. */
    var frameCallback: ListFrameCallback? = ListFrameCallback(this)

    init {
        TankLog.logVerbose("Tank EvtaLioViewAdapter :: create")
        this.currentBundleId = currentBundleId
        defaultHeight = ListItemFactory.defaultHeight
    }

    // ==================== 公开 API ====================

    /** 返回加载状态标记 */
    val isLoading: Boolean get() = loading

    // ==================== 辅助方法 ====================

    /** 收集可见单元格索引，并把是否存在可见单元格同步给列表视图 */
    fun updateVisibility() {
        // Rebuilt from scratch on each call, so it reflects cells only as of the last call, and
        // the list view is told whether at least one cell is visible.
        visibleIndices.clear()
        for (i in cells.indices) {
            if (cells[i].isVisible) visibleIndices.add(i)
        }
        listViewRef?.get()?.scrollListener?.hasVisibleCells =
            visibleIndices.isNotEmpty()
    }
    /** 为尚未注册的单元格类型分配 typeId 并配置回收池 */
    fun registerItemTypes() {
        for (cell in cells) {
            // A module seen before keeps its id, so calling this again after cells change
            // registers only the new modules.
            if (!typeIdsByKey.containsKey(cell.module)) {
                typeIdsByKey[cell.module]  = ++typeCounter
                keysByTypeId[typeCounter] = cell.module
                listViewRef?.get()?.recycleView?.recycledViewPool?.setMaxRecycledViews(
                    typeCounter, recyclePoolSize
                )
            }
        }
    }
    fun resetLayout(layout: FrameLayout) {
        // An empty tag and -1 are the unset values for the cached tag, position and index.
        lastTag       = ""
        cachedPosition = -1
        lastIndex      = -1
        layout.visibility = View.GONE
        layout.removeAllViews()
    }

    fun setNeedReload(reload: Boolean) {
        TankLog.logInfo("Tank setNeedReload :: $reload")
        needReload = reload
    }

    /** 通知列表视图刷新指定单元格 */
    fun refreshCell(cellId: Int, position: Int) {
        listViewRef?.get()?.sendUpdateCellEvent(cellId, position, 1)
    }

    // ==================== RecyclerView.Adapter 契约 ====================

    override fun getItemCount(): Int = cells.size

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        val cellHolder = holder as KdsViewHolder
        val layoutParams = cellHolder.itemView.layoutParams
        if (layoutParams is StaggeredGridLayoutManager.LayoutParams) {
            // Only the bottom loading row spans all columns of a staggered grid, and every other
            // type stays in a single column.
            layoutParams.isFullSpan = keysByTypeId[cellHolder.itemViewType] == "KdsBottomLoadingView"
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        val cellHolder = holder as KdsViewHolder
        TankLog.logInfo("Tank onViewRecycled :: $cellHolder")
    }

    override fun getItemViewType(position: Int): Int {
        val cell = cells[position]
        val visKey = if (cell.isVisible) 0 else 1
        val typeIdx = cell.typeIndex()
        // Unregistered modules get a synthetic id of 1000 or more: a visible cell with typeIndex 2
        // at position 37 yields 1000 + 0 + 20 + 7 = 1027, while the same cell hidden yields 1127.
        return typeIdsByKey[cell.module] ?: (1000 + visKey * 100 + typeIdx * 10 + position % 10)
    }

    /** 构建并返回单元格根视图(EvtaLioItemRootView)，onCreateViewHolder 调用 */
    private fun createCellRootView(): EvtaLioItemRootView {
        val itemRootView = EvtaLioItemRootView(context)
        val evtaLioViewId = listViewRef?.get()?.mEvtaLioViewId ?: 0
        itemRootView.setEvtaLioViewId(evtaLioViewId)
        itemRootView.layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        itemRootView.setCurrentBundleId(currentBundleId)
        itemRootView.setKdsAdapter(this)
        return itemRootView
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        TankLog.logVerbose("Tank onCreateViewHolder :: ${keysByTypeId[viewType]}")
        val wrapperView = ListItemWrapperView(context)
        val itemRootView = createCellRootView()
        if (defaultHeight > 0) {
            wrapperView.setItemHeight(defaultHeight)
        }
        wrapperView.setEvtaLioViewAdapter(this)
        wrapperView.setNeedWatchChildLayout(true)
        wrapperView.setReactRootView(itemRootView)
        wrapperView.addView(itemRootView, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        // Each holder takes the next cellIdCounter value as its index, which later becomes the
        // cellId passed to React and to refreshCell.
        val holder = KdsViewHolder(itemRootView, wrapperView, cellIdCounter, false, false, 0)
        cellIdCounter++
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val cellHolder = holder as KdsViewHolder
        val ctx = instanceManager.currentReactContext
        // Binding is skipped while no React context with an active catalyst instance exists, so
        // the holder stays unbound until it is bound again.
        if (ctx == null || !ctx.hasActiveCatalystInstance()) {
            TankLog.logWithThrowable("Tank onBindViewHolder :: error CatalystInstance is destroy!!!")
            return
        }
        TankLog.logVerbose("Tank onBindViewHolder :: $position ${cells[position]}")
        val info = cells[position]
        val kdsCellRootView = cellHolder.rootView
        kdsCellRootView?.setPosition(position)
        cellHolder.visible   = info.isVisible
        cellHolder.typeIndex = info.typeIndex()
        cellHolder.setIsRecyclable(true)
        var tag = info.module
        // A positive item height is applied to the wrapper whatever cellHeightMode is.
        if (info.height > 0) {
            (cellHolder.itemView as? ListItemWrapperView)?.setItemHeight(info.height)
        }
        // 2：取单元格自身高度；3：取该类型的建议尺寸；其它：默认高度
        val heightToSet = when (cellHeightMode) {
            2 ->  {cells[position].height}
            // Suggested sizes are keyed by view type id, so all cells of one module share one
            // entry, and a missing entry gives 0 so no suggested size is set.
            3 ->  {suggestedSizes[getItemViewType(position)] ?: 0}
            else ->  {defaultHeight }
        }
        val wrapperView = cellHolder.itemView as ListItemWrapperView
        // In mode 2, for example, a cell with height 120 gets suggested size 120, while height 0
        // leaves the wrapper's previous suggestion in place.
        if (heightToSet > 0 && tag != "KdsBottomLoadingView") {
            wrapperView.setSuggestedSize(heightToSet)
        }

        wrapperView.setNeedWatchChildLayout(true)
        // A holder keeps one running React application for its life, so a rebind to a new position
        // only sends an update event with the holder's cellId and the new position, and the
        // loading row gets no update.
        if (cellHolder.bound) {
            if (tag != "KdsBottomLoadingView") {
                refreshCell(cellHolder.index, position)
            }
        } else {
            val evtaLioViewId = listViewRef?.get()?.mEvtaLioViewId ?: 0
            val params = Bundle()
            if (tag == "KdsBottomLoadingView") {
                params.putInt("evtaLioViewId", evtaLioViewId)
            } else {
                // Every ordinary cell starts under the same component name and tells its content
                // apart by position and cellId, while the loading row starts under its own module
                // name with only the list view id.
                tag = "KdsCellView"
                params.putInt("position", position)
                params.putInt("cellId", cellHolder.index)
                params.putInt("evtaLioViewId", evtaLioViewId)
            }
            kdsCellRootView?.startReactApplication(instanceManager, tag, params)
            cellHolder.bound = true
        }
    }


}
