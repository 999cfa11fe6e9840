/*
 * Hosts a ViewPager2 whose pages are components built by the supplied ItemFactory through a
 * ComponentAdapter, and ties it to a ReferListModel. setupViews must run before onBindModel and
 * the other methods, because it assigns the lateinit adapter, pager and index view that they use.
 * onBindModel connects the model's observers and callbacks, registers a page change callback and
 * may request the first page. Selection goes through selectPage, which updates the adapter, index
 * text and model position, dispatches unselect and select intents, and moves the active state to
 * the matching page. Host lifecycle calls are forwarded to every page kept in components.
 */
package valmedex.base.viewpage2

import android.content.res.Configuration
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.upslide.UpSlideManager
import app.viewpage.ViewPageItemComponent
import com.kwai.kling.R
import com.kwai.library.widget.refresh.KwaiRefreshLayout
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent
import com.velbeno.gifshow.valmedex.base.recycleview.ValmeDexRecycleViewAdapter
import com.velbeno.gifshow.valmedex.base.recycleview.ValmeDexRecycleViewModel
import com.velbeno.gifshow.valmedex.base.recycleview.item.ValmeDexRecycleItemComponent
import listitem.ItemModel

open class ValmeDexViewPage2Component<T: ItemModel> (
    val model: ReferListModel<T>,
    private val buildItem: ItemFactory
) : ValmeDexUiComponent<FenmeRexModel>(model) {

    interface ItemFactory {
        fun createItem(position: Int): ViewPageItemComponent<*, *>
    }

    lateinit var mAdapter: ComponentAdapter<T>
    private lateinit var tvIndex: TextView
    lateinit var mViewPage2: ViewPager2

    /**
     * The page that was last activated; onBind and selectPage switch it, deactivating the previous
     * one first.
     */
    private var currentComponent: ViewPageItemComponent<*, *>? = null
    lateinit var mRefreshLayout: KwaiRefreshLayout
    /**
     * Every page the adapter creates is added here and never removed by this class, so lifecycle
     * calls and busy checks reach each page ever created, whether or not it is on screen.
     */
    @JvmField val components = ArrayList<ViewPageItemComponent<*, *>>()

    override fun getLayoutRes(): Int = 2131558743

    override fun setupViews() {
        mViewPage2 = findViewById(R.id.valmedex_viewpage2)
        tvIndex = findViewById(R.id.tv_index)

        mAdapter = ComponentAdapter<T>(object : ValmeDexRecycleViewAdapter.ComponentFactory<T> {
            override fun create(parent: ViewGroup, viewType: Int): ValmeDexRecycleItemComponent<*, T> {
                // The view type from the adapter is passed to createItem as its position argument.
                val uiComponent = buildItem.createItem(viewType)
                uiComponent.setPage(page)
                lifecycleOwner?.also {
                    uiComponent.setLifecycleOwner(it)
                }
                uiComponent.createView(parent.context, parent)
                // A page binds its model once, when it is made (its data binds on each bind), as a
                // list's row does.
                uiComponent.observeData()
                components.add(uiComponent)
                // The cast checks only the class, since T is erased; a factory result of another
                // class fails here with ClassCastException.
                return uiComponent as ValmeDexRecycleItemComponent<*, T>
            }
        }).also { adapter ->
            adapter.setOnItemBindListener(object : ComponentAdapter.OnItemBindListener {
                override fun onBind(recycleItem: ValmeDexRecycleItemComponent<*, *>) {
                    // Only page components take part in activation; other items bind without any
                    // effect here.
                    if (recycleItem !is ViewPageItemComponent<*, *>) {
                        return
                    }
                    val viewPageItem = recycleItem
                    // A newly bound page is activated only when its own page reports being
                    // selected, and the prior current page is deactivated first.
                    if (viewPageItem.page?.isPageSelected == true) {
                        currentComponent?.deactivate()
                        currentComponent = viewPageItem
                        viewPageItem.activate()
                    }
                }
            })
        }
        mViewPage2.adapter = mAdapter
    }

    override fun hide() {
        super.hide()
        for (component in components) {
            component.onHide()
        }
        val currentComponent = currentComponent
        // On hide only the current page is deactivated, and only if it reports being the current
        // item.
        if (currentComponent != null && currentComponent.isCurrentItem()) {
            currentComponent.deactivate()
        }
    }

    override fun recycle() {
        super.recycle()
        for (component in components) {
            component.onShow()
        }
        val currentComponent = currentComponent
        // Counterpart of hide: every page is told it is shown, and the current page is activated
        // again when it does not report being the current item.
        if (currentComponent != null && !currentComponent.isCurrentItem()) {
            currentComponent.activate()
        }
    }

    override fun isBusy(): Boolean {
        // Busy if the base component or any page is busy; the loop stops at the first busy page.
        var busy = super.isBusy()
        for (component in components) {
            if (component.isBusy()) {
                busy = true
                break
            }
        }
        return busy
    }

    override fun onDestroy() {
        super.onDestroy()
        for (component in components) {
            component.onDestroy()
        }
    }

    override fun onPause() {
        super.onPause()
        for (component in components) {
            component.onPause()
        }
    }

    override fun onResume() {
        super.onResume()
        for (component in components) {
            component.onResume()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Pages receive configuration changes only on tablets, while the host itself always does.
        if (UpSlideManager.isTablet()) {
            for (component in components) {
                component.onConfigurationChanged(newConfig)
            }
        }
    }

    fun updateLoadState(loadState: ValmeDexRecycleViewModel.LoadType) {
        // Shows the one stub that matches the state and hides the other two; for example, FAILED
        // shows only the failed stub. A stub for which getComponent returns null is skipped.
        getComponent(R.id.view_stub_recycle_view_loading)?.let {
            it.rootView.visibility = if (loadState == ValmeDexRecycleViewModel.LoadType.LOADING) View.VISIBLE else View.GONE
        }
        getComponent(R.id.view_stub_recycle_view_failed)?.let {
            it.rootView.visibility = if (loadState == ValmeDexRecycleViewModel.LoadType.FAILED) View.VISIBLE else View.GONE
        }
        getComponent(R.id.view_stub_recycle_view_empty)?.let {
            it.rootView.visibility = if (loadState == ValmeDexRecycleViewModel.LoadType.EMPTY) View.VISIBLE else View.GONE
        }
    }

    fun selectPage(newPosition: Int) {
        mAdapter.selectPosition(newPosition)
        // The index text is one-based: position 2 in a 5-item list shows 3/5.
        updateIndexText(newPosition + 1, model.dataList.size)
        val oldPosition = model.currentPosition.value
        // Unselect fires when the position changes, and also fires with -1 when no position was
        // set; reselecting the current position skips it.
        if (oldPosition == null || oldPosition != newPosition) {
            model.dispatchIntent(ValmeDexRecycleViewModel.OnUnselectedAction(model.currentPosition.value ?: -1))
        }
        // Set before the callback and OnSelectedAction so that their handlers read the new
        // position.
        model.currentPosition.value = newPosition
        val event = model.pageSelectedCallback
        event?.accept(newPosition)
        model.dispatchIntent(ValmeDexRecycleViewModel.OnSelectedAction(newPosition))
        for (component in components) {
            if (component.position == newPosition && currentComponent != component) {
                currentComponent?.deactivate()
                // The matching page becomes current even when the host page is not selected, but
                // in that case it stays inactive.
                if (page?.isPageSelected == true) {
                    component.activate()
                }
                currentComponent = component
            }
        }
    }

    override fun onBindModel(data: FenmeRexModel) {
        // Throws ClassCastException if the bound model is not a ReferListModel.
        data as ReferListModel<T>
        observe(data.loadType, LoadTypeObserver(this, data))
        if (data.showIndex()) {
            tvIndex.visibility = View.VISIBLE
        } else {
            tvIndex.visibility = View.GONE
        }
        mViewPage2.offscreenPageLimit = data.offscreenPageLimit
        // Without item caching, the inner RecyclerView keeps no cached views and does no prefetching
        if (!data.itemCacheEnabled) {
            val childAt = mViewPage2.getChildAt(0)
            if (childAt is RecyclerView) {
                childAt.setItemViewCacheSize(0)
                val layoutManager = childAt.layoutManager
                if (layoutManager != null) {
                    layoutManager.setItemPrefetchEnabled(false)
                }
            }
        }
        mAdapter.submitList(data.dataList)
        // Writes the index for the adapter's selected position against the size of the newly
        // submitted list.
        updateIndexText(mAdapter.selectedPosition + 1, data.dataList.size)
        data.setRefreshCallback(LoadingVisibilityListener(this))
        data.setNotifyCallback(ModelEventHandler(this, data))
        observe(data.currentPosition, PageSelectObserver(data, this))
        observe(data.pageOrientation(), PageOrientationObserver(this))
        observe(data.userInputEnabled(), UserInputObserver(this))
        data.viewPagerCallback?.accept(mViewPage2)
        data.dispatchIntent(ReferListModel.FeedScrollEvent(mViewPage2))
        mViewPage2.registerOnPageChangeCallback(PageChangeCallback(this, data))
        // The first page is requested with an empty cursor.
        if (model.loadOnBind()) {
            // refresh issues the same request; each request takes a fresh version from
            // nextLoadVersion.
            model.loadDataCallback.accept(ValmeDexRecycleViewModel.RecycleViewItem("", model.nextLoadVersion()))
        }
        data.initLoadCallback = RefreshVisibilityListener(this)
    }

    fun updateIndexText(index: Int, size: Int) {
        // Posted to the TextView's queue, so the text changes on a later UI-thread pass and not
        // during this call.
        tvIndex.post(IndexTextUpdater(size, this, index))
    }

    class IndexTextUpdater(
        private val count: Int,
        private val host: ValmeDexViewPage2Component<*>,
        private val index: Int
    ) : Runnable {
        override fun run() {
            // Hidden for zero or one item, or when the model turns the index off; for example,
            // index 2 with count 4 shows 2/4. This check runs when the post executes, so it
            // overrides the visibility set in onBindModel.
            if (count <= 1 || !host.model.showIndex()) {
                host.tvIndex.visibility = View.GONE
                return
            }
            host.tvIndex.visibility = View.VISIBLE
            host.tvIndex.text = "$index/$count"
        }
    }
    fun refresh(isUserRefresh: Boolean, scrollToTop: Boolean) {
        // The position is reset directly rather than through selectPage, so no select or unselect
        // intents are sent for it.
        model.currentPosition.value = 0
        model.setLoadState(ValmeDexRecycleViewModel.LoadState.REFRESH)
        if (isUserRefresh) {
            // The refreshing indicator is shown only for a refresh the user started.
            mRefreshLayout.setRefreshing(true)
        }
        model.loadDataCallback.accept(ValmeDexRecycleViewModel.RecycleViewItem("", model.nextLoadVersion()))
        // The model's refresh callbacks run after the load is requested and before RefreshStarted
        // is dispatched.
        for (action in model.refreshCallbacks) {
            action.run()
        }
        model.dispatchIntent(ValmeDexRecycleViewModel.RefreshStarted(isUserRefresh, false))
    }
}
