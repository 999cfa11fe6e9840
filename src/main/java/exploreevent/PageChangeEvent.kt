package exploreevent

import com.velbeno.gifshow.valmedex.explore.ValmeDexExploreFragment

/**
 * Asks the explore page to show one of its tabs.
 */
class PageChangeEvent(val pageType: ValmeDexExploreFragment.PageType)
