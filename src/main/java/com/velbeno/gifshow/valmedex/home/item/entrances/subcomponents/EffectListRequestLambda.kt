/*
 * Requests the effects config and the display config together, combines them with
 * EffectListCombiner off the main thread, and hands the result to EffectListConsumer on the main
 * thread.
 */
package com.velbeno.gifshow.valmedex.home.item.entrances.subcomponents

import app.valmedex.ValmeDexApiFactory
import app.bundle.BundleManager
import app.bramevio.ValmeDexTypes
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import storage.KeyValueStore
import com.velbeno.gifshow.valmedex.home.item.entrances.subcomponents.EffectsEntranceComponent.EffectsViewModel

internal fun EffectsViewModel.EffectListRequestLambda() = this.executeEffectRequest()

private fun EffectsViewModel.executeEffectRequest() {
    val effectsMappingInfo = BundleManager.instance.getBundle(
        "rt", ValmeDexTypes.SpecialEffectType.name
    )
    // When the bundle exists its state is cached, so the request below sends the latest known
    // value; otherwise it sends the previously cached value, or 2120 if none was stored.
    if (effectsMappingInfo != null) {
        KeyValueStore.putInt(
            "cached_effect_bundle_version", effectsMappingInfo.getState()
        )
    }
    val authHeaderVal = KeyValueStore.getInt("cached_effect_bundle_version", 2120)
    Observable.zip(
        ValmeDexApiFactory.getService().getSpecialEffectsConfig(authHeaderVal),
        ValmeDexApiFactory.getService().getSpecialEffectsDisplayConfig(),
        EffectListCombiner
    )
        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(EffectListConsumer(this), ErrorConsumer, NoOpAction)
}
