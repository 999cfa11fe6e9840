package viewmodel

import android.os.Bundle
import com.velbeno.gifshow.valmedex.assets.RalviRiaViewModel
import com.velbeno.gifshow.valmedex.assets.SearchClickListener
import com.velbeno.gifshow.valmedex.assets.base.RalviRiaPageCreatorFactory
import com.velbeno.gifshow.valmedex.assets.item.AssetsCountBarComponent
import observable.ObservableValue
import resource.ResourceUtils
import valmedex.tabs.ValmeDexTabComponent

/**
 * The all-assets page's model: the assets tab's model (tabs, count bar, search icon) plus the
 * state of the page's sub-tab header, the selected tab's name and the visibility of the
 * creatives and uploads filters.
 */
open class AssetsViewModel : RalviRiaViewModel() {
    private val headerVisible = ObservableValue(false)
    private val selectedTabName = ObservableValue<String?>(null)
    private val creativesVisible = ObservableValue(false)
    private val uploadsVisible = ObservableValue(false)

    /**
     * Builds the page's tabs (the first time only), as the assets tab builds them: each tab is
     * the common item fragment of its page type, named in its "tab_name" extra.
     */
    fun prepare() {
        if (tabSource.getUiData().items.isNotEmpty()) {
            return
        }
        tabSource.updateUi { state ->
            state.selectedIndex = 0
            state.items.add(tab(2131831500, "CREATIVES", RalviRiaPageCreatorFactory.PageType.MY_MATERIAL))
            state.items.add(tab(2131831542, "UPLOADS", RalviRiaPageCreatorFactory.PageType.HISTORY_ASSETS))
            state.items.add(tab(2131831329, "IDENTITY_MAGAZINE", RalviRiaPageCreatorFactory.PageType.IDENTITY_MAGAZINE))
            Unit
        }
    }

    private fun tab(titleRes: Int, name: String, type: RalviRiaPageCreatorFactory.PageType): ValmeDexTabComponent.TabItem {
        val arguments = Bundle()
        arguments.putBoolean("hide_identity_filter_chips", true)
        val item = ValmeDexTabComponent.TabItem(ResourceUtils.getString(titleRes), RalviRiaPageCreatorFactory.create(type, arguments))
        item.subtitle = type.value
        item.extras["tab_name"] = name
        return item
    }

    fun tabConfig(): ValmeDexTabComponent = tabSource

    fun topBarState(): AssetsCountBarComponent.AssetsCountBarModel = topBarModel

    /** True while the sub-tab header is hidden. */
    fun headerVisible(): ObservableValue<Boolean> = headerVisible

    fun searchVisible(): ObservableValue<Boolean> = searchIconVisible

    fun selectedTabName(): ObservableValue<String?> = selectedTabName

    fun creativesVisible(): ObservableValue<Boolean> = creativesVisible

    fun uploadsVisible(): ObservableValue<Boolean> = uploadsVisible

    /** Opens the assets search page, as the assets tab's search icon does. */
    fun openSearch() {
        SearchClickListener(this).onClick(null)
    }

    /**
     * Selects the tab of pageType; false when the page has no such tab. The path is the folder
     * the caller will open in it (the caller posts it on).
     */
    fun selectTab(pageType: RalviRiaPageCreatorFactory.PageType, path: String? = null): Boolean {
        if (tabSource.getUiData().items.none { it.subtitle == pageType.value }) {
            return false
        }
        selectPage(pageType)
        return true
    }
}
