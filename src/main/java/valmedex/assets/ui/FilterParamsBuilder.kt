package valmedex.assets.ui

import com.velbeno.gifshow.valmedex.assets.common.CommonAssetsPageViewModel

/**
 * Builds the query of the assets work-list request from the page's filter: content type and
 * favored from the asset and collect filters (left out while a filter is unset or "ALL" sends an
 * empty value), the cursor, sort direction and keyword, the kind of works the page lists and the
 * source tag, then any extra params the filter carries.
 */
object FilterParamsBuilder {

    @JvmStatic
    @JvmOverloads
    fun build(
        filterAction: CommonAssetsPageViewModel.FilterAction,
        cursor: String?,
        workType: String,
        sourceTag: String,
        entrance: String? = null
    ): Map<String, String> {
        val params = LinkedHashMap<String, String>()
        filterAction.assetType?.filterValue?.takeIf { it.isNotEmpty() }?.let { params["contentType"] = it }
        filterAction.collectType?.filterValue?.takeIf { it.isNotEmpty() }?.let { params["favored"] = it }
        cursor?.let { params["pcursor"] = it }
        params["sortDirection"] = filterAction.sortType
        params["keyword"] = filterAction.keyword
        params["workType"] = workType
        if (sourceTag.isNotEmpty()) {
            params["sourceTag"] = sourceTag
        }
        entrance?.let { params["entrance"] = it }
        filterAction.params?.let { params.putAll(it) }
        return params
    }
}
