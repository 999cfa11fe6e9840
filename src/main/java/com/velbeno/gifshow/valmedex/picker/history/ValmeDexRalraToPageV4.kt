/*
 * Builds the history picker page: a pager with a tab bar, a work tab and possibly an upload tab,
 * plus a filter control whose form depends on an experiment flag. onPageCreated puts the shared
 * CharacterStore on the page model, sets up either a filter icon or a labelled filter entry, and
 * adds the tabs once the tab config is ready. With the flag on, the first Show event builds an
 * overlay on the activity's decor view, and later Show and Hide events only toggle its visibility.
 * A lifecycle observer hides the overlay on stop and removes it on destroy.
 */
package com.velbeno.gifshow.valmedex.picker.history

import ac2.CharacterStore
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import b42.ExperimentFlags
import resource.ResourceUtils
import com.kwai.kling.R
import com.velbeno.gifshow.valmedex.base.component.FenmeRexPage
import com.velbeno.gifshow.valmedex.base.fragment.FenmeRexFragment
import com.velbeno.gifshow.valmedex.picker.history.filter.FilterOverlay
import com.velbeno.gifshow.valmedex.picker.history.filter.ValmeDexRalraToFilterV4ViewModel
import com.velbeno.gifshow.valmedex.picker.history.filter.ValmeDexRalraToFilterV4ViewModel.OverlayEvent
import com.velbeno.gifshow.valmedex.picker.history.upload.ValmeDexRalraToUploadFragment
import com.velbeno.gifshow.valmedex.picker.history.work.ValmeDexRalraToWorkFragment
import com.velbeno.gifshow.valmedex.view.ValmeDexViewPager
import util.DimensionUtils
import fc2.FilterIcons
import fc2.PickerPageModel
import gq0.ColorUtil
import gq0.PickerConfig
import q22.PickerEvent
import zc2.AssetsTabConfig
import zc2.TabLayoutComponent

class ValmeDexRalraToPageV4(
  private val fragment: FenmeRexFragment,
  val pickedItemManager: CharacterStore,
) : FenmeRexPage<PickerPageModel>(fragment, PickerPageModel::class.java) {

  override fun layoutId(): Int {
    return R.layout.valmedex_picker_history_page
  }

  override fun buildPage(viewModel: PickerPageModel) {
    bindView<ValmeDexViewPager>(R.id.valmedex_picker_history_viewpager).apply {
      offscreenPageLimit = 2
      setPassSwipeToParent(true)
    }.also {
      addComponent(
        TabLayoutComponent(
          viewModel.tabConfig(),
          it,
          fragment.childFragmentManager
        ), R.id.valmedex_stub_picker_history_tablayout
      )
    }
  }

  /**
   * These views are looked up lazily from the root view, so they must not be read before the
   * layout is inflated.
   */
  private val loadingView by lazy {
    getRootView().findViewById<LinearLayout>(R.id.valmedex_picker_history_loading_view)
  }
  private val filterIcon by lazy {
    getRootView().findViewById<ImageView>(R.id.valmedex_picker_history_filter_icon)
  }
  private val filterEntry by lazy {
    getRootView().findViewById<LinearLayout>(R.id.valmedex_picker_history_filter_entry)
  }
  private val filterArrow by lazy {
    getRootView().findViewById<ImageView>(R.id.valmedex_picker_history_filter_arrow)
  }
  private val filterLabel by lazy {
    getRootView().findViewById<TextView>(R.id.valmedex_picker_history_filter_label)
  }
  /**
   * Makes sure the overlay is built and added to the decor view at most once per page.
   */
  private var filterOverlayShown = false

  /**
   * Passed to FilterOverlay and read by OverlayLifecycleObserver through the page, so all of them
   * share one show and hide channel.
   */
  val filterViewModel = ValmeDexRalraToFilterV4ViewModel()
  /**
   * Created lazily and then kept, so the tab list always refers to the same fragment instances.
   */
  private val workFragment by lazy { ValmeDexRalraToWorkFragment() }
  private val uploadFragment by lazy { ValmeDexRalraToUploadFragment() }

  override fun onPageCreated(viewModel: PickerPageModel) {
    super.onPageCreated(viewModel)
    // Puts the store on the page model so code that reads the model sees the same instance.
    viewModel.pickedItemManager = pickedItemManager
    // The flag chooses the filter UI: with it on, the icon and overlay observer are used; with it
    // off, the labelled entry is used. The store is given the same flag.
    val isEnabled = ExperimentFlags.isHistoryFilterV4Enabled()
    pickedItemManager.setEnabled(isEnabled)
    if (isEnabled) {
      loadingView.isVisible = true
      filterEntry.isGone = true
      filterIcon.setOnClickListener {
        filterViewModel.showOverlay()
      }
      // A Show event builds the overlay on first use. A Hide event refreshes the icon, so a filter
      // applied in the overlay shows as activated as soon as it closes.
      filterViewModel.observeEvent(fragment.lifecycle, OverlayEvent::class.java) { event ->
        when (event) {
          is OverlayEvent.Show -> setupFilterOverlayIfNeeded()
          is OverlayEvent.Hide -> updateFilterIcon(FilterIcons.isActivated(pickedItemManager.filterStateLive().value))
        }
      }
      // Sets the icon from the current state right away, then keeps it in sync with each change.
      updateFilterIcon(FilterIcons.isActivated(pickedItemManager.filterStateLive().value))
      onChange(pickedItemManager.filterStateLive()) {
        updateFilterIcon(FilterIcons.isActivated(it))
      }
    } else {
      loadingView.isGone = true
      filterEntry.isVisible = true
      // Refreshed on each loading-state change. A null filter state sets null text, which leaves
      // the label empty.
      onChange(pickedItemManager.loadingState()) {
        filterLabel.text = pickedItemManager.filterStateLive().value?.name
      }
      filterEntry.setOnClickListener {
        filterViewModel.showOverlay()
      }
    }
    // Resets the selection, then adds the work tab every time. The upload tab is added only when
    // isLoaded() is not true (false or null), so there are one or two tabs.
    viewModel.tabConfig().setOnReady { tabSelection ->
      tabSelection.setInitialPage(0)
      tabSelection.reset()
      tabSelection.setIndicatorColor(ColorUtil.toColorInt(PickerConfig.tabIndicatorColor))
      tabSelection.setScrollable(true)
      tabSelection.tabs().apply {
        add(AssetsTabConfig.TabItem(ResourceUtils.string(R.string.valmedex_tab_work), workFragment))
        if (pickedItemManager.isLoaded() != true) {
          add(AssetsTabConfig.TabItem(ResourceUtils.string(R.string.valmedex_tab_upload), uploadFragment))
        }
      }
      // 14 dp is converted to pixels for the screen density, for example 42 px at density 3.
      tabSelection.setTabPadding(DimensionUtils.dpToPx(context(), 14f))
    }
  }

  /**
   * Builds a full-screen container over the decor view with the filter content pinned to the
   * bottom. Tapping the container outside the content hides the overlay.
   */
  fun setupFilterOverlayIfNeeded() {
    if (filterOverlayShown) {
      return
    }
    // These returns happen before the flag is set, so if the fragment is detached or the decor
    // view is not a ViewGroup, a later Show can try again.
    val activity = fragment.activity ?: return
    val decorView = activity.window.decorView as? ViewGroup ?: return
    filterOverlayShown = true

    val overlayContainer = FrameLayout(activity).apply {
      setBackgroundResource(R.drawable.valmedex_bg_chelsea_gem_overlay_20)
      isGone = true
      // Clickable and focusable, so touches on the container are taken by it and do not reach the
      // views beneath.
      isClickable = true
      isFocusable = true
      setOnClickListener {
        filterViewModel.hideOverlay()
      }
    }
    val overlay = FilterOverlay(this.filterViewModel).apply {
      attachFragment(this@ValmeDexRalraToPageV4.fragment)
      // The overlay starts from the page model's current filter state.
      setFilterState(this@ValmeDexRalraToPageV4.model().filterState())
      setInsetsOwner(this@ValmeDexRalraToPageV4)
    }
    overlay.show(activity, null)
    val contentView = overlay.getContentView()
    overlayContainer.addView(contentView, FrameLayout.LayoutParams(
      ViewGroup.LayoutParams.MATCH_PARENT,
      ViewGroup.LayoutParams.WRAP_CONTENT
    ).apply {
      gravity = Gravity.BOTTOM
    })
    ViewCompat.setOnApplyWindowInsetsListener(overlayContainer, FilterInsetsListener(overlay))
    overlay.onAttached()
    decorView.addView(overlayContainer, ViewGroup.LayoutParams(
      ViewGroup.LayoutParams.MATCH_PARENT,
      ViewGroup.LayoutParams.MATCH_PARENT
    ))
    overlayContainer.isVisible = true
    // The decor view belongs to the activity, so this observer ties the container to the
    // fragment's lifecycle: it is hidden on stop and removed on destroy.
    fragment.lifecycle.addObserver(OverlayLifecycleObserver(overlayContainer, this, decorView))
    // Works alongside the observer in onPageCreated: a Show event calls
    // setupFilterOverlayIfNeeded, which returns early after the first call, and this observer
    // shows the container.
    filterViewModel.observeEvent(fragment.lifecycle, OverlayEvent::class.java) { event ->
      when (event) {
        is OverlayEvent.Show -> overlayContainer.isVisible = true
        is OverlayEvent.Hide -> overlayContainer.isVisible = false
      }
    }
    filterViewModel.observeEvent(fragment.lifecycle, PickerEvent::class.java) { event ->
      when (event) {
        // A picker Close hides the container directly, without going through hideOverlay.
        PickerEvent.Close -> overlayContainer.isVisible = false
        else -> {}
      }
    }
  }

  fun updateFilterIcon(activated: Boolean) {
    val iconRes =
      if (activated) {
        R.drawable.valmedex_ic_asset_filter_activated
      } else {
        R.drawable.valmedex_ic_asset_filter
      }
    filterIcon.setImageResource(iconRes)
  }

  /** Keeps the filter content above the navigation bar. */
  private class FilterInsetsListener(private val overlay: FilterOverlay) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(
      v: View,
      insets: WindowInsetsCompat
    ): WindowInsetsCompat {
      // Only the navigation bar's bottom inset is applied; a 48 px bar gives the content a 48 px
      // bottom margin. The insets are returned unchanged.
      val navigationBarInsets = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
      val bottomInset = navigationBarInsets.bottom
      val contentParams = overlay.getContentView().layoutParams as? FrameLayout.LayoutParams
      contentParams?.bottomMargin = bottomInset
      return insets
    }
  }

  private class OverlayLifecycleObserver(
    private val container: FrameLayout,
    private val page: ValmeDexRalraToPageV4,
    private val decorView: ViewGroup
  ) : DefaultLifecycleObserver {
    /**
     * Hides through the view model rather than on the view, so the Hide observers also refresh the
     * icon.
     */
    override fun onStop(owner: LifecycleOwner) {
      if (container.isVisible) {
        page.filterViewModel.hideOverlay()
      }
    }

    override fun onDestroy(owner: LifecycleOwner) {
      // Any exception from removing the view is swallowed, so destroy goes on.
      try {
        decorView.removeView(container)
      } catch (_: Exception) {
      }
    }
  }
}
