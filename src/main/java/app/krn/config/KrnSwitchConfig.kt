/*
 * Answers KRN engine config requests by asking the engine's config delegate and falling back to
 * the caller's value whenever the delegate is missing or returns null. Page switches are resolved
 * from a per-key config, the page id of the context found by rootTag, a list of disabled prefixes
 * and a page map.
 */
package app.krn.config

import app.core3.ConfigProvider
import java.lang.reflect.Type
import com.google.gson.JsonElement
import com.kuaishou.krn.context.KrnContextUtils
import feature.FeatureFlags
import engine.KrnEngineManager
import log.KrnLog
import delegate.ConfigDelegate

/**
 * KRN 动态配置实现类
 * 负责从引擎的配置代理获取配置参数，以及按页面返回开关状态
 */
class KrnSwitchConfig : ConfigProvider {

    /**
     * 从 ConfigDelegate 获取配置。如果没取到，就用默认值
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : Any?> getConfig(classifyRule: String?, configName: String?, configType: Type?, defaultValue: T): T {
        // With no delegate, or a null answer, defaultValue comes back; the cast to T is unchecked.
        val configDelegate = KrnEngineManager.instance().configDelegate ?: return defaultValue
        return (configDelegate.getConfig(classifyRule, configName, configType, defaultValue) ?: defaultValue) as T
    }

    /**
     * 判断当前页面的开关状态是否为开启
     *
     * 根据 key 选取对应的 “PageSwitchConfig”，再根据 rootTag 获取页面，并返回指定的 bool
     */
    override fun isReactPageSwitchOn(rootTag: Int, key: String, defaultValue: Boolean): Boolean {
        // Only these two keys have a config; any other key logs a warning and returns
        // defaultValue.
        val pageSwitchConfig: PageSwitchConfig? = when (key) {
            "krnEnableTextCutFix2" -> FeatureFlags.krnEnableTextCutFix2Config()
            "krnEnableTextInputFixed" -> FeatureFlags.krnEnableTextInputFixedConfig.value
            else -> null
        }

        if (pageSwitchConfig == null) {
            KrnLog.warn("setReactPageSwitch: pageSwitchConfig is null")
            return defaultValue
        }

        // An unknown rootTag also logs a warning and returns defaultValue.
        val krnContext = KrnContextUtils.getKrnContextById(rootTag)
        if (krnContext == null) {
            KrnLog.warn("setReactPageSwitch: krnContext is null for rootTag:$rootTag")
            return defaultValue
        }
        val pageId = krnContext.pageId

        // Lookup order: a matching disabled prefix, then a "*" entry that overrides all pages,
        // then the exact page id, then defaultValue.
        return when {
            // A prefix "home" turns off page "home_feed" even if the map says true. Prefixes are
            // trimmed, the page id is not.
            pageSwitchConfig.falsePrefixSet?.any { pageId.startsWith(it.trim()) } == true -> false
            else -> pageSwitchConfig.pageSwitches["*"] ?: pageSwitchConfig.pageSwitches[pageId] ?: defaultValue
        }
    }

    /**
     * 从 ConfigDelegate 获取 Bundle 过滤规则，取不到时返回传入的 filters
     */
    override fun bundleFilters(triggerTag: String?, businessName: String?, filters: JsonElement?): JsonElement? {
        // Same fallback shape: a missing delegate or null result returns the given filters
        // unchanged.
        val configDelegate = KrnEngineManager.instance().configDelegate ?: return filters
        return configDelegate.bundleFilters(triggerTag, businessName, filters) ?: filters
    }
}
