package com.velbeno.gifshow.valmedex.home.list

import json.JsonSerializer
import okhttp3.MediaType
import okhttp3.RequestBody

/**
 * The JSON body of one mixFeeds page: the page cursor, whether the explore tab asks, the list's
 * session and, when given, the category. Without a category the server picks its default list.
 */
internal fun ValmeDexHomeListViewModel.buildListRequest(
    category: String? = null,
    pcursor: String,
    explore: Boolean,
    requestPcursor: String?
): RequestBody {
    val params = linkedMapOf<String, Any?>(
        "pcursor" to pcursor,
        "explore" to explore,
        "sessionId" to requestPcursor
    )
    if (!category.isNullOrEmpty()) {
        params["category"] = category
    }
    return RequestBody.create(MediaType.parse("application/json"), JsonSerializer.toJson(params))
}
