/*
 * Merges the effect list and sort responses into the entries shown by the special-effect entrance.
 */
package com.velbeno.gifshow.valmedex.home.item.entrances.subcomponents

import app.valmedex.model.CreativeListResponse
import app.valmedex.model.EffectSortResponse
import app.valmedex.model.TemplateItem
import response.Response2
import io.reactivex.functions.BiFunction

// Keeps only the effects switched "on" in the sort config, ordered by the configured order.
val SpecialEffectListZipper: BiFunction<Response2<CreativeListResponse>, Response2<EffectSortResponse>, List<TemplateItem>> =
    BiFunction { list, sort ->
        val effectList = list.body.data
        // No effects yields an empty list even when a sort config exists.
        if (effectList == null || effectList.isEmpty()) {
            return@BiFunction emptyList<TemplateItem>()
        }
        val sortData = sort.body.data
        val seConfig = sortData?.seConfig
        // Without a usable config, every effect comes back unfiltered and in server order.
        if (sortData == null || seConfig == null || seConfig.isEmpty()) {
            return@BiFunction effectList
        }
        val enabledNames = seConfig
            .filter { entry -> entry.status == "on" }
            .mapNotNull { entry -> entry.seName }
            .toSet()
        val orderList = sortData.orderOfAllSe ?: emptyList()
        // A name listed twice keeps its last index.
        val orderMap = orderList.withIndex().associate { (index, name) -> name to index }
        val filtered = effectList.filter { it.name in enabledNames }
        // Names missing from orderOfAllSe get null, which sortedBy puts first, with list order
        // kept among ties; e.g. order [b, a] and list [c, a, b], all enabled, gives [c, b, a].
        return@BiFunction filtered.sortedBy { entry -> orderMap[entry.name] }
    }
