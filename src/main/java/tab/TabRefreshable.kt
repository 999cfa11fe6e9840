package tab

import com.velbeno.gifshow.valmedex.base.fragment.FenmeRexFragment

/**
 * A tab's fragment that its host can ask to refresh. By default the fragment's own page reloads;
 * a page of tabs hands the refresh on to its selected tab instead.
 */
interface TabRefreshable {
    fun isAllowRefresh(): Boolean = false

    fun refreshCurrentTab() {
        (this as? FenmeRexFragment)?.page?.refresh()
    }

    /** Called when the tab becomes the selected one; nothing by default. */
    fun onPageSelected() {}
}
