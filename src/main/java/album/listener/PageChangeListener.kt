/*
 * Handles ViewPager page changes on the album home screen. Each selection maps the position to a
 * tab type, reports a click event, and pushes the type and tab id into the view model. It also
 * tells the main fragment listener which page was unselected and selected, and enables the parent
 * album fragment's select panel. It reads and writes shared state on the home fragment, such as
 * currentPosition and lastPosition.
 */
package album.listener

import android.text.TextUtils
import androidx.viewpager.widget.ViewPager
import album.report.AlbumEventReporter
import app.startup2.LogOptFlag
import com.velbeno.gifshow.album.home.AlbumFragment
import com.velbeno.gifshow.album.home.AlbumHomeFragment
import com.velbeno.utility.KLogger
import java.util.HashMap

class PageChangeListener(private val homeFragment: AlbumHomeFragment) : ViewPager.OnPageChangeListener {
    /**
     * Stays true until the first onPageScrolled, which runs selection handling once for the
     * current position.
     */
    private var firstPageSelect = true
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        if (firstPageSelect) {
            onPageSelected(position)
            firstPageSelect = false
        }
    }

    override fun onPageSelected(position: Int) {
        KLogger.f("AlbumHomeFragment", "onPageSelected $position")
        homeFragment.currentPosition = position
        // Tab type of the selected page; out-of-range positions fall back to type 1
        val tabTypeList = homeFragment.tabTypeList
        // A null entry within range yields 0. A null list has size 0, so every position falls back
        // to 1.
        val posTabTypes =
            if (position >= 0 && position < (tabTypeList?.size ?: 0)) {
                tabTypeList?.get(position) ?: 0
            } else {
                KLogger.c("AlbumHomeFragment", "getPositionTabType: position is wrong")
                1
            }
        val viewModel = homeFragment.mViewModel
        val tabId: String
        // When this is true, the report carries the tab id in a map. Otherwise the element name
        // comes from the tab type and tabId stays empty.
        if (viewModel.nextEnabledLive.value == true) {
            tabId = homeFragment.getTabId(position)
            if (LogOptFlag.logOptFlag != 0) {
                KLogger.a("AlbumLogger", "logSelectPageWhenClassify: tabId=$tabId")
            }
            if (!TextUtils.isEmpty(tabId)) {
                val map = HashMap<String, String>()
                map["tabid"] = tabId
                AlbumEventReporter.reportElementClick(
                    406,
                    "",
                    null,
                    map,
                    "",
                    ""
                )
            }
        } else {
            tabId = ""
            if (LogOptFlag.logOptFlag != 0) {
                KLogger.a("AlbumLogger", "logSelectPage: type=$posTabTypes")
            }
            // Any type other than 0, 1, 2 or 4 (e.g. 3) yields null, which isEmpty treats as
            // empty, so nothing is reported.
            val codeElementName =
                when (posTabTypes) {
                    0 -> "click_video_tab"
                    1 -> "click_picture_tab"
                    2 -> "click_all_tab"
                    4 -> "click_live_tab"
                    else -> {
                        KLogger.c("AlbumLogger", "logSelectPage: wrong type")
                        null
                    }
                }
            if (!TextUtils.isEmpty(codeElementName)) {
                AlbumEventReporter.reportElementClick(406, codeElementName, null, null, "", "")
            }
        }

        val fragmentHost = homeFragment.fragmentHost
        fragmentHost?.setCurrentIndex(posTabTypes)
        viewModel.selectedCountLive.value = posTabTypes
        viewModel.titleLive.value = tabId
        // This is set only once, on the first selection while it is still null.
        if (viewModel.lastSelectedIndex == null) {
            viewModel.lastSelectedIndex = posTabTypes
        }

        homeFragment.mainFragmentListener?.let {
            // A value of -1 means no earlier selection, so only onPageSelected is sent. For
            // example, moving from 0 to 2 sends unselect(0) and then select(2).
            if (homeFragment.lastPosition != -1) {
                it.onPageUnselected(homeFragment.lastPosition)
            }
            it.onPageSelected(position)
            homeFragment.lastPosition = position
        }

        if (homeFragment.parentFragment is AlbumFragment) {
            val currentFragment = homeFragment.currentFragment
            // Pages that are not IItemSelectable count as selectable. Others use their
            // isSelectable flag to set both the panel's enabled state and its visibility.
            val selectable = currentFragment !is IItemSelectable || currentFragment.isSelectable
            val albumFragment = homeFragment.parentFragment as AlbumFragment
            albumFragment.selectPanel?.isEnabled = selectable
            albumFragment.updatePanelVisibility(selectable)
        }
    }

    override fun onPageScrollStateChanged(state: Int) {}
}
