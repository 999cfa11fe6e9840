/*
 * Supplies trace configuration as a one-shot Observable. On subscription it waits for the first
 * TeldaTor lifecycle start, then reads the "LaunchCfgOnlineSystrace" map from KvStore, serializes
 * it to JSON, emits it and completes. Subscription work runs on the background scheduler.
 * Disposing before the start callback removes the pending observer.
 */
package com.velbeno.gifshow.performance.monitor.trace.configurator

import attribution.AttributorData
import com.kwai.performance.fluency.tti.monitor.TTIData
import com.kwai.performance.fluency.tti.monitor.TeldaTor
import com.velbeno.utility.Log
import json.JsonSerializer
import logconfig.LogConfig
import maps.ConfigMap
import io.reactivex.Observable
import com.google.gson.reflect.TypeToken
import switchconfig.KvStore
import threading.ThreadPool
import traceconfig.BaseTraceConfigurator

class KSwitchTraceConfiguratorImpl : BaseTraceConfigurator() {

    override fun createConfigObservable(): Observable<String> {
        return Observable.create<String> { emitter ->
            val observer = object : TeldaTor.LifecycleObserver {

                override fun onStart(ttiData: TTIData) {
                    // Unregistering first stops later start callbacks from emitting again after
                    // completion, so the stream yields one value.
                    TeldaTor.unregisterLifecycleObserver(this)
                    if (LogConfig.logLevel != 0) {
                        Log.debug(TAG, "KSwitchTraceConfigurator start listener")
                    }
                    try {
                        // Passes an empty ConfigMap as the default value; read or serialization
                        // failures reach the subscriber through onError.
                        val result = KvStore.instance().getObject(
                            "LaunchCfgOnlineSystrace",
                            object : TypeToken<ConfigMap<String, Any>>() {}.type,
                            ConfigMap<String, Any>()
                        )
                        emitter.onNext(JsonSerializer.gson.toJson(result))
                        emitter.onComplete()
                    } catch (e: Throwable) {
                        emitter.onError(e)
                    }
                }

                // Only the start event matters; pause, resume and attribution callbacks do
                // nothing.
                override fun onPause(ttiData: TTIData) {
                }

                override fun onResume(ttiData: TTIData) {
                }

                override fun onAttributed(ttiData: TTIData, attributorData: AttributorData) {
                }
            }
            TeldaTor.registerLifecycleObserver(observer)
            emitter.setCancellable { TeldaTor.unregisterLifecycleObserver(observer) }
        }.subscribeOn(ThreadPool.backgroundScheduler)
    }

    companion object {
        private const val TAG = "AJJJOS"
    }

}
