/*
 * Loads and refreshes per-scene FPS monitor configuration and registers new scenes with
 * FpsMonitor. Keyed remote fetches deliver a list of FpsSceneConfig to updateSceneConfigs, which
 * adds only scenes FpsMonitor does not already contain. A forced refresh streams scenes from
 * FpsSceneSource instead. Every parse and fetch shares one reified list type, and failures are
 * logged rather than thrown.
 */
package com.velbeno.gifshow.performance.monitor.fps

import collectionutil.ListUtils
import com.kwai.performance.fluency.fps.monitor.FpsMonitor
import com.velbeno.utility.KLogger
import fpsconfig.FpsSceneConfig
import java.lang.reflect.Type
import json.JsonSerializer
import logutil.ErrorLogger
import prefs.ConfigStore
import com.google.gson.reflect.TypeToken
import sceneconfig.ConfigRemote
import sceneconfig.SceneConfigError
import sceneconfig.SceneConfigMapper
import sceneconfig.SceneConfigSuccess
import scenesource.FpsSceneSource
import switchconfig.KvStore
import threading.ThreadPool

object FpsMonitorDataManager {

    /**
     * Anonymous TypeToken subclass keeps the List<FpsSceneConfig> element type available at
     * runtime.
     */
    private val sceneConfigListType: Type =
        object : TypeToken<List<FpsSceneConfig>>() {}.type

    @JvmStatic
    fun refreshSwitchConfig(force: Boolean) {
        if (force) {
            // Forced refresh skips the keyed fetch, and observeOn moves the mapping and both
            // result handlers onto the background scheduler.
            FpsSceneSource.get()
                .observeScenes()
                .observeOn(ThreadPool.backgroundScheduler)
                .map(SceneConfigMapper)
                .subscribe(SceneConfigSuccess, SceneConfigError)
        } else {
            try {
                // Reads the "fpsSceneConfig" key with an empty list as default and feeds
                // updateSceneConfigs; any throw from this call is logged, not rethrown.
                ConfigRemote.fetch<List<FpsSceneConfig>>(
                    "fpsSceneConfig",
                    sceneConfigListType,
                    emptyList(),
                    { configs: List<FpsSceneConfig> -> updateSceneConfigs(configs) }
                )
            } catch (e: Throwable) {
                ErrorLogger.logError("FpsMonitorDataManager", StringBuilder("refreshSwitchConfig error: "), e)
            }
        }
    }

    @JvmStatic
    fun loadSceneConfigs(): List<FpsSceneConfig> {
        return try {
            // Entries from sceneConfigJson come first, then those from fpsSceneConfigJson, with no
            // de-duplication of scenes between the two.
            ArrayList<FpsSceneConfig>().apply {
                val sceneConfigs = JsonSerializer.gson.fromJson<List<FpsSceneConfig>>(
                    ConfigStore.sceneConfigJson(), sceneConfigListType
                )
                KLogger.info("FpsMonitorDataManager", "getSceneConfig: $sceneConfigs")
                ListUtils.addAll(this, sceneConfigs)
                val defaultSceneConfigs = JsonSerializer.gson.fromJson<List<FpsSceneConfig>>(
                    ConfigStore.fpsSceneConfigJson(), sceneConfigListType
                )
                KLogger.info(
                    "FpsMonitorDataManager",
                    "getFpsSceneConfigSp: $defaultSceneConfigs"
                )
                ListUtils.addAll(this, defaultSceneConfigs)
            }
        } catch (e: Throwable) {
            KLogger.error("FpsMonitorDataManager", "getSceneConfig failed: $e")
            // A failure in either read discards entries already added and returns an empty list.
            ArrayList()
        }
    }

    @JvmStatic
    fun refreshSpecialConfig() {
        // The fpsMonitorUseKeepConfig flag, default false, is only logged and does not change the
        // fetch below.
        val keepConfigInvoker = { useKeepConfig: Boolean ->
            KLogger.info("FpsMonitorDataManager", "fpsMonitorUseKeepConfig: $useKeepConfig")
        }
        keepConfigInvoker.invoke(
            KvStore.instance().getBooleanValue("fpsMonitorUseKeepConfig", false)
        )
        try {
            ConfigRemote.fetch<List<FpsSceneConfig>>(
                "fpsSceneConfigSp",
                sceneConfigListType,
                emptyList(),
                { configs: List<FpsSceneConfig> -> updateSceneConfigs(configs) }
            )
        } catch (e: Throwable) {
            ErrorLogger.logError("FpsMonitorDataManager", StringBuilder("refreshSpecialConfig error: "), e)
        }
    }

    @JvmStatic
    fun updateSceneConfigs(sceneConfigs: List<FpsSceneConfig>) {
        // Filters before adding, so every input is checked against FpsMonitor's prior state; two
        // inputs with the same unregistered scene both pass and both get added.
        val toUpdate = mutableListOf<FpsSceneConfig>()
        for (config in sceneConfigs) {
            if (FpsMonitor.containsScene(config.scene)) {
                continue
            }
            toUpdate.add(config)
        }
        for (config in toUpdate) {
            KLogger.info("FpsMonitorDataManager", "updateSceneConfig: $config")
            FpsMonitor.addConfig(config)
        }
    }
}
