/*
 * The fragment runs a search screen. It wires back, clear, confirm and editor-action listeners
 * onto the inflated layout, focuses the input, posts a keyboard task, subscribes to the
 * search-tabs API and shows the history panel in the child container. A search saves the trimmed
 * keyword to per-user preference history, then swaps in a result container that gets the keyword,
 * tab list and initial tab index. History picks and tab choices come back through the callbacks at
 * the end, and the tab subscription is disposed in onDestroy.
 */
package com.velbeno.gifshow.valmedex.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import app.context.AppContextHolder
import app.insets.NavigationBarHelper
import app.valmedex.ValmeDexApiFactory
import prefs.EditorCompat
import prefs.PrefsProvider
import app.search.BackClickListener
import app.search.ClearInputClickListener
import app.search.EditorActionHandler
import app.search.ErrorPrinter
import app.search.HistoryRemoveListener
import app.search.HistorySelectListener
import app.search.SearchClickListener
import app.search.SearchHistoryStore
import app.search.SearchTabsUpdater
import app.search.SearchTextWatcher
import app.search.ShowKeyboardTask
import inflater.ViewInflater
import com.kwai.framework.model.user.QCurrentUser
import com.kwai.kling.R
import com.velbeno.gifshow.valmedex.base.fragment.ValmeDexBaseFragment
import com.velbeno.gifshow.valmedex.search.history.ValmeDexSearchHistoryFragment
import com.velbeno.gifshow.valmedex.search.result.ValmeDexSearchResultContainerFragment
import com.velbeno.gifshow.valmedex.search.result.ValmeDexSearchTabUtils
import io.reactivex.disposables.Disposable

/** 搜索页：输入框 + 历史面板 + 结果容器 */
class ValmeDexSearchFragment : ValmeDexBaseFragment(), HistorySelectListener, HistoryRemoveListener {

    lateinit var mBackBtn: View
    lateinit var closeIcon: View
    lateinit var searchInput: EditText
    lateinit var searchButton: TextView
    lateinit var searchContainer: FrameLayout
    var subscription: Disposable? = null
    /**
     * Starts as the static tab list and must be non-null when performSearch runs, since it is read
     * there with !!.
     */
    var defaultTabs: List<ValmeDexSearchTabUtils.SearchTab>? = ValmeDexSearchTabUtils.searchTabs
    var selectedTabId: String? = null

    override fun handleBackPressed(): Boolean = true

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup,
        savedInstanceState: Bundle?
    ): View {
        return ViewInflater.inflate(inflater, R.layout.valmedex_fragment_search, container, false)
    }

    override fun onViewCreatedReady(view: View, savedInstanceState: Bundle?) {
        view.findViewById<View>(R.id.valmedex_search_input_layout)?.let { NavigationBarHelper.addStatusBarPaddingTop(it) }
        searchInput = view.findViewById(R.id.valmedex_search_edit)
        searchButton = view.findViewById(R.id.valmedex_search_confirm)
        searchContainer = view.findViewById(R.id.child_fragment_container)
        mBackBtn = view.findViewById(R.id.valmedex_page_back_icon)
        closeIcon = view.findViewById(R.id.valmedex_search_close_icon)

        mBackBtn.setOnClickListener(BackClickListener(this))
        closeIcon.setOnClickListener(ClearInputClickListener(this))
        searchInput.addTextChangedListener(SearchTextWatcher(this))
        searchButton.setOnClickListener(SearchClickListener(this))
        searchInput.setOnEditorActionListener(EditorActionHandler(this))

        // 自动弹出键盘
        searchInput.requestFocus()
        searchInput.post(ShowKeyboardTask(this))

        // 加载搜索 tabs
        subscription = ValmeDexApiFactory.getService().getSearchTabs().subscribe(
            SearchTabsUpdater(this),
            ErrorPrinter.INSTANCE
        )

        // 显示搜索历史
        showSearchHistory()
    }

    fun performSearch() {
        val keyword = searchInput.text?.toString()?.trim()
        // Blank or whitespace-only input stops here, before any history write or navigation.
        if (keyword.isNullOrEmpty()) return

        // ✅ 保存搜索词
        val historyKey = "history_" +
            if (QCurrentUser.me().isLogined) QCurrentUser.me().id.toString() else "visitor"
        val preferences = PrefsProvider.getPreferences(AppContextHolder.getAppContext(), "search_history_prefs", 0)!!
        val history = SearchHistoryStore.INSTANCE.readHistory(preferences, historyKey).toMutableList()
        // Removing before appending moves a repeated keyword to the end, so the list holds no
        // duplicates and the newest is last: [a, b, c] plus a gives [b, c, a].
        history.remove(keyword)
        history.add(keyword)
        // 最多保留 10 条，丢弃最早的
        while (history.size > 10) {
            // With 11 entries, index 0, the oldest, is dropped, leaving the latest 10.
            history.removeAt(0)
        }
        EditorCompat.apply(preferences.edit().putString(historyKey, history.joinToString("\u0001")))

        val tabs = defaultTabs!!

        // 未选中 tab 时按第一个 tab 匹配，找不到为 -1
        val tabIndex = ValmeDexSearchTabUtils.searchTabs.indexOfFirst {
            // The index is looked up in ValmeDexSearchTabUtils.searchTabs, while the bundle
            // carries defaultTabs, and ids compare without case, so a selected "Video" matches an
            // id of "video".
            it.id.equals(selectedTabId ?: ValmeDexSearchTabUtils.searchTabs[0].id, ignoreCase = true)
        }
        val fragment = ValmeDexSearchResultContainerFragment()
        val arguments = Bundle()
        arguments.putString("arg_keyword", keyword)
        arguments.putSerializable("arg_search_tabs", ArrayList(tabs))
        arguments.putInt("arg_init_tab_index", tabIndex)
        fragment.arguments = arguments
        // The result container goes on the back stack, so back pops it and shows the history panel
        // again.
        childFragmentManager.beginTransaction()
            .replace(R.id.child_fragment_container, fragment)
            .addToBackStack(null)
            .commit()
        searchInput.clearFocus()
        hideKeyboard()
    }

    private fun hideKeyboard() {
        val manager = requireContext().getSystemService("input_method") as InputMethodManager
        manager.hideSoftInputFromWindow(searchInput.windowToken, 0)
    }

    fun showSearchHistory() {
        // This replace adds no back-stack entry, so the history panel is the base state of the
        // container.
        childFragmentManager.beginTransaction()
            .replace(R.id.child_fragment_container, ValmeDexSearchHistoryFragment())
            .commit()
    }

    override fun onDestroy() {
        subscription?.dispose()
        super.onDestroy()
    }

    override fun onHistorySelected(keyword: String) {
        // The cursor is moved to the end of the restored text before performSearch reads the same
        // input.
        searchInput.setText(keyword)
        searchInput.setSelection(keyword.length)
        performSearch()
    }

    override fun onSearchTabSelected(tabId: String) {
        // Only the id is stored, and it decides the initial tab of the next performSearch.
        selectedTabId = tabId
    }

}
