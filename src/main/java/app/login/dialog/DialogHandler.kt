/*
 * Picks and shows at most one popup per check on a background coroutine. It walks the configs from
 * highest priority down and stops at the first one that shows. Each config must pass limits kept
 * in KeyValueStore: a daily count for the page, a reached flag, a minimum gap in calendar days and
 * a lifetime count. All of these sit under keys that buildStorageKey builds from the page name.
 * The popup style classes get buildStorageKey and incrementShowCount as callbacks, so the
 * per-launch counter that subclasses supply rises only when a style calls back.
 */
package app.login.dialog

import app.util9.DayUtils
import com.kwai.robust.PatchProxy
import com.kwai.robust.PatchProxyResult
import com.velbeno.utility.KLogger
import storage.KeyValueStore
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import popup2.DefaultPopupStyle
import popup2.MainPopupStyle
import popup2.MemberPopupStyle
import unnamed.BaseDialogConfig
import unnamed.DialogConfig
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.atomic.AtomicInteger

/**
 * 抽象基类，定义通用弹窗处理流程
 * 负责处理弹窗显示顺序和每日显示次数逻辑
 */
abstract class DialogHandler(baseConfig: BaseDialogConfig) {

    // 按优先级排序的弹窗配置列表
    val sortedDialogs: List<DialogConfig> =
        baseConfig.alertList.orEmpty().sortedWith(PriorityComparator())

    // 每日最多露出次数
    val maxShowTimePerDay: Int = baseConfig.maxShowTimeEachDay

    // 每次启动最多展示弹窗次数
    val maxShowCountPerLaunch: Int = baseConfig.maxShowCountEachLaunch

    // 页面名称（用于区分不同页面）
    abstract val pageName: String

    // 本次启动弹窗展示次数计数器
    abstract val showCounter: AtomicInteger

    // 协程作用域（异常处理 + 线程池）
    private val exceptionHandler = DialogCoroutineExceptionHandler(CoroutineExceptionHandler)
    /**
     * Searches launched here run on Dispatchers.Default, and an exception thrown inside one goes
     * to exceptionHandler and is logged.
     */
    private val scope = CoroutineScope(Dispatchers.Default + exceptionHandler)

    /**
     * 弹窗展示次数自增
     */
    fun incrementShowCount() {
        if (PatchProxy.applyVoid(this, DialogHandler::class.java, "11")) {
            return
        }
        // This is reached through the callback handed to each popup style, so it counts the shows
        // that the styles report, not the searches.
        showCounter.incrementAndGet()
    }

    /**
     * 检查并尝试显示弹窗
     */
    fun checkAndShowDialog() {
        if (PatchProxy.applyVoid(this, DialogHandler::class.java, "1")) {
            return
        }
        // 是否已经达到最大展示次数
        if (showCounter.get() >= maxShowCountPerLaunch) return

        // The per-launch limit is checked on the caller's thread before the coroutine starts, and
        // the search then runs later on a Default thread.
        scope.launch {
            // initialized stays true for the whole search and is cleared in finally, even when
            // searchDialog throws.
            LoginDialogManager.initialized.set(true)
            try {
                searchDialog()
            } finally {
                LoginDialogManager.initialized.set(false)
            }
        }
    }

    /**
     * 循环遍历弹窗列表，按照优先级找到能展示的弹窗并显示
     */
    suspend fun searchDialog() {
        // sortedDialogs is highest priority first, so the first config that shows wins. If none
        // shows, the loop ends without logging.
        for (config in sortedDialogs) {
            val show = tryShowDialog(config)
            if (show) {
                KLogger.f("DialogHandler", "$pageName:showDialog:${config.id}")
                return
            }
        }
    }

    /**
     * 尝试展示单个弹窗
     */
    private suspend fun tryShowDialog(config: DialogConfig): Boolean {
        // 检查每日展示次数
        if (!config.ignoreMaxShowTimeEachDay) {
            // The daily record is one value per page: a time and a count joined by '|'. For
            // example, with a limit of 3, a record made earlier today with count 3 blocks, while
            // the same record from yesterday allows. A limit of zero or less blocks every config
            // that does not ignore it.
            val canShowByCount =
                if (maxShowTimePerDay > 0) {
                    val key = buildStorageKey("valmedex_dialog_day_show_count", "")
                    val data = KeyValueStore.getString(key, "")
                    if (data.isNotEmpty()) {
                        val parts = data.split("|")
                        val lastTime = parts[0].toLong()
                        val lastCount = parts[1].toInt()
                        // 检查是否同一天
                        !(DayUtils.instance.isSameDay(
                            System.currentTimeMillis(),
                            lastTime
                        ) && lastCount >= maxShowTimePerDay)
                    } else {
                        // 首次展示
                        true
                    }
                } else {
                    false
                }
            if (!canShowByCount) {
                return false
            }
        }

        // A config with disableAfterReach shows only while its reach flag is unset, and a config
        // without an id never passes.
        if (config.disableAfterReach) {
            val canShowByReached =
                if (config.id.isNullOrEmpty()) {
                    false
                } else {
                    val key = buildStorageKey("valmedex_dialog_reach", config.id)
                    !KeyValueStore.getBoolean(key, false)
                }
            if (!canShowByReached) {
                return false
            }
        }

        if (config.resetShowDays > 0) {
            val canShowByDays =
                if (!config.id.isNullOrEmpty()) {
                    val key = buildStorageKey("valmedex_reset_show_days", config.id)
                    val storeTime = KeyValueStore.getLong(key, 0L)
                    // A missing time reads as the default 0 and lets the config through.
                    if (storeTime != 0L) {
                        // 按自然日计算间隔天数，解析失败时视为 0 天
                        val now = System.currentTimeMillis()
                        // Both times are cut to local calendar days by formatting and parsing them
                        // again, so the count is in days, not elapsed hours. A time stored late
                        // one evening, checked early on the morning two days later, gives 2.
                        // Rounding absorbs days that are not exactly 86400000 ms long. Any parse
                        // failure yields 0, which blocks the config.
                        val dayCount = runCatching {
                            val format = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                            val storeDay = format.format(Date(storeTime))
                            val today = format.format(Date(now))
                            val storeDate = format.parse(storeDay)
                            val todayDate = storeDate?.let { format.parse(today) }
                            if (storeDate != null && todayDate != null) {
                                Math.round((todayDate.time - storeDate.time) / 86400000.0)
                            } else {
                                0L
                            }
                        }.getOrDefault(0L)
                        dayCount >= config.resetShowDays
                    } else {
                        true
                    }
                } else {
                    false
                }
            if (!canShowByDays) {
                return false
            }
        }

        if (config.maxShowTime > 0) {
            val canShowByMaxCount =
                if (!config.id.isNullOrEmpty()) {
                    // For example, with maxShowTime 3, a stored count of 2 allows one more show
                    // and a count of 3 blocks. Configs without an id are blocked.
                    val key = buildStorageKey("valmedex_max_show_count", config.id)
                    val showCount = KeyValueStore.getInt(key, 0)
                    showCount == 0 || showCount < config.maxShowTime
                } else {
                    false
                }
            if (!canShowByMaxCount) {
                return false
            }
        }

        // 根据弹窗类型创建对应的展示器
        return when (config.type) {
            "Custom" -> MainPopupStyle(config).showIfEligible(
                this::buildStorageKey,
                this::incrementShowCount
            ) == true
            "Image" -> MemberPopupStyle(config).showIfEligible(
                this::buildStorageKey,
                this::incrementShowCount
            ) == true
            "RN" -> DefaultPopupStyle(config).showIfEligible(
                this::buildStorageKey,
                this::incrementShowCount
            ) == true
            else -> false // 未知类型
        }
    }

    /**
     * 构建存储键
     */
    fun buildStorageKey(key: String, id: String): String {
        val patchProxyResult =
            PatchProxy.applyTwoRefs(key, id, this, DialogHandler::class.java, "8")
        // PatchProxy returns the PatchProxyResult class object itself when it did not take the
        // call; any other value is returned as the key.
        if (patchProxyResult !== PatchProxyResult::class.java) {
            return patchProxyResult as String
        }
        // pageName keeps records apart per page. For example, "valmedex_max_show_count" with page
        // "Home" and id "a1" gives "valmedex_max_show_count_Home_a1"; an empty id gives
        // "valmedex_dialog_day_show_count_Home".
        return if (id.isEmpty()) "${key}_$pageName" else "${key}_${pageName}_$id"
    }

    companion object
}
