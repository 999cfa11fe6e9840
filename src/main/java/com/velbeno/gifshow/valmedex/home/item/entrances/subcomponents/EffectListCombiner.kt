/*
 * Combines an item list and an effect sort config into the displayed list, keeping items whose
 * name is switched on and ordering them by the config's position list.
 */
package com.velbeno.gifshow.valmedex.home.item.entrances.subcomponents

import io.reactivex.functions.BiFunction
import valmedex.model.ItemListResponse
import valmedex.model.ValmeDexEffectSortResponse
import valmedex.model.VideoItem
import api.ResponseWrapper
import app.valmedex.entrance.ByOrderComparator

object EffectListCombiner : BiFunction<ResponseWrapper<ItemListResponse>, ResponseWrapper<ValmeDexEffectSortResponse>, List<VideoItem>> {

    override fun apply(list: ResponseWrapper<ItemListResponse>, sort: ResponseWrapper<ValmeDexEffectSortResponse>): List<VideoItem> {
        val itemList = list.body().data
        val sortData = sort.body().data
        val enabledItems = sortData?.seConfig

        // No items gives an empty list, and an absent or empty config passes the items through
        // unfiltered and unsorted.
        return if (itemList.isNullOrEmpty()) {
            emptyList()
        } else if (enabledItems.isNullOrEmpty()) {
            itemList
        } else {
            val activeKeys = enabledItems
                .filter { it.status == "on" }
                .mapNotNull { it.seName }
                .toSet()
            // Names map to their positions, and a repeated name keeps its last index, so [a, b, a]
            // gives a=2, b=1.
            val rankingMap = sortData?.orderOfAllSe.orEmpty().withIndex().associate { it.value to it.index }

            itemList
                .filter { it.name in activeKeys }
                .sortedWith(ByOrderComparator(rankingMap))
        }
    }
}
