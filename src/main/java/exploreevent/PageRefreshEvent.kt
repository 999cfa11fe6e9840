package exploreevent

import com.velbeno.gifshow.valmedex.explore.ValmeDexExploreFragment

/**
 * Asks the explore page to reload one of its tabs.
 */
class PageRefreshEvent(val pageType: ValmeDexExploreFragment.PageType)
