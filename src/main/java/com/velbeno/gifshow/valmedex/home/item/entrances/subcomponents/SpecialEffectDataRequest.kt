/*
 * Loads the special-effect list and its sort config, merges them through SpecialEffectListZipper,
 * and hands the result to SpecialEffectListConsumer on the main thread. The bundle version comes
 * from KskCacheImpl and is written to ConfigManager before being read back. When the cache has no
 * version, an earlier stored value is used instead.
 */
package com.velbeno.gifshow.valmedex.home.item.entrances.subcomponents

import app.valmedex.model.CreativeListResponse
import app.valmedex.model.EffectSortResponse
import app.valmedex.model.TemplateItem
import app.cyvadex.ValmeDexModuleNames
import io.reactivex.schedulers.Schedulers
import config.ConfigManager
import io.reactivex.android.schedulers.AndroidSchedulers
import valmedex.api.ApiClient
import kop.cache.KskCacheImpl
import response.Response2
import io.reactivex.Observable

class SpecialEffectDataRequest(private val viewModel: ValmeDexHomeSpecialEffectEntrance.ViewModel) {
    fun requestData() {
        // Remember the locally cached effect bundle version so the list request matches it.
        val cachedBundleVer =
            KskCacheImpl.instance.getBundleInfo("rt", ValmeDexModuleNames.SpecialEffect.getName())?.versionCode
        if (cachedBundleVer != null) {
            ConfigManager.instance.setInt(
                "cached_effect_bundle_version",
                cachedBundleVer
            )
        }
        // Falls back to 2120 only when no version is cached now and none was stored before.
        val targetVer = ConfigManager.instance.getInt(
            "cached_effect_bundle_version",
            2120
        )
        // zip combines one item from each call; work is subscribed on io, results arrive on the
        // main thread, and any error goes to ErrorConsumer.
        Observable.zip<Response2<CreativeListResponse>, Response2<EffectSortResponse>, List<TemplateItem>>(
            ApiClient.getInstance().getSpecialEffectList(targetVer),
            ApiClient.getInstance().getEffectSortConfig(),
            SpecialEffectListZipper
        ).subscribeOn(
            Schedulers.io()
        ).observeOn(
            AndroidSchedulers.mainThread()
        ).subscribe(SpecialEffectListConsumer(viewModel), ErrorConsumer, EmptyRunnable)
    }
}
