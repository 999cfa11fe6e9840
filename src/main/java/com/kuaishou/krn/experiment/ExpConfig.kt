/*
 * Exposes remote configuration values to the rest of the runtime as top-level properties, each
 * backed by a `lazy` delegate that calls `getConfigValue` with a fixed key, a target type and a
 * fallback. Each property asks the default config provider once, on first read, and then keeps
 * that result for the life of the process, so later provider changes are not seen.
 * `reportLoadInfoEnabled` is the one value kept live: `initReportLoadInfoSwitch` seeds it and then
 * registers an observer that rewrites it. `enableFixSampleRatio` and `getPreCreateViewConfig` skip
 * caching and query the provider on every call.
 */
package com.kuaishou.krn.experiment

import capture.CaptureViewConfig
import com.google.gson.reflect.TypeToken
import configext.defaultConfigProvider
import manager.KrnManager
import runtime.DispatchViewUpdateWhiteList
import runtime.SharedRuntimeBundleGroup
import sample.BundleSampleRatio
import textfix.TextFixConfig
import solnetec.SolneTecDetectConfig
import java.lang.reflect.Type
import java.util.HashMap

/**
 * Shared integer fallback, used as the default of `krnIntCountConfig`, so a missing or unavailable
 * `krnIntCount` reads as 0.
 */
const val defaultIntValue: Int = 0

/**
 * Kotlin's default `lazy` is synchronized, so the provider is queried at most once even when
 * several threads read the property first at the same time. The boolean flags below follow this
 * pattern and differ only in key and default; a flag like this one with default false is off
 * whenever the provider or the key is absent.
 */
private val krnEnableD1Config: Boolean by lazy { getConfigValue("krnEnableD1", Boolean::class.java, false) }

private val krnEnableH0Config: Boolean by lazy { getConfigValue("krn_enable_h0", Boolean::class.java, false) }

val krnEnableU2Config: Boolean by lazy { getConfigValue("krn_enable_u2", Boolean::class.java, false) }

/**
 * Unlike most flags here, this one defaults to true, so it stays on when no provider is available.
 */
val krnEnableHookConfig: Boolean by lazy { getConfigValue("krn_enable_hook", Boolean::class.java, true) }

val krnEnableR0Config: Boolean by lazy { getConfigValue("krnEnableR0", Boolean::class.java, false) }

private val krnEnableWConfig: Boolean by lazy { getConfigValue("krnEnableW", Boolean::class.java, false) }

val krnEnableS0Config: Boolean by lazy { getConfigValue("krn_enable_s0", Boolean::class.java, false) }

private val krnEnableK0Config: Boolean by lazy { getConfigValue("krn_enable_k0", Boolean::class.java, false) }

val krnEnableJ0Config: Boolean by lazy { getConfigValue("krn_enable_j0", Boolean::class.java, false) }

val krnEnableM0Config: Boolean by lazy { getConfigValue("krn_enable_m0", Boolean::class.java, false) }

/**
 * NaN is the fallback, and NaN compares unequal to every value, itself included. Callers can only
 * detect "not configured" with `isNaN()`; a check such as `== Float.NaN` is always false.
 */
val krnFloatRatioConfig: Float by lazy { getConfigValue("krnFloatRatio", Float::class.java, Float.NaN) }

val krnEnableZ2Config: Boolean by lazy { getConfigValue("krnEnableZ2", Boolean::class.java, false) }

val krnEnableI0Config: Boolean by lazy { getConfigValue("krnEnableI0", Boolean::class.java, false) }

val krnEnableGConfig: Boolean by lazy { getConfigValue("krn_fix_fresco_crash", Boolean::class.java, false) }

val krnEnableKConfig: Boolean by lazy { getConfigValue("krnEnableK", Boolean::class.java, false) }

val krnEnableQ2Config: Boolean by lazy { getConfigValue("krnEnableQ2", Boolean::class.java, false) }

val krnEnableR2Config: Boolean by lazy { getConfigValue("krnEnableR2", Boolean::class.java, false) }

val krnEnableV1Config: Boolean by lazy { getConfigValue("krnEnableV1", Boolean::class.java, false) }

val krnEnableT1Config: Boolean by lazy { getConfigValue("krn_enable_t1", Boolean::class.java, false) }

val krnEnableU1Config: Boolean by lazy { getConfigValue("krn_enable_u1", Boolean::class.java, false) }

/**
 * The key name does not follow the property name. When the provider or the key is missing, the
 * value falls back to 400.
 */
val krnLongTimeoutConfig: Long by lazy { getConfigValue("krn_remove_v8lite_delay_num", Long::class.java, 400L) }

val krnEnableT0Config: Boolean by lazy { getConfigValue("krnEnableT0", Boolean::class.java, false) }

private val krnEnableX0Config: Boolean by lazy { getConfigValue("krnEnableX0", Boolean::class.java, false) }

val krnEnableY0Config: Boolean by lazy { getConfigValue("krnEnableY0", Boolean::class.java, false) }

val krnEnableD2Config: Boolean by lazy { getConfigValue("krnEnableD2", Boolean::class.java, false) }

val krnEnableR1Config: Boolean by lazy { getConfigValue("krnEnableR1", Boolean::class.java, true) }

val krnEnableS1Config: Boolean by lazy { getConfigValue("krn_cold_launch_v8_lite_optimized", Boolean::class.java, true) }

val krnEnableE1Config: Boolean by lazy { getConfigValue("krnEnableE1", Boolean::class.java, false) }

val krnEnableL1Config: Boolean by lazy { getConfigValue("krnEnableL1", Boolean::class.java, false) }

/**
 * Same NaN fallback as the Float ratio above, applied to a Double; the next three Double settings
 * use it as well.
 */
val krnDoubleRatioConfig: Double by lazy { getConfigValue("krnDoubleRatio", Double::class.java, Double.NaN) }

val krnDoubleTimeoutConfig: Double by lazy { getConfigValue("krn_launch_time_sample_rate", Double::class.java, Double.NaN) }

val krnDoubleScaleConfig: Double by lazy { getConfigValue("krnDoubleScale", Double::class.java, Double.NaN) }

val krnEnableSConfig: Boolean by lazy { getConfigValue("krnEnableS", Boolean::class.java, false) }

val krnDoubleLimitConfig: Double by lazy { getConfigValue("krnDoubleLimit", Double::class.java, Double.NaN) }

val isViewPrefetchEnabled: Boolean by lazy { getConfigValue("krnViewPrefetchEnabled", Boolean::class.java, false) }

val krnEnableIConfig: Boolean by lazy { getConfigValue("krnEnableI", Boolean::class.java, false) }
/**
 * The raw `HashMap` class is passed as the target type, so no key or value types are handed to the
 * provider. The declared `MutableMap<String, Double>` is only the Kotlin view of whatever map
 * comes back.
 */
val krnBundleAutoRatioMap: MutableMap<String, Double> by
    lazy { getConfigValue("krnBundleAutoRatio", HashMap::class.java, HashMap<String, Double>()) }
val krnEnableW0Config: Boolean by lazy { getConfigValue("krnEnableW0", Boolean::class.java, false) }
val krnEnablePConfig: Boolean by lazy { getConfigValue("krnEnableP", Boolean::class.java, false) }
val krnEnableYConfig: Boolean by lazy { getConfigValue("krnEnableY", Boolean::class.java, false) }
val krnDoubleN1Config: Double by lazy { getConfigValue("krnDoubleN1", Double::class.java, Double.NaN) }
val krnEnableOConfig: Boolean by lazy { getConfigValue("krn_enable_clear_bitmap_memory_caches", Boolean::class.java, false) }

val krnEnableC2Config: Boolean by lazy { getConfigValue("krnEnableC2", Boolean::class.java, false) }

// Kept up to date by the observer registered in initReportLoadInfoSwitch().
var reportLoadInfoEnabled: Boolean = true
    /**
     * Only code in this file can assign it, which leaves the observer in
     * `initReportLoadInfoSwitch` as the path that changes it. Until that function runs, it holds
     * true.
     */
    private set

val krnEnableB2Config: Boolean by lazy { getConfigValue("krn_enable_B2", Boolean::class.java, false) }
val krnEnableC1Config: Boolean by lazy { getConfigValue("krnEnableC1", Boolean::class.java, false) }
val krnEnableP0Config: Boolean by lazy { getConfigValue("krn_enable_p_0", Boolean::class.java, false) }
val krnEnableO0Config: Boolean by lazy { getConfigValue("krnEnableO0", Boolean::class.java, true) }
val krnLongAutoRatioConfig: Long by lazy { getConfigValue("krnLongAutoRatio", Long::class.java, 0L) }
val krnEnableN0Config: Boolean by lazy { getConfigValue("krnEnableN0", Boolean::class.java, true) }
val krnDoubleZ1Config: Double by lazy { getConfigValue("krn_enable_z1", Double::class.java, 0.0) }
val krnEnableTConfig: Boolean by lazy { getConfigValue("krnEnableT", Boolean::class.java, false) }
val krnEnableRConfig: Boolean by lazy { getConfigValue("krnEnableR", Boolean::class.java, false) }
val krnEnableG1Config: Boolean by lazy { getConfigValue("krn_enable_g1", Boolean::class.java, false) }
val krnEnableMConfig: Boolean by lazy { getConfigValue("krn_enable_m", Boolean::class.java, false) }
val krnEnableUConfig: Boolean by lazy { getConfigValue("krn_enable_u", Boolean::class.java, false) }
val krnEnableA3Config: Boolean by lazy { getConfigValue("krnEnableA3", Boolean::class.java, false) }
val krnEnableH1Config: Boolean by lazy { getConfigValue("krn_enable_h1", Boolean::class.java, true) }
val krnEnableI1Config: Boolean by lazy { getConfigValue("krn_enable_i1", Boolean::class.java, false) }
val krnEnableO1Config: Boolean by lazy { getConfigValue("krn_enable_o1", Boolean::class.java, false) }
/**
 * The anonymous `TypeToken` subclass captures the full generic type, element class included, which
 * a plain `List::class.java` would erase. The lazy keeps a single list instance, so a mutation by
 * one reader is visible to every later reader.
 */
val sharedRuntimeBundleGroups: MutableList<SharedRuntimeBundleGroup> by lazy {
    getConfigValue("krnSharedRuntimeBundleGroups", object : TypeToken<MutableList<SharedRuntimeBundleGroup>>() {}.type, mutableListOf())
}

/**
 * The fallback is a freshly built `DispatchViewUpdateWhiteList` with its own default contents. It
 * is created once, because the lazy block runs only once.
 */
val enableDispatchViewUpdateOnUIWhiteList: DispatchViewUpdateWhiteList by lazy {
    getConfigValue("enableDispatchViewUpdateOnUIWhiteList", DispatchViewUpdateWhiteList::class.java, DispatchViewUpdateWhiteList())
}
val krnIntRatioConfig: Int by lazy { getConfigValue("krnIntRatio", Int::class.java, 0) }
val krnIntLimitConfig: Int by lazy { getConfigValue("krnIntLimit", Int::class.java, 0) }
val krnIntScaleConfig: Int by lazy { getConfigValue("krnIntScale", Int::class.java, 0) }
val krnEnableB1Config: Boolean by lazy { getConfigValue("krnEnableB1", Boolean::class.java, false) }
val krnEnableQConfig: Boolean by lazy { getConfigValue("krn_enable_q", Boolean::class.java, false) }
val krnEnableA1Config: Boolean by lazy { getConfigValue("krnEnableA1", Boolean::class.java, false) }
val krnEnableLConfig: Boolean by lazy { getConfigValue("krnEnableL", Boolean::class.java, false) }
/**
 * This and the two properties after it read structured objects. Each falls back to a new default
 * instance of its class when the key is missing.
 */
val captureViewConfig: CaptureViewConfig by lazy { getConfigValue("krnCaptureViewConfig", CaptureViewConfig::class.java, CaptureViewConfig()) }
val textInputFixConfig: TextFixConfig by lazy { getConfigValue("krnTextInputFixConfig", TextFixConfig::class.java, TextFixConfig()) }
/**
 * Same `TextFixConfig` type as the text-input setting above, but read from a different key into a
 * separate instance, so the two can be configured independently.
 */
val textCutFix2Config: TextFixConfig by lazy { getConfigValue("krnTextCutFix2Config", TextFixConfig::class.java, TextFixConfig()) }
val krnEnableVConfig: Boolean by lazy { getConfigValue("krnEnableV", Boolean::class.java, false) }
val krnEnableD0Config: Boolean by lazy { getConfigValue("krn_enable_d0", Boolean::class.java, false) }
val krnIntTimeoutConfig: Int by lazy { getConfigValue("krnIntTimeout", Int::class.java, 0) }
val krnIntCountConfig: Int by lazy { getConfigValue("krnIntCount", Int::class.java, defaultIntValue) }
/**
 * Same `TypeToken` pattern as the shared-runtime groups, here producing a list of
 * `BundleSampleRatio`. The empty default means "no per-bundle sampling entries".
 */
val bundleSampleRatioList: MutableList<BundleSampleRatio> by lazy { getConfigValue("krnBundleSample", object : TypeToken<MutableList<BundleSampleRatio>>() {}.type, mutableListOf()) }
val krnEnableB0Config: Boolean by lazy { getConfigValue("krn_enable_b0", Boolean::class.java, false) }
val krnEnableG2Config: Boolean by lazy { getConfigValue("krnEnableG2", Boolean::class.java, true) }
val krnEnableA0Config: Boolean by lazy { getConfigValue("krn_enable_a0", Boolean::class.java, false) }
val krnEnableY1Config: Boolean by lazy { getConfigValue("krn_enable_y1", Boolean::class.java, false) }
val kdsSolneTecDetectConfig: SolneTecDetectConfig by lazy { getConfigValue("krnSolneTecDetectConfig", SolneTecDetectConfig::class.java, SolneTecDetectConfig()) }
val krnDoubleCountConfig: Double by lazy { getConfigValue("krnDoubleCount", Double::class.java, 0.0) }
val krnEnableX1Config: Boolean by lazy { getConfigValue("krnEnableX1", Boolean::class.java, false) }
val krnEnableL0Config: Boolean by lazy { getConfigValue("krn_enable_l_0", Boolean::class.java, false) }
val krnEnableE0Config: Boolean by lazy { getConfigValue("krn_enable_e0", Boolean::class.java, true) }
val krnEnableV0Config: Boolean by lazy { getConfigValue("krnEnableV0", Boolean::class.java, true) }
val krnEnableNConfig: Boolean by lazy { getConfigValue("krnEnableN", Boolean::class.java, false) }
/**
 * Read as an Int despite the "Enable" key; it and the next two default to 0 when the key is
 * absent.
 */
val krnIntDConfig: Int by lazy { getConfigValue("krnEnableD", Int::class.java, 0) }
val krnIntEConfig: Int by lazy { getConfigValue("krnEnableE", Int::class.java, 0) }
val krnIntCConfig: Int by lazy { getConfigValue("krnEnableC", Int::class.java, 0) }
val krnEnableF1Config: Boolean by lazy { getConfigValue("krnEnableF1", Boolean::class.java, false) }
val krnEnableG3Config: Boolean by lazy { getConfigValue("krnEnableG3", Boolean::class.java, false) }
val krnEnableJConfig: Boolean by lazy { getConfigValue("krnEnableJ", Boolean::class.java, false) }
val krnEnableQ1Config: Boolean by lazy { getConfigValue("krnEnableQ1", Boolean::class.java, false) }
val krnEnableW2Config: Boolean by lazy { getConfigValue("krnEnableW2", Boolean::class.java, false) }
val krnEnableBConfig: Boolean by lazy { getConfigValue("krnEnableB", Boolean::class.java, false) }
val krnEnableT2Config: Boolean by lazy { getConfigValue("krnEnableT2", Boolean::class.java, false) }
val krnEnableA2Config: Boolean by lazy { getConfigValue("krn_enable_a2", Boolean::class.java, false) }
val krnEnableX1aConfig: Boolean by lazy { getConfigValue("krnEnableX1a", Boolean::class.java, false) }
val krnEnableJ2Config: Boolean by lazy { getConfigValue("krnEnableJ2", Boolean::class.java, false) }
val krnEnableF2Config: Boolean by lazy { getConfigValue("krnEnableF2", Boolean::class.java, false) }
val krnEnableL2Config: Boolean by lazy { getConfigValue("krnEnableL2", Boolean::class.java, false) }
/**
 * The element type `String` is carried by the `TypeToken`. If the key is missing, the result is an
 * empty mutable list.
 */
val krnBundleSampleList: MutableList<String> by lazy { getConfigValue("krnBundleSampleList", object : TypeToken<MutableList<String>>() {}.type, mutableListOf()) }
/**
 * Unlike `krnBundleAutoRatioMap`, this map's key and value types are passed to the provider
 * through a `TypeToken`.
 */
val krnBundleSampleRatioMap: MutableMap<String, Double> by lazy {
    getConfigValue("krnBundleSampleRatioMap", object : TypeToken<MutableMap<String, Double>>() {}.type, mutableMapOf())
}
private val krnEnableFConfig: Boolean by lazy { getConfigValue("krnEnableF", Boolean::class.java, false) }
private val krnEnableY2Config: Boolean by lazy { getConfigValue("krnEnableY2", Boolean::class.java, false) }
val krnEnableI2Config: Boolean by lazy { getConfigValue("krnEnableI2", Boolean::class.java, false) }
val krnEnableP1Config: Boolean by lazy { getConfigValue("krn_enable_p1", Boolean::class.java, false) }
val krnEnableU0Config: Boolean by lazy { getConfigValue("krnEnableU0", Boolean::class.java, true) }
val krnEnableF0Config: Boolean by lazy { getConfigValue("krn_enable_f_0", Boolean::class.java, false) }
val krnEnableG0Config: Boolean by lazy { getConfigValue("krnEnableG0", Boolean::class.java, false) }
val krnEnableC0Config: Boolean by lazy { getConfigValue("krnEnableC0", Boolean::class.java, false) }
val krnEnableM1Config: Boolean by lazy { getConfigValue("krnEnableM1", Boolean::class.java, false) }
val krnEnableK1Config: Boolean by lazy { getConfigValue("krn_enable_k1", Boolean::class.java, false) }
val krnEnableXConfig: Boolean by lazy { getConfigValue("krnEnableX", Boolean::class.java, false) }
/**
 * Same `TypeToken` list pattern as `krnBundleSampleList`, read from its own key.
 */
val krnRegularCodeCacheList: MutableList<String> by lazy { getConfigValue("krnRegularCodeCacheList", object : TypeToken<MutableList<String>>() {}.type, mutableListOf()) }
val krnEnableW1Config: Boolean by lazy { getConfigValue("krnEnableW1", Boolean::class.java, false) }

// Reads a config value; falls back to the default when no provider is available or the value is missing.
fun <T> getConfigValue(key: String, typeOfT: Type, defaultValue: T): T {
    // The Elvis operator covers two cases: no provider at all, and a provider that returns null
    // for the key. Either way the caller gets `defaultValue`. Example: with no provider,
    // `getConfigValue("krnEnableB", Boolean::class.java, false)` returns false.
    return KrnManager.defaultConfigProvider()?.getValue(key, typeOfT, defaultValue) ?: defaultValue
}

/**
 * Call this once the config provider is in place. Before the call, the switch reads true; if run
 * earlier, it stores only the fallback value, and no observer may get registered.
 */
fun initReportLoadInfoSwitch() {
    // Takes the current value from the default provider and falls back to true when there is no
    // provider. It is seeded before the observer is added so that the field holds a real value
    // even if no change is ever reported.
    reportLoadInfoEnabled = KrnManager.defaultConfigProvider()?.getBoolean("krnEnableReportLoadInfo", true) ?: true
    // Follow later changes of the switch.
    KrnManager.get().getConfigProvider()?.addValueObserver("krnEnableReportLoadInfo", Boolean::class.java, true) { newValue: Boolean ->
        reportLoadInfoEnabled = newValue
    }
}

/**
 * Not cached: the provider is queried on each call, so the result follows the provider's current
 * value. It falls back to true when there is no provider.
 */
fun enableFixSampleRatio(): Boolean {
    return KrnManager.defaultConfigProvider()?.getBoolean("krn_fix_sample_ratio", true) ?: true
}

/**
 * Queries the provider on every call and uses the raw `HashMap` type, so entry types are whatever
 * the provider produces. Both the fallback passed to the provider and the no-provider case give a
 * new empty map, so a caller never receives null. Mutating the returned map does not affect later
 * calls that use these fallbacks.
 */
fun getPreCreateViewConfig(): HashMap<Any, Any> {
    val map = KrnManager.defaultConfigProvider()?.getValue("krnPreCreateViewConfig", HashMap::class.java, HashMap<Any, Any>())
    return map ?: HashMap()
}
