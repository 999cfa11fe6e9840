/*
 * Holds the sampling interval, block threshold, enabled flag and custom-parameter supplier for a
 * BlockMonitor, created through the nested Builder. Timings left unset on the builder fall back to
 * defaults tiered by the device's total RAM, which is read once from ActivityManager and then
 * cached.
 */
package app.fluency.block

import android.app.ActivityManager
import android.content.Context
import app.monitor.AppContext
import app.monitor.MonitorConfig
import com.kwai.performance.fluency.block.monitor.BlockMonitor

class BlockMonitorConfig(
    @JvmField
    val sampleIntervalMs: Long,
    @JvmField
    val blockThresholdMs: Long,
    @JvmField
    val enabled: Boolean,
    @JvmField
    val customParamsInvoker: () -> Map<String, Any?>
) : MonitorConfig<BlockMonitor>() {
    class Builder : MonitorConfig.Builder<BlockMonitorConfig> {
        private var sampleIntervalMs: Long? = null
        private var customParamsInvoker: (() -> Map<String, Any?>)? = null
        private var blockThresholdMs: Long? = null
        private var enabled = true
        /**
         * Unset timings take the memory-tiered defaults, an unset params supplier becomes one
         * returning an empty map, and enabled keeps its initial true.
         */
        override fun build(): BlockMonitorConfig {
            return BlockMonitorConfig(
                sampleIntervalMs ?: sampleIntervalProvider,
                blockThresholdMs ?: blockThresholdProvider,
                enabled,
                customParamsInvoker ?: { mapOf() }
            )
        }

        fun sampleIntervalMs(value: Long): Builder = apply {
            sampleIntervalMs = value
        }

        fun customParams(invoker: () -> Map<String, Any?>): Builder = apply {
            customParamsInvoker = invoker
        }

        fun blockThresholdMs(value: Long): Builder = apply {
            blockThresholdMs = value
        }

        companion object {



            /**
             * Example: 2_147_483_648 bytes is above the lower bound only, giving 2000 ms; exactly
             * 1_610_612_736 is not strictly greater and gets 3000 ms.
             */
            private val sampleIntervalProvider: Long by lazy {
                val memory = getTotalMemory()
                when {
                    //>3.5GB
                    memory > 3_758_096_384 -> 1000L
                    //>1.5GB
                    memory > 1_610_612_736 -> 2000L
                    else -> 3000L
                }
            }

            /**
             * Uses the same tiers as the interval, so smaller devices get a larger threshold: 100,
             * 250 or 500 ms.
             */
            private val blockThresholdProvider: Long by lazy {
                val memory = getTotalMemory()
                when {
                    //>3.5GB
                    memory > 3_758_096_384 -> 100L
                    //>1.5GB
                    memory > 1_610_612_736 -> 250L
                    else -> 500L
                }
            }


            /**
             * Evaluated on first use by either default, so AppContext.get() must already return a
             * context when build() first runs with a timing unset.
             */
            private val totalMemoryProvider : Long by lazy {
                val activityManager =
                    AppContext.get().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                val memoryInfo: ActivityManager.MemoryInfo = ActivityManager.MemoryInfo()
                activityManager.getMemoryInfo(memoryInfo)
                memoryInfo.totalMem
            }

            private fun getTotalMemory() : Long {
               return totalMemoryProvider
            }
        }

    }
}
