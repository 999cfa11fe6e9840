/*
 * Hosts a RecyclerView list inside a UI component, with a pull-to-refresh layout, optional header
 * and footer components, and placeholder views for loading, failure and empty states. Each adapter
 * row is an item component made by an ItemBuilder. onBindModel depends on the views and adapter
 * that setupViews assigns; it sets the layout manager and decorations from the model's layout
 * config, registers callbacks and observers, and may start the first load. Load and refresh
 * requests go out through loadDataCallback as RecycleViewItem objects carrying a page cursor and a
 * load version. Results come back as Notify events, handled by updateItems, and as LoadType
 * changes, handled by updateLoadType.
 */
package com.velbeno.gifshow.valmedex.base.recycleview

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.kwai.kling.R
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent
import com.velbeno.gifshow.valmedex.base.recycleview.ValmeDexRecycleViewModel.NotifyDataRefreshed
import com.velbeno.gifshow.valmedex.base.recycleview.ValmeDexRecycleViewModel.NotifyDataChanged
import com.velbeno.gifshow.valmedex.base.recycleview.ValmeDexRecycleViewModel.GridLayoutConfig
import com.velbeno.gifshow.valmedex.base.recycleview.ValmeDexRecycleViewModel.NotifyItemChange
import com.velbeno.gifshow.valmedex.base.recycleview.ValmeDexRecycleViewModel.NotifyRemoved
import com.velbeno.gifshow.valmedex.base.recycleview.ValmeDexRecycleViewModel.OnSelectedAction
import com.velbeno.gifshow.valmedex.base.recycleview.ValmeDexRecycleViewModel.LinearLayoutConfig
import com.velbeno.gifshow.valmedex.base.recycleview.ValmeDexRecycleViewModel.LoadState
import com.velbeno.gifshow.valmedex.base.recycleview.ValmeDexRecycleViewModel.LoadType
import com.velbeno.gifshow.valmedex.base.recycleview.ValmeDexRecycleViewModel.NotifyAppend
import com.velbeno.gifshow.valmedex.base.recycleview.ValmeDexRecycleViewModel.NotifyRangeChange
import com.velbeno.gifshow.valmedex.base.recycleview.ValmeDexRecycleViewModel.RecycleViewItem
import com.velbeno.gifshow.valmedex.base.recycleview.ValmeDexRecycleViewModel.OnRecycleViewCreated
import com.velbeno.gifshow.valmedex.base.recycleview.ValmeDexRecycleViewModel.Notify
import com.velbeno.gifshow.valmedex.base.recycleview.ValmeDexRecycleViewModel.NotifyLoadFailed
import com.velbeno.gifshow.valmedex.base.recycleview.ValmeDexRecycleViewModel.RefreshStarted
import com.velbeno.gifshow.valmedex.base.recycleview.ValmeDexRecycleViewModel.StaggeredGridLayoutConfig
import com.velbeno.gifshow.valmedex.base.recycleview.item.ValmeDexRecycleItemComponent
import com.velbeno.gifshow.valmedex.view.ValmeDexRefreshLayout
import com.velbeno.gifshow.recycler.widget.KwaiStaggeredGridLayoutManager
import com.velbeno.utility.KLogger
import valmedex.recycle.decoration.GridSpacingDecoration
import valmedex.recycle.decoration.HorizontalSpacingDecoration
import valmedex.recycle.decoration.ListSpacingDecoration
import valmedex.recycle.decoration.StaggeredSpacingDecoration
import app.valmedex.component.FenmeRex
import valmedex.loadstate.LoadMoreComponent
import valmedex.loadstate.PlaceholderComponent
import valmedex.loadstate.RetryComponent
import valmedex.loadstate.TipTextComponent
import listitem.DiffableItem
import listitem.ItemModel
import app.valmedex.list.ComponentRefreshListener
import app.valmedex.list.ItemRefreshAction
import app.valmedex.list.ItemSelectAction
import app.valmedex.list.LoadingStateListener
import app.valmedex.list.MethodScrollListener
import app.valmedex.list.RefreshLoadListener
import app.valmedex.list.ScrollToPositionObserver
import java.util.UUID

/**
 * The view model supplies the data list, the load state and the callbacks, and buildItem turns
 * each adapter view type into a new row component.
 */
open class ValmeDexRecycleViewComponent<T : ItemModel>(
  private val recycleViewModel: ValmeDexRecycleViewModel<T>, private val buildItem: ItemBuilder
) : ValmeDexUiComponent<FenmeRexModel>(recycleViewModel) {
  companion object {
    /**
     * Minimum gap, in milliseconds (2 * 333 = 666), between scroll-driven checks; the scroll
     * listener compares it with differences of System.currentTimeMillis.
     */
    private const val FLING_DELAY: Long = 2 * 333
  }

  lateinit var mRecycleView: RecyclerView
  lateinit var mAdapter: ValmeDexRecycleViewAdapter<T>
  lateinit var mRefreshLayout: ValmeDexRefreshLayout
  private lateinit var emptyContainer: View
  /**
   * Every child component this list drives: rows made by the adapter factory, the load-more
   * placeholder, and the header and footer components. The hide, recycle, isVisible and lifecycle
   * methods all walk this list.
   */
  val itemComponents = ArrayList<FenmeRex<*>>()
  /**
   * Header rows come before the data rows, so the size of this list is the offset added to data
   * indices in updateItems and in the diff callback.
   */
  val headComponents = ArrayList<ValmeDexUiComponent<*>>()
  /**
   * Footer rows come after the data rows; when the loading component is enabled, this list also
   * holds listPlaceholder.
   */
  val footerComponents = ArrayList<ValmeDexUiComponent<*>>()

  /**
   * A pending load-more flag left on the view model is cleared when the component is built, so
   * requestRefresh does not take its load-more branch until something sets the flag again.
   */
  init {
    if (recycleViewModel.isPendingLoadMore()) {
      recycleViewModel.setPendingLoadMore(false)
    }
  }

  /**
   * A plain refresh always shows the refresh indicator and never takes the load-more branch.
   */
  override fun refresh() {
    requestRefresh(true, false)
  }

  override fun getLayoutRes() = 2131558738

  fun getRecycleViewModel() = recycleViewModel

  /**
   * The load-more component is created at most once, in onBindModel.
   */
  private var listPlaceholder: ValmeDexUiComponent<*>? = null
  @JvmField
  var selectedItem: ValmeDexRecycleItemComponent<*, *>? = null
  /**
   * Old rows are the adapter's current rows; new rows are headers, then the model's data list,
   * then footers. Only the NotifyDataRefreshed branch uses this callback, and it runs before
   * setItems, so the adapter still holds the old list.
   */
  private val diffCallback = object : DiffUtil.Callback() {
    override fun getOldListSize() = mAdapter.itemCount

    override fun getNewListSize() = headComponents.size + recycleViewModel.getDataList().size + footerComponents.size

    // A header keeps its row; footers and items that are not DiffableItem always report changed
    // content, so they are rebound on every diff update.
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
      mAdapter.let {
        // Example: with 2 headers, old position 5 maps to adapter item 3, and new position 5 maps
        // to data index 3 only while headComponents still has 2 entries.
        if (oldItemPosition < it.headerCount) return true
        val oldIndex = oldItemPosition - it.headerCount
        val newIndex = newItemPosition - headComponents.size
        val oldDataItem = it.getItem(oldIndex)
        // Footer rows, and new rows past the end of the data list, fall through to false.
        if (oldDataItem != null && newIndex >= 0 && newIndex < recycleViewModel.getDataList().size) {
          val newDataItem = recycleViewModel.getDataList()[newIndex]
          if (newDataItem is DiffableItem) {
            return newDataItem.isSameContent(oldDataItem)
          }
        }
      }
      return false
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
      mAdapter.let {
        // A header row matches the header at its place (its one component cannot make a second row).
        if (oldItemPosition < it.headerCount || newItemPosition < headComponents.size) {
          // Example: with one header on each side, old 0 against new 0 is the same item; a header
          // against a data row is not.
          return oldItemPosition == newItemPosition && oldItemPosition < it.headerCount && newItemPosition < headComponents.size
        }
        // A footer on either side never matches, so DiffUtil treats footer rows as removed and
        // inserted again.
        if (oldItemPosition >= it.itemCount - it.footerCount ||
          newItemPosition >= headComponents.size + recycleViewModel.getDataList().size
        ) {
          return false
        }
        val oldDataItem = it.getItem(oldItemPosition - it.headerCount)
        val newIndex = newItemPosition - headComponents.size
        // newIndex cannot be negative here, because header positions returned above.
        if (oldDataItem != null && newIndex < recycleViewModel.getDataList().size) {
          val newDataItem = recycleViewModel.getDataList()[newIndex]
          if (newDataItem is DiffableItem) {
            return newDataItem.isSame(oldDataItem)
          }
        }
      }
      return false
    }
  }
  /**
   * Holds rows released by hide, so that recycle can rebind them.
   */
  private val pendingComponents = ArrayList<FenmeRex<*>>()

  override fun onViewReady() {
    mRecycleView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
      var lastTime: Long = 0
      var canTrack = true

      override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // canTrack turns off at every scroll-state change and back on only at IDLE. onScrolled
        // therefore acts only after the list has settled; during a drag or fling, checks come from
        // state changes.
        canTrack = false
        val currentTime = System.currentTimeMillis()

        // Checks run only when the list can scroll up, that is, when it is not at the top. They
        // run on every IDLE, and on DRAGGING only when more than FLING_DELAY ms have passed.
        // Example: after a check at t=500, a drag at t=1000 is skipped (500 ≤ 666), while one at
        // t=1200 runs.
        if (recyclerView.canScrollVertically(-1) &&
          ((newState == RecyclerView.SCROLL_STATE_DRAGGING && currentTime - lastTime > FLING_DELAY) || newState == RecyclerView.SCROLL_STATE_IDLE)) {
          checkScroll(forceCheck = true, forcePlay = true)
          lastTime = currentTime
        }


        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
          canTrack = true
        }
      }

      override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (!canTrack) return

        val currentTime = System.currentTimeMillis()
        // This throttles the checks made by settled-state scroll callbacks, with the same window
        // as above.
        if (currentTime - lastTime > FLING_DELAY) {
          checkScroll(forceCheck = true, forcePlay = true)
          lastTime = currentTime
        }
      }
    })
  }

  override fun setupViews() {
    mRecycleView = findViewById(R.id.id_recycle_view)
    mRefreshLayout = findViewById(R.id.valmedex_swipe_refresh_layout)
    emptyContainer = findViewById(R.id.emptyContainerView)

    mAdapter = ValmeDexRecycleViewAdapter(object : ValmeDexRecycleViewAdapter.ComponentFactory<T> {
      override fun create(parent: ViewGroup, viewType: Int): ValmeDexRecycleItemComponent<*, T> {
        val component = buildItem.createComponent(viewType)
        // Page and lifecycle owner are set before createView, so the new view is built with them
        // in place.
        component.setPage(page)
        lifecycleOwner?.let { component.setLifecycleOwner(it) }
        component.createView(parent.context, parent)
        // A row binds its model once, when it is made (its data binds on each bind).
        component.observeData()
        // Registering each new row gives it the lifecycle, hide and recycle calls from this
        // component.
        itemComponents.add(component)
        @Suppress("UNCHECKED_CAST")
        return component as ValmeDexRecycleItemComponent<*, T>
      }
    })

    // Stable ids are turned on only for the empty-state mode. This has to happen before the
    // adapter is attached on the next line, because RecyclerView refuses the change once the
    // adapter has observers.
    if (recycleViewModel.isEmptyState) mAdapter.setHasStableIds(true)

    mRecycleView.adapter = mAdapter
    // With change animations off, notifyItemChanged rebinds the row in place with no cross-fade.
    if (mRecycleView.itemAnimator is SimpleItemAnimator)
      (mRecycleView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
    // The view model links OnSelectedAction to an ItemSelectAction for this component.
    recycleViewModel.onInAction(this, OnSelectedAction::class.java, ItemSelectAction(this))
  }

  /**
   * With item recycling on, bound items release their content while hidden and are queued in
   * pendingComponents to be rebound in recycle.
   */
  override fun hide() {
    super.hide()
    // The queue is emptied first, so recycle rebinds only rows that were bound at the latest hide.
    pendingComponents.clear()
    itemComponents.forEach {
      it.hide()
      // Every child is hidden; a row is released and queued only when item recycling is on and the
      // row currently has data bound.
      if (!recycleViewModel.isRecycleItemEnabled()) return@forEach
      if (it is ValmeDexRecycleItemComponent<*, *> &&
        it.status == ValmeDexRecycleItemComponent.Status.BindData) {
        it.release()
        pendingComponents.add(it)
      }
    }
  }

  /**
   * Shows only the placeholder for the given type and hides the other two. The recycler's own
   * visibility changes only when there are no headers, because headers live inside the recycler
   * and must stay on screen.
   */
  fun showStateView(type: LoadType) {
    getComponent(R.id.view_stub_recycle_view_loading)?.rootView?.visibility =
      if (type == LoadType.LOADING) View.VISIBLE else View.GONE
    getComponent(R.id.view_stub_recycle_view_failed)?.rootView?.visibility =
      if (type == LoadType.FAILED) View.VISIBLE else View.GONE
    getComponent(R.id.view_stub_recycle_view_empty)?.rootView?.visibility =
      if (type == LoadType.EMPTY) View.VISIBLE else View.GONE
    if (headComponents.isEmpty()) {
      mRecycleView.visibility =
        if (type == LoadType.SUCCESS)
          View.VISIBLE
        else
          View.GONE
    }
  }

  override fun recycle() {
    super.recycle()
    itemComponents.forEach {
      it.recycle()
    }
    // Runs after the children recycle: it marks the rows now on screen, then the queued rows get
    // back their own data at their own positions.
    checkScroll(forceCheck = false, forcePlay = true)
    if (recycleViewModel.isRecycleItemEnabled()) {
      pendingComponents.forEach {
        @Suppress("UNCHECKED_CAST")
        val component = it as? ValmeDexRecycleItemComponent<*, ItemModel>
        component?.data?.let {
          component.bind(it, component.position)
        }
      }
    }
    pendingComponents.clear()
  }


  /**
   * Calls onComponentReady at most once per adapter position, because a position already in the
   * model's pending ids is skipped until startLoad clears them. Positions include header rows.
   * Example: start 3, end 6, rows at 2, 4 and 7 → only the row at 4 is notified, and 4 is added to
   * the set.
   */
  fun checkVisibleItems(start: Int, end: Int) {
    for (index in 0 until itemComponents.size) {
      val it = itemComponents[index]
      if (it is ValmeDexRecycleItemComponent<*, *> &&
        it.status.isValidStatus()
      ) {
        val position = it.position
        if (!recycleViewModel.getPendingIds().contains(position) && position in start..end) {
          recycleViewModel.getPendingIds().add(position)
          it.onComponentReady()
        }
      }
    }
  }

  /**
   * forceCheck may trigger a load-more; forcePlay notifies the visible rows.
   */
  fun checkScroll(forceCheck: Boolean, forcePlay: Boolean) {
    val layoutManager = mRecycleView.layoutManager
    // GridLayoutManager extends LinearLayoutManager, so its branch must come first or grids would
    // take the linear branch.
    when (layoutManager) {
      is GridLayoutManager -> {
        val firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
        val lastVisiblePosition = layoutManager.findLastVisibleItemPosition()
        val totalSize = layoutManager.itemCount

        if (forceCheck) {
          checkLoadMore(lastVisiblePosition, totalSize)
        }

        if (forcePlay) {
          checkVisibleItems(firstVisiblePosition, lastVisiblePosition)
        }
      }
      is LinearLayoutManager -> {
        val firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
        val lastVisiblePosition = layoutManager.findLastVisibleItemPosition()
        val totalSize = layoutManager.itemCount

        if (forceCheck) {
          checkLoadMore(lastVisiblePosition, totalSize)
        }

        if (forcePlay) {
          checkVisibleItems(firstVisiblePosition, lastVisiblePosition)
        }
      }
      is StaggeredGridLayoutManager -> {
        val lastVisiblePositions = layoutManager.findLastVisibleItemPositions(null)
        val firstVisiblePositions = layoutManager.findFirstVisibleItemPositions(null)
        // A staggered grid reports one position per span; the range runs from the first span's
        // first position to the last span's last position. Example: with 2 spans, first [0, 1] and
        // last [9, 10] → range 0..10.
        if (firstVisiblePositions.isEmpty() || lastVisiblePositions.isEmpty()) return
        val firstVisiblePosition = firstVisiblePositions[0]
        val lastVisiblePosition = lastVisiblePositions[lastVisiblePositions.size - 1]
        val totalSize = layoutManager.itemCount

        if (forceCheck) {
          checkLoadMore(lastVisiblePosition, totalSize)
        }

        if (forcePlay) {
          checkVisibleItems(firstVisiblePosition, lastVisiblePosition)
        }
      }
    }
  }

  /**
   * Clearing the pending ids lets every visible row be notified again after the new data arrives.
   */
  fun startLoad(immediate: Boolean) {
    recycleViewModel.getPendingIds().clear()
    recycleViewModel.setLoadState(LoadState.LOAD)
    if (immediate && recycleViewModel.getLoadState() == LoadState.LOAD) {
      mRefreshLayout.setRefreshing(true)
    }
    // The first page is requested with an empty cursor, a new load version, the refresh flag set
    // and the model's diff key.
    val first = RecycleViewItem("", recycleViewModel.nextLoadVersion()).apply { refresh = true }
    first.setDiffKey(recycleViewModel.diffKey)
    recycleViewModel.loadDataCallback.accept(first)
  }

  /**
   * A cursor of "no_more" ends paging. Otherwise, a load starts when the last visible position is
   * within the preload count of the end. Example: total 20, preload 5, last visible 15 → 15 ≥ 15,
   * so it loads. The LOAD_MORE state, set by loadMore, stops repeat requests until the state
   * returns to SUCCESS or LOAD_MORE_FAIL.
   */
  private fun checkLoadMore(
    lastVisiblePosition: Int, totalItemCount: Int
  ) {
    if (recycleViewModel.getPageCursor() == "no_more") return
    if (recycleViewModel.isLoadMoreEnabled() &&
      lastVisiblePosition >= totalItemCount - recycleViewModel.getPreloadCount() &&
      (recycleViewModel.getLoadState() == LoadState.SUCCESS || recycleViewModel.getLoadState() == LoadState.LOAD_MORE_FAIL)
    ) {
      loadMore()
    }
  }

  @SuppressLint("NotifyDataSetChanged")
  fun updateLoadType(
    recycleViewModel: ValmeDexRecycleViewModel<T>, loadType: LoadType
  ) {
    // Running animations are ended before the views change; if ending them throws, the animator is
    // removed, so later updates run without animations.
    if (mRecycleView.isAnimating) {
      //检查动画异常抛出的问题
      try {
        mRecycleView.itemAnimator?.endAnimations()
      } catch (e: Exception) {
        mRecycleView.itemAnimator = null
        KLogger.c("ValmeDexRecycleViewComponent", "notify endAnimations exception :" + e.message)
      }
    }
    when (loadType) {
      LoadType.SUCCESS, LoadType.CACHE_SUCCESS -> {
        showStateView(LoadType.SUCCESS)
        mRecycleView.visibility = View.VISIBLE
        emptyContainer.visibility = View.GONE
      }
      LoadType.LOADING -> {
        // Cached items, when present, are shown at once instead of the loading placeholder.
        if (recycleViewModel.getCachedItems().isEmpty()) {
          // Each placeholder slot is filled once: the provider's component if it gives one,
          // otherwise a default. The component then starts observing its model.
          if (getComponent(R.id.view_stub_recycle_view_loading) == null) {
            var component =
              recycleViewModel.getComponentProvider()?.createLoadingComponent()
            if (component == null) component =
              PlaceholderComponent(recycleViewModel.getLoadingModel())
            addChildComponent(
              component,
              R.id.view_stub_recycle_view_loading
            )
            component.observeData()
          }
          showStateView(LoadType.LOADING)
        } else {
          mAdapter.setItems(recycleViewModel.getCachedItems())
          mAdapter.notifyDataSetChanged()
        }
      }
      LoadType.FAILED -> {
        // On failure the rows are cleared and the empty container is shown.
        // setExceptionContainerMargin then moves the container below any headers.
        mAdapter.clearItems()
        emptyContainer.visibility = View.VISIBLE
        if (getComponent(R.id.view_stub_recycle_view_failed) == null) {
          var component =
            recycleViewModel.getComponentProvider()?.createErrorComponent()
          if (component == null) component =
            RetryComponent(recycleViewModel.getErrorModel())

          addChildComponent(
            component,
            R.id.view_stub_recycle_view_failed
          )
          component.observeData()
        }
        showStateView(LoadType.FAILED)
        setExceptionContainerMargin()
      }
      LoadType.EMPTY -> {
        // The empty state follows the same steps as failure, with its own slot and a default
        // tip-text component.
        mAdapter.clearItems()
        emptyContainer.visibility = View.VISIBLE
        if (getComponent(R.id.view_stub_recycle_view_empty) == null) {
          var component =
            recycleViewModel.getComponentProvider()?.createEmptyComponent()
          if (component == null) component =
            TipTextComponent(recycleViewModel.getEmptyModel())
          addChildComponent(
            component,
            R.id.view_stub_recycle_view_empty
          )
          component.observeData()
        }
        showStateView(LoadType.EMPTY)
        setExceptionContainerMargin()
      }
      else -> {}
    }
  }

  @SuppressLint("NotifyDataSetChanged")
  fun updateItems(model: ValmeDexRecycleViewModel<T>, event: Notify) {
    if (mRecycleView.isAnimating) {
      try {
        mRecycleView.itemAnimator?.endAnimations()
      } catch (e: Exception) {
        mRecycleView.itemAnimator = null
        KLogger.c("ValmeDexRecycleViewComponent", "notify endAnimations exception :" + e.message)
      }
    }
    when (event) {
      is NotifyDataRefreshed -> {
        // detectMoves is false, so moved rows come out as removals and insertions. The diff is
        // computed and dispatched before setItems, so it reads the adapter's old rows.
        val diffResult = DiffUtil.calculateDiff(diffCallback, false)
        diffResult.dispatchUpdatesTo(mAdapter)
        mAdapter.setItems(model.getDataList())
        mRefreshLayout.setRefreshing(false)
        // A negative scroll position keeps the current scroll. Any other value is written to
        // currentPosition, which ScrollToPositionObserver watches.
        if (event.scrollPosition >= 0) {
          recycleViewModel.getCurrentPosition().value = event.scrollPosition
        }
      }
      is NotifyDataChanged -> {
        mAdapter.setItems(model.getDataList())
        mAdapter.notifyDataSetChanged()
        mRefreshLayout.setRefreshing(false)
      }
      is NotifyRangeChange -> {
        mAdapter.setItems(model.getDataList())
        mAdapter.notifyItemRangeChanged(event.index + headComponents.size, event.count)
        mRefreshLayout.setRefreshing(false)
        // A layout pass is requested after the range change, so the changed rows are measured
        // again.
        mRecycleView.layoutManager?.requestLayout()
      }
      is NotifyItemChange -> {
        mAdapter.setItems(model.getDataList())
        mAdapter.notifyItemChanged(event.index + headComponents.size)
      }
      is NotifyRemoved -> {
        mAdapter.setItems(model.getDataList())
        mAdapter.notifyItemRemoved(event.index + headComponents.size)
      }
      is NotifyLoadFailed -> {
        // A failed load only stops the refresh indicator; the rows stay as they are.
        mRefreshLayout.setRefreshing(false)
      }
      is NotifyAppend -> {
        mAdapter.setItems(model.getDataList())
        mAdapter.notifyItemRangeInserted(event.index + headComponents.size, event.count)
        mRefreshLayout.setRefreshing(false)
      }
    }
  }

  fun setExceptionContainerMargin() {
    // The 50 ms delay lets the headers be laid out first, so their heights are real. The top
    // margin is the sum of header heights (example: 120 + 80 → 200). Errors are only logged.
    mRecycleView.postDelayed({
      try {
        var totalHeight = 0
        headComponents.forEach {
          totalHeight += it.rootView.height
        }
        val emptyView = rootView.findViewById<View>(R.id.emptyContainerView)
        val lp = emptyView.layoutParams as ViewGroup.MarginLayoutParams
        lp.topMargin = totalHeight
        emptyView.layoutParams = lp
      } catch (e: Exception) {
        KLogger.c("setExceptionContainerMargin", e.message)
      }
    },50)
  }

  override fun onBindModel(model: FenmeRexModel) {
    model as ValmeDexRecycleViewModel<T>
    // OnRecycleViewCreated is dispatched before the layout manager is set up.
    recycleViewModel.dispatchIntent(OnRecycleViewCreated(mRecycleView))
    observe(model.getLoadType(), LoadTypeObserver(this, model))
    mRefreshLayout.setOnRefreshListener(RefreshLoadListener(this))

    when (val layoutConfig = model.getLayoutConfig()) {
      is LinearLayoutConfig -> {
        val mPaddingDecoration = if (layoutConfig.isVertical)
          ListSpacingDecoration(layoutConfig, mAdapter)
        else
          HorizontalSpacingDecoration(layoutConfig, mAdapter)
        mRecycleView.addItemDecoration(mPaddingDecoration)
        mRecycleView.layoutManager = LinearLayoutManager(
          context(), if (layoutConfig.isVertical) LinearLayoutManager.VERTICAL else LinearLayoutManager.HORIZONTAL, false
        )
      }
      is StaggeredGridLayoutConfig -> {
        val mPaddingDecoration = StaggeredSpacingDecoration(mAdapter, layoutConfig)
        mRecycleView.addItemDecoration(mPaddingDecoration)
        val staggeredGridLayoutManager = KwaiStaggeredGridLayoutManager(
          layoutConfig.spanCount, StaggeredGridLayoutManager.VERTICAL
        )
        // Gap handling is turned off; the private checkForGaps method is looked up by reflection
        // and passed to MethodScrollListener together with this layout manager.
        staggeredGridLayoutManager.gapStrategy =
          StaggeredGridLayoutManager.GAP_HANDLING_NONE
        val checker = StaggeredGridLayoutManager::class.java.getDeclaredMethod("checkForGaps")
        checker.setAccessible(true)
        mRecycleView.addOnScrollListener(MethodScrollListener(checker, staggeredGridLayoutManager))
        mRecycleView.layoutManager = staggeredGridLayoutManager
        // fullSpan from the config is handed to the adapter.
        mAdapter.fullSpan = layoutConfig.fullSpan
      }
      is GridLayoutConfig -> {
        val gridLayoutManager = GridLayoutManager(context(), layoutConfig.spanCount)
        // Span sizes come from GridSpanSizeLookup, built from the config, this component and the
        // model.
        gridLayoutManager.setSpanSizeLookup(
          GridSpanSizeLookup(
            layoutConfig, this, model
          )
        )
        mRecycleView.addItemDecoration(
          GridSpacingDecoration(
            mAdapter, layoutConfig
          )
        )
        mRecycleView.layoutManager = gridLayoutManager
      }
    }

    mAdapter.setItems(model.getDataList())
    // The model's listeners run only when the list starts empty.
    if (model.getDataList().isEmpty()) {
      model.getListeners().onEach { it.run() }
    }

    // The provider's load-more component is used if it gives one, and its model becomes
    // currentLoadMoreModel. Otherwise a default LoadMoreComponent is built, and
    // currentLoadMoreModel is left unchanged here.
    if (listPlaceholder == null) {
      val listEmptyView = model.getComponentProvider()?.createLoadMoreComponent()
      listPlaceholder = listEmptyView
      if (listPlaceholder == null) {
        listPlaceholder =
          LoadMoreComponent(model.getLoadMoreModel())
      } else {
        model.currentLoadMoreModel = listEmptyView!!.getModel()
      }
      lifecycleOwner?.let { listPlaceholder!!.setLifecycleOwner(it) }
      itemComponents.add(listPlaceholder!!)
    }

    // Each bind adds the provider's headers to itemComponents and replaces the contents of
    // headComponents; footers are handled the same way below.
    model.headerProvider?.getComponents()?.let { components ->
      components.onEach { component ->
        lifecycleOwner?.let { component.setLifecycleOwner(it) }
        itemComponents.add(component)
      }
      headComponents.clear()
      headComponents.addAll(components)
    }

    model.footerProvider?.getComponents()?.let { components ->
      components.onEach { component ->
        lifecycleOwner?.let { component.setLifecycleOwner(it) }
        itemComponents.add(component)
      }
      footerComponents.clear()
      footerComponents.addAll(components)
    }

    val loadingComponent = recycleViewModel.getLoadingComponent()
    // The load-more placeholder is added as a footer only when the loading component is enabled,
    // and before the adapter receives the header and footer lists.
    if (loadingComponent != null && loadingComponent.isEnabled()) listPlaceholder?.let { footerComponents.add(it) }
    mAdapter.setHeaders(headComponents)
    mAdapter.setFooters(footerComponents)

    // The same listener class handles refresh, the initial load and, below, retry from the error
    // model.
    model.setRefreshCallback(LoadingStateListener(this))
    model.initLoadCallback = LoadingStateListener(this)

    model.currentLoadMoreModel?.selectedModel = ComponentRefreshListener(this)

    model.setNotifyCallback(ItemRefreshAction(this, model))
    mAdapter.setOnComponentShowListener(SelectedItemTracker(this))
    observe(model.getCurrentPosition(), ScrollToPositionObserver(model, this))
    model.paddingBottom?.let {
      // Bottom padding with clipToPadding off lets rows scroll through the padded area.
      mRecycleView.setPadding(0, 0, 0, it.toInt())
      mRecycleView.clipToPadding = false
    }
    // stackFromEnd applies only to linear managers, grid included, since the cast fails for
    // staggered grids.
    if (model.stickToBottom) (mRecycleView.layoutManager as? LinearLayoutManager)?.stackFromEnd = true

    // The first load starts here only when refresh is enabled; the indicator shows only if the
    // model says it is refreshing.
    if (recycleViewModel.isRefreshEnabled()) startLoad(recycleViewModel.isRefreshing)
    model.getErrorModel().setRetryListener(LoadingStateListener(this))
  }

  fun loadMore() {
    // The LOAD_MORE state stops checkLoadMore from sending another request. The footer is shown
    // only when the load-more model is enabled and load-more is on, and the request carries the
    // current cursor.
    recycleViewModel.setLoadState(LoadState.LOAD_MORE)
    val loadingComponent = recycleViewModel.currentLoadMoreModel
    if (loadingComponent != null && loadingComponent.isEnabled()) {
      if (recycleViewModel.isLoadMoreEnabled()) recycleViewModel.currentLoadMoreModel
        ?.setVisible(true)
    }
    recycleViewModel.loadDataCallback.accept(
      RecycleViewItem(
        recycleViewModel.getPageCursor(),
        recycleViewModel.nextLoadVersion()
      )
    )
  }

  fun requestRefresh(showRefreshing: Boolean, loadMore: Boolean) {
    // The load-more branch is taken only when both the argument and the model's pending flag are
    // set. A real refresh makes a new request id, scrolls to 0, and requests the first page with
    // an empty cursor. It then runs the refresh callbacks and announces RefreshStarted.
    if (loadMore && recycleViewModel.isPendingLoadMore()) {
      loadMore()
    } else {
      recycleViewModel.requestId = UUID.randomUUID().toString()
      recycleViewModel.getCurrentPosition().value = 0
      recycleViewModel.setLoadState(LoadState.REFRESH)
      if (showRefreshing) {
        mRefreshLayout.setRefreshing(true)
      }
      recycleViewModel.loadDataCallback.accept(RecycleViewItem("", recycleViewModel.nextLoadVersion()).apply { refresh = true })
      recycleViewModel.getRefreshCallbacks().forEach { it.run() }
      recycleViewModel.dispatchIntent(RefreshStarted(showRefreshing, loadMore))
    }
  }

  override fun isVisible(): Boolean {
    // The list counts as visible if it or any child component is visible.
    var visible = super.isVisible()
    for (component in itemComponents) {
      if (component.isVisible()) {
        visible = true
        break
      }
    }
    return visible
  }

  override fun onDestroy() {
    super.onDestroy()
    // Lifecycle events go to the children after this component has handled them.
    itemComponents.onEach {
      it.onDestroy()
    }
  }

  override fun onPause() {
    super.onPause()
    itemComponents.onEach {
      it.onPause()
    }
  }

  override fun onResume() {
    super.onResume()
    itemComponents.onEach {
      it.onResume()
    }
  }

  /**
   * Maps an adapter view type to a new row component; the adapter factory in setupViews calls it
   * for each view holder it creates.
   */
  interface ItemBuilder {
    fun createComponent(viewType: Int): ValmeDexRecycleItemComponent<*, *>
  }
}
