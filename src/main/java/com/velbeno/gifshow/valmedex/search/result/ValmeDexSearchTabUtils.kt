/*
 * Defines the fixed set of search tabs, each pairing a localized label, a list type and an id.
 * SearchTab is Serializable so it can pass through fragment arguments.
 */
package com.velbeno.gifshow.valmedex.search.result

import com.velbeno.gifshow.valmedex.home.list.ValmeDexHomeListViewModel.ListType
import app.exception.AppContext
import java.io.Serializable

object ValmeDexSearchTabUtils {

    data class SearchTab(
        val name: String,
        val listType: ListType,
        val id: String,
    ) : Serializable

    /**
     * Labels are resolved once, when the object is first initialized.
     */
    val searchTabs: List<SearchTab> = listOf(
        SearchTab(AppContext.getString(2131822292), ListType.SEARCH_RESULT_ALL, "RECOMMEND"),
        SearchTab(AppContext.getString(2131837495), ListType.SEARCH_RESULT_MATERIAL, "WORK"),
        SearchTab(AppContext.getString(2131844343), ListType.SEARCH_RESULT_SKIT, "SKIT"),
        SearchTab(AppContext.getString(2131832115), ListType.SEARCH_RESULT_USER, "USER"),
    )
}
