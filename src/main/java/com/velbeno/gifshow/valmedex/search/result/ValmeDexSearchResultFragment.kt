/*
 * Shows one tab of search results for a keyword. onCreate reads the keyword and a SearchTab from
 * the arguments, and the inner SearchResultPage then sets up the ValmeDexHomeListViewModel for
 * that tab. buildPage runs first: it attaches the recycle view component and may send the query
 * event. onPageCreated then switches the list type, installs the selection listener and ties list
 * enabling to the lifecycle.
 */
package com.velbeno.gifshow.valmedex.search.result

import android.os.Bundle
import android.view.View
import com.kwai.evmero.Evmero
import com.kwai.kling.R
import com.velbeno.gifshow.valmedex.base.component.FenmeRexPage
import com.velbeno.gifshow.valmedex.base.fragment.FenmeRexFragment
import com.velbeno.gifshow.valmedex.base.recycleview.ValmeDexRecycleViewComponent
import com.velbeno.gifshow.valmedex.feed.item.ValmeDexFeedFromType
import com.velbeno.gifshow.valmedex.home.list.ValmeDexHomeListViewModel
import com.velbeno.gifshow.valmedex.home.list.ValmeDexHomeWorkFromType
import com.velbeno.gifshow.valmedex.search.result.ValmeDexSearchTabUtils.SearchTab
import app.exception.AppContext
import app.search.SearchHistoryStore
import reportdata.EventParams
import reportdata.ReportContext
import reportdata.ReportPageEvent
import app.evmero.report.EvmeroLogger

class ValmeDexSearchResultFragment : FenmeRexFragment() {

    lateinit var keyword: String
    lateinit var tabInfo: SearchTab

    /**
     * The arguments must carry ARG_TABINFO. If the bundle is absent, both lateinit fields stay
     * unset and the first read of keyword or tabInfo throws. A missing keyword becomes an empty
     * string.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            keyword = it.getString(ARG_KEYWORD) ?: ""
            tabInfo = it.getSerializable(ARG_TABINFO) as SearchTab
        }
    }

    override fun createPage(savedInstanceState: Bundle?): FenmeRexPage<*> =
        SearchResultPage()

    override fun onViewCreatedReady(view: View, savedInstanceState: Bundle?) {
        super.onViewCreatedReady(view, savedInstanceState)
        // The key is the class simple name followed by the tab's list type value, so each tab gets
        // a distinct key. Building it reads tabInfo, which onCreate must already have set.
        registerSharedKey(buildTabTag())
    }

    // Key that is different for each tab's list type
    fun buildTabTag() = ValmeDexSearchResultFragment::class.java.simpleName + tabInfo.listType.value

    override fun handleBackPressed(): Boolean = true

    inner class SearchResultPage : FenmeRexPage<ValmeDexHomeListViewModel>(this@ValmeDexSearchResultFragment, ValmeDexHomeListViewModel::class.java) {
        override fun layoutId(): Int = 2131559025

        override fun buildPage(home: ValmeDexHomeListViewModel) {
            val componentFactory = ComponentFactory(
                this@ValmeDexSearchResultFragment, home
            )

            // Both the item model and the work item model are tagged SEARCH before the recycle
            // view component is attached.
            home.keyword = keyword
            home.itemModel.fromType = ValmeDexHomeWorkFromType.SEARCH
            home.workItemViewModel.workFromType = ValmeDexHomeWorkFromType.SEARCH

            addComponent(
                ValmeDexRecycleViewComponent(
                    home.recycleViewModel,
                    componentFactory
                ),
                R.id.valmedex_view_stub_recycle_view
            )
            // Only the all-results tab passes the check inside, so a search spanning several tabs
            // logs KLAPP_QUERY once rather than once per tab.
            reportQueryBuildPageEvent()
        }

        override fun onPageCreated(home: ValmeDexHomeListViewModel) {
            home.switchListType(tabInfo.listType)
            home.recycleViewModel.setLoadingEnabled(false)
            home.recycleViewModel.layoutConfig.offset = AppContext.dpToPx(16f)
            val tabType = tabInfo.listType.value
            // One listener instance, carrying the tab's list type value, is used both as the card
            // callback and as the work item selection callback, so both kinds of item route
            // selection through the same handler.
            val selectListener = ItemSelectListener<Int, View>(this@ValmeDexSearchResultFragment, this, home, tabType)
            home.adapter.fromType = ValmeDexFeedFromType.HOME_LIST
            home.itemModel.apply {
                cardCallback = selectListener
            }
            home.workItemViewModel.selectionCallback = selectListener
            // PageLifecycleObserver enables the list on resume and disables it on pause.
            lifecycleOwner.lifecycle.addObserver(PageLifecycleObserver(home))
        }

        private fun reportQueryBuildPageEvent() {
            if (tabInfo.listType == ValmeDexHomeListViewModel.ListType.SEARCH_RESULT_ALL) {
                EvmeroLogger.createEvent("KLAPP_QUERY").apply {
                    val keyword = this@ValmeDexSearchResultFragment.keyword
                    // The query id is the list's requestId at build time. onPageSelected reads the
                    // same field, so both the query and result events draw on it.
                    val queryId = model().recycleViewModel.requestId
                    val params = EvmeroLogger.toParamsString(
                        mapOf(
                            "query_content" to keyword,
                            "query_id" to queryId,
                        )
                    )
                    val builder = ReportPageEvent.builder()
                    builder.setName("QUERY")
                    builder.setContent(params)
                    // The event is sent with type 1 and realtime event params, reported for this
                    // page through Evmero.
                    builder.setType(1)
                    val commonParamsBuilder = EventParams.builder()
                    commonParamsBuilder.setRealtime(true)
                    builder.setEventParams(commonParamsBuilder.build())
                    val event = builder.build()
                    Evmero.getInstance().reportPageEvent(
                        event,
                        ReportContext.builder().forPage(this@ValmeDexSearchResultFragment.activity, this)
                    )
                }
            }
        }

        override fun onPageSelected() {
            super.onPageSelected()
            // Each selection of the tab sends two events: a base KLAPP_QUERY_RESULT event with the
            // keyword, request id and tab key, and a TAB_SWITCH page event carrying only the tab
            // key.
            EvmeroLogger.createEventWithParams(
                "KLAPP_QUERY_RESULT",
                mapOf(
                    "query_content" to keyword,
                    "query_id" to model().recycleViewModel.requestId,
                    "tab_type" to SearchHistoryStore.INSTANCE.listTypeKey(tabInfo.listType),
                )
            ).apply {
                EvmeroLogger.reportBaseEvent(this)
            }
            EvmeroLogger.reportPageEvent(
                this@ValmeDexSearchResultFragment.activity,
                "TAB_SWITCH",
                mapOf("tab_type" to SearchHistoryStore.INSTANCE.listTypeKey(tabInfo.listType),)
            )
        }
    }

    companion object {
        /**
         * These are the bundle keys that onCreate reads; the fragment's arguments must use the
         * same strings.
         */
        private const val ARG_KEYWORD = "arg_keyword"
        private const val ARG_TABINFO = "arg_tabinfo"
    }
}
