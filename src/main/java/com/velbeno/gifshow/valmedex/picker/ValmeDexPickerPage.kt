/*
 * Builds an asset-picker screen with a view pager, a tab layout and a bottom navigator, and adds
 * up to three tabs (album, history, identity) based on the selection params. buildPage copies
 * params from the activity intent into the model, and onPageCreated reads those params to decide
 * which tabs to add and which one starts selected. The shared PickerPageModel ties the parts
 * together. Its selectionModel turns the album tab's arrow, sets that tab's title and color, hides
 * the navigator while selectionFlag is true, and commits a pending item when a matching preview
 * event arrives. Tapping the album tab while it is current, or picking another tab while canPick
 * is true, calls toggleAlbumSelection.
 */
package com.velbeno.gifshow.valmedex.picker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.Keep
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import app.valmedex.media.ValmeDexAsset
import album.bridge.params.SelectAssetParams
import com.kwai.kling.R
import com.velbeno.gifshow.valmedex.assets.event.ValmeDexAlbumPreviewSelectedEvent
import com.velbeno.gifshow.valmedex.base.component.FenmeRexPage
import com.velbeno.gifshow.valmedex.base.fragment.FenmeRexFragment
import com.velbeno.gifshow.valmedex.picker.album.ValmeDexPickerAlbumFragment
import com.velbeno.gifshow.valmedex.picker.history.ValmeDexRalraToFragment
import com.velbeno.gifshow.valmedex.picker.identity.ValmeDexZenveMexFragment
import com.velbeno.gifshow.valmedex.view.ValmeDexViewPager
import app.media.AlbumItem
import navigation.PickerNavigation
import io.reactivex.functions.Consumer
import valmedex.picker.PickerPageModel
import app.exception.AppContext
import selection.SelectionState
import valmedex.tabs.ValmeDexTabComponent
import valmedex.tabs.ValmeDexTabLayoutComponent
import util.DimensionUtils
import util.StringUtils2
import app.bramevio.setPaddingTop

/**
 *
 * 素材选择页：相册、历史作品与形象库标签页 . <br>
 *
 */
@Keep
class ValmeDexPickerPage(val fragment:LifecycleOwner,val bundle: Bundle): FenmeRexPage<PickerPageModel>(fragment as FenmeRexFragment,PickerPageModel::class.java) {

    /**
     * Each tab fragment is created lazily on first access. Within this class, onPageCreated only
     * touches the fragments whose support check passes, so unsupported tabs never construct their
     * fragment here.
     */
    private val mAlbumPageFragmentDelegate= lazy {
        ValmeDexPickerAlbumFragment()
    }

    val mAlbumPageFragment:ValmeDexPickerAlbumFragment by mAlbumPageFragmentDelegate

    private val mHistoryPageFragmentDelegate = lazy {
        ValmeDexRalraToFragment()
    }

    val mHistoryPageFragment:ValmeDexRalraToFragment by mHistoryPageFragmentDelegate

    private val mIdentityPageFragmentDelegate = lazy {
        ValmeDexZenveMexFragment()
    }

    val mIdentityPageFragment:ValmeDexZenveMexFragment by mIdentityPageFragmentDelegate

    /**
     * These view lookups are lazy, so bindView runs on first use rather than at construction.
     * llContainer is first read at the end of buildPage.
     */
    private val llContainerDelegate = lazy {
        bindView<ConstraintLayout>(R.id.cl_container)
    }

    val llContainer by llContainerDelegate

    private val ivCloseDelegate = lazy{
        bindView<ImageView>(R.id.iv_close)
    }

    val ivClose by ivCloseDelegate

    private val flAlbumListDelegate = lazy{
        bindView<FrameLayout>(R.id.kl_album_list_container)
    }

    val flAlbumList by flAlbumListDelegate

    /**
     * Uses the caller-supplied title from params when it is non-empty; otherwise it falls back to
     * a string resource.
     */
    private fun getAlbumTitle(): String {
        return if(!StringUtils2.isEmpty(model().selectionModel.params.title)){
            model().selectionModel.params.title
        }else{
            AppContext.getString(2131842368)
        }
    }

    /**
     * True only while the pager's current fragment is the album fragment. The album tab's touch
     * handling and its title color both depend on this check.
     */
    private fun isAlbumSelected(): Boolean {
        return model().pageManager.currentFragment is ValmeDexPickerAlbumFragment
    }

    /**
     * The viewCreator chooses the tab view by fragment type. The album fragment gets the arrow
     * view, which carries selection observers and a touch handler; every other fragment gets a
     * plain title view.
     */
    private fun commonItem(s: String, fragment: FenmeRexFragment): ValmeDexTabComponent.TabItem {
        return ValmeDexTabComponent.TabItem(s, fragment).apply {
            viewCreator = { index: Int, item: ValmeDexTabComponent.TabItem ->
                if(fragment is ValmeDexPickerAlbumFragment){
                    getAlbumTabView(item.title)
                }else{
                    getCustomizedTabView(item.title)
                }
            }
        }
    }

    /**
     * Exact string comparison against params.selectTabName, so a different spelling or case never
     * matches and leaves the default selection in place.
     */
    fun checkSelectTabIndex(s:String):Boolean{
        val selectedTabKey = model().selectionModel.params.selectTabName
        return selectedTabKey == s
    }

    /**
     * When "album_params" is missing or is not a SelectAssetParams, the safe cast yields null and
     * the model keeps its existing params.
     */
    override fun buildPage(model: PickerPageModel) {
        val intent = activity()?.intent
        val params: SelectAssetParams? = intent?.getSerializableExtra("album_params") as? SelectAssetParams
        if(params != null){
            model.selectionModel.params = params
        }

        val viewPager = bindView<ValmeDexViewPager>(R.id.valmedex_picker_viewpager)
        // A limit of 7 is above the at most three tabs added in onPageCreated, so the pager keeps
        // every tab page attached while switching.
        viewPager.offscreenPageLimit = 7

        addComponent(ValmeDexTabLayoutComponent(model.pageManager, viewPager, (fragment as FenmeRexFragment).childFragmentManager, true), R.id.valmedex_stub_picker_tablayout)

        addComponent(PickerNavigation(model.navigator), R.id.valmedex_stub_picker_selected_container)

        // Pads the container by the status bar height so its content starts below the status bar.
        llContainer.setPaddingTop(DimensionUtils.getStatusBarHeight(context()))
    }

    private fun getCustomizedTabView(s:String): View {
        // Inflated with a null parent, so root layout params from the XML are not applied. The
        // album tab uses the same layout.
        val root: View = LayoutInflater.from(rootView().context).inflate(2131558990,null,false)
        val text = root.findViewById<TextView>(R.id.tv_title)
        text.text = s
        return root
    }

    private fun getAlbumTabView(s:String): View {
        val root: View = LayoutInflater.from(rootView().context).inflate(2131558990,null,false)
        val text = root.findViewById<TextView>(R.id.tv_title)
        text.text = s
        val arrow = root.findViewById<ImageView>(R.id.iv_arrow)
        arrow.visibility = View.VISIBLE
        // Both observers are registered each time this view is created. Arrow rotation follows
        // canPick, and the title text follows the current selection state.
        model().selectionModel.canPick.onChange(ArrowRotationObserver(arrow))
        model().selectionModel.current.onChange(AlbumTitleObserver(text, this))
        // While the album tab is not current, returning false leaves the touch to the tab layout,
        // so the first tap only switches to this tab. Once the tab is current, every event is
        // consumed and only ACTION_UP toggles, so one tap gives exactly one toggle.
        root.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent): Boolean {
                if (isAlbumSelected()) {
                    if (event.action == MotionEvent.ACTION_UP) {
                        model().toggleAlbumSelection()
                    }
                    return true
                }
                return false
            }
        })
        return root
    }

    /**
     * Maps canPick to arrow rotation: true turns the arrow 180 degrees and false restores 0.
     */
    class ArrowRotationObserver(private val view: ImageView): Observer<Boolean> {
        override fun onChanged(value: Boolean) {
            if (value) {
                view.rotation = 180F
            } else {
                view.rotation = 0F
            }
        }
    }

    /**
     * A null state is ignored. The color is picked by checking isAlbumSelected at the moment the
     * state changes, not when the tab is switched.
     */
    class AlbumTitleObserver(private val title: TextView, private val page: ValmeDexPickerPage): Observer<SelectionState?> {
        override fun onChanged(value: SelectionState?) {
            value ?: return

            title.text = value.name
            title.setTextColor(
                if (page.isAlbumSelected()) {
                    AppContext.getColor(2131101698)
                } else {
                    AppContext.getColor(2131099814)
                }
            )
        }
    }


    override fun onPageCreated(model: PickerPageModel) {
        super.onPageCreated(model)

        val pageManager = model.pageManager
        // Tabs are appended in the fixed order album, history, identity. Setting selectedIndex to
        // items.size-1 right after an add points at the tab just added. For example, with no album
        // support, history support and selectTabName "historical", items is [history] and
        // selectedIndex becomes 0. If no name matches, selectedIndex is left unchanged.
        pageManager.updateUi {
            it.mode = 0
            it.visible = false

            if(model.selectionModel.params.supportAlbum()){
                it.items.add(commonItem(getAlbumTitle(), mAlbumPageFragment).apply {
                    extras["tab_name"] = "UPLOADS"
                })
                if(checkSelectTabIndex("gallery")){
                    it.selectedIndex = it.items.size-1
                }
            }

            if(model.selectionModel.params.supportHistoryWorkAndUpload()){
                it.items.add(commonItem(AppContext.getString(2131846850), mHistoryPageFragment))
                if(checkSelectTabIndex("historical")){
                    it.selectedIndex = it.items.size-1
                }
            }

            if(model.selectionModel.params.supportIdentityMagazine()){
                it.items.add(commonItem(AppContext.getString(2131831072), mIdentityPageFragment))
                if(checkSelectTabIndex("library")){
                    it.selectedIndex = it.items.size-1
                }
            }

        }

        setupSelectedContainerBinding(model)

        ivClose.setOnClickListener {
            activity()?.finish()
        }

        // Any tab index other than 0 calls toggleAlbumSelection while canPick is true. Index 0 is
        // the album tab whenever album support is on.
        model.pageManager.onAction(ValmeDexTabComponent.TabSelectedAction::class.java) {
            if (it.index != 0 && model.selectionModel.canPick.value == true) {
                //click tab event
                model.toggleAlbumSelection()
            }
        }

        // The navigator is hidden while selectionFlag is true and shown while it is false.
        model.selectionModel.selectionFlag.onChange(ContainerVisibilityObserver(model))

        observableRxEvent(ValmeDexAlbumPreviewSelectedEvent::class.java, AlbumPreviewSelectedConsumer(model))
    }

    class ContainerVisibilityObserver(private val model: PickerPageModel): Observer<Boolean> {
        override fun onChanged(value: Boolean) {
            if(value){
                model.navigator.setVisible(false)
            }else{
                model.navigator.setVisible(true)
            }
        }
    }

    /**
     * The pending item is committed only when the preview event names that same item. The match is
     * on path for an AlbumItem and on backgroundImageUrl for a ValmeDexAsset. On a mismatch the
     * pending item stays pending.
     */
    class AlbumPreviewSelectedConsumer(private val model: PickerPageModel): Consumer<ValmeDexAlbumPreviewSelectedEvent> {
        /**
         * Clearing the pending item after adding it means a repeated event for the same id finds
         * nothing pending and adds nothing. A pending item that is neither an AlbumItem nor a
         * ValmeDexAsset is ignored.
         */
        override fun accept(t: ValmeDexAlbumPreviewSelectedEvent) {
            val pendingItem = model.selectionModel.pendingItem
            if (pendingItem != null) {
                if (pendingItem is AlbumItem && t.itemId == pendingItem.path) {
                    model.selectionModel.addLocalFile(pendingItem)
                    model.selectionModel.clearPendingItem(null)
                    return
                }
                if (pendingItem is ValmeDexAsset) {
                    if (pendingItem.backgroundImageUrl() == t.itemId) {
                        model.selectionModel.addAsset(pendingItem)
                        model.selectionModel.clearPendingItem(null)
                    }
                }
            }
        }
    }

    /**
     * The model must be assigned to navigator.selectionModel before the listener is added, because
     * the apply block reads it back through the navigator. A navigator Action then triggers
     * convertAndSubmit. Each call adds the listener again, and this class calls it only once, from
     * onPageCreated.
     */
    private fun setupSelectedContainerBinding(model: PickerPageModel) {
        //navigator关联selectionModel，用于listener数据源
        model.navigator.selectionModel = model.selectionModel
        model.navigator.selectionModel.apply {
            this.addListener(model.navigator.listener)
        }
        model.navigator.onAction(PickerNavigation.Action::class.java) {
            model.convertAndSubmit()
        }
    }

    override fun layoutId() = 2131558987
}
