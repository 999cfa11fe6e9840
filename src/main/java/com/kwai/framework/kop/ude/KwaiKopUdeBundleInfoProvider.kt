/*
 * Serves bundle reliability settings taken from the reliability config of KopInfraConfigProvider:
 * an enable switch, a clean blacklist, recently first-published bundles, FT key lists and rank
 * configs per bizType. Each lazy reads the config once, on first access, so later config changes
 * are not seen. Missing sections become empty maps, so lookups then fall back to null, an empty
 * list or the default booleans.
 */
package com.kwai.framework.kop.ude

import com.google.gson.annotations.SerializedName
import json.JsonSerializer

/**
 * kxb2D 的一些配置信息
 */
object KwaiKopUdeBundleInfoProvider {

    /**
     * Each lazy calls getBundleEngineServiceReliabilityConfig separately, so the config may be
     * fetched up to five times.
     */
    private val enabled = lazy {
        KopInfraConfigProvider.getBundleEngineServiceReliabilityConfig().switch
    }

    //清理黑名单
    private val cleanBlacklistConfig = lazy {
        KopInfraConfigProvider.getBundleEngineServiceReliabilityConfig().cleanup_blacklist_config ?: emptyMap()
    }

    //最近首次发布的 bundle
    private val recentlyFirstPublishedBundles =
        lazy {
            KopInfraConfigProvider.getBundleEngineServiceReliabilityConfig().recently_first_published_bundles_config?: emptyMap()
        }

    //FT-KEY列表
    private val bundleFtListConfigs =
        lazy {
            KopInfraConfigProvider.getBundleEngineServiceReliabilityConfig().bundle_ft_list_config ?: emptyMap()
        }

    //排名配置
    private val bizTypeBundleRankConfigs =
        lazy {
            KopInfraConfigProvider.getBundleEngineServiceReliabilityConfig().biz_type_bundle_rank_configs?: emptyMap()
        }

    @JvmStatic
    fun getBizTypeRankConfig(bizType: String): BundleRankConfig? {
        // Returns null when no rank config is set for bizType.
        return bizTypeBundleRankConfigs.value[bizType]
    }

    @JvmStatic
    fun getBundleFtList(bizType: String, bundleId:String):List<String>{
        // Returns an empty list when the bizType, the bundleId or its list is missing.
        return bundleFtListConfigs.value[bizType]?.get(bundleId) ?: emptyList()
    }

    @JvmStatic
    fun isEnabled():Boolean{
        return enabled.value
    }

    @JvmStatic
    fun isCleanAllowed(bizType: String, bundleId: String):Boolean{
        val map = cleanBlacklistConfig.value
        val bundleIds = map[bizType] ?: return true // default into white
        // With {"feed":["a"]}, ("feed","a") gives true and ("feed","b") gives false. ("other","x")
        // gives true because the key is absent, and a "*" entry makes every bundle of that bizType
        // true.
        return if (bundleIds.contains("*")) {
            true
        } else bundleIds.contains(bundleId)
    }

    @JvmStatic
    fun isRecentlyFirstPublished(bizType: String, bundleId: String):Boolean{
        val map = recentlyFirstPublishedBundles.value
        // An unlisted bizType counts as not recently published.
        val bundleIds = map[bizType] ?: return false
        return bundleIds.contains(bundleId)
    }

    /**
     * Gson fills the fields through the SerializedName keys, so for example "topNRange" becomes
     * topCount, and toString renders the config back to JSON.
     */
    class BundleRankConfig {
        @SerializedName("type")
        val bizType: String = ""

        @SerializedName("totalRange")
        val totalCount = 0

        @SerializedName("topNRange")
        val topCount = 0

        @SerializedName("resource_list")
        val bundles: List<BundleRankItem> = emptyList()

        override fun toString(): String {
            return JsonSerializer.gson.toJson(this)
        }
    }

    class BundleRankItem {
        @SerializedName("resource_id")
        val bundleId: String = ""

        /**
         * Stays -1 when "curRange" is absent, since the no-arg constructor applies the defaults.
         */
        @SerializedName("curRange")
        val bundleRankIndex: Int = -1
    }

}
