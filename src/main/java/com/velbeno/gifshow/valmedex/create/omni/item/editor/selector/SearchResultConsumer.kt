/*
 * Maps a search response to a list of AssetItem values and passes that list to the callback,
 * unless PatchProxy handles the call first.
 */
package com.velbeno.gifshow.valmedex.create.omni.item.editor.selector

import assetsearch.SearchResponse
import com.kwai.robust.PatchProxy
import com.velbeno.gifshow.valmedex.create.omni.item.editor.input.ValmeDexOmniEditInputViewModel.AssetItem
import io.reactivex.functions.Consumer

internal class SearchResultConsumer<T>(
    private val callback: (List<AssetItem>) -> Unit
) : Consumer<T> {
    override fun accept(response: T) {
        if (PatchProxy.applyVoidOneRefs(response, this, SearchResultConsumer::class.java, "1")) {
            return
        }
        // The cast requires T to be a SearchResponse at runtime; a null data field gives an empty
        // list, so the callback still runs with no items.
        val elements = (response as SearchResponse).data?.elementsList ?: emptyList()
        callback.invoke(elements.map { element ->
            AssetItem(element.id).apply {
                previewUrl = element.backgroundImageUrl()
                imageUrl = element.backgroundImageUrl()
                name = element.name
                source = element
            }
        })
    }
}
