/*
 * Keeps a set of recently seen item ids and sends impression reports for mixed skit works in
 * batches. The first time the object is used, its init block loads the stored history on the IO
 * dispatcher, drops entries older than 12 hours and fills seenIds. markIdSeen and getSeenIds work
 * on that set under a read-write lock, while saveId appends a timestamped entry to storage only.
 * Callers add items to pendingReports and call startReportIds, whose loop posts a copy of the list
 * every six seconds; the callbacks remove reported items, count retries and can stop the loop.
 */
package com.velbeno.gifshow.valmedex.common.util

import ak2.ErrorLog
import b42.HistoryItem
import bk0.JsonUtil
import by1.LogConfig
import com.google.gson.Gson
import com.velbeno.gifshow.valmedex.model.ValmeDexSkitWorkMixData
import com.velbeno.utility.KLogger
import com.google.gson.reflect.TypeToken
import io.reactivex.android.schedulers.AndroidSchedulers
import java.lang.reflect.Type
import java.util.concurrent.CancellationException
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.read
import kotlin.concurrent.write
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ni0.KvStorage
import okhttp3.MediaType
import okhttp3.RequestBody
import pb2.ApiService
import io.reactivex.functions.Consumer
import unnamed.LogUtils
import unnamed.RxUtils
import y02.ReportResponse
import ya2.ImpressionEvent
import ya2.ImpressionRequest
import io.reactivex.schedulers.Schedulers

object ValmedexExportFilterUtils {
    /**
     * 12 × 3,600 s × 1,000 ms = 43,200,000 ms, so an entry stamped 13 hours before loading is
     * dropped.
     */
    private const val HISTORY_TIME_WINDOW = 12 * 60 * 60 * 1000L

    private const val KEY = "VALMEDEX_EXPORT_FILTER_KEY"

    private val seenIds = HashSet<String>()


    /**
     * Volatile so the unlocked fast-path check in ensureHistoryLoaded sees a load finished on
     * another thread.
     */
    @Volatile
    private var historyInitialized = false

    private val gson = Gson()

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    /**
     * Every access in this object synchronizes on the list itself; items leave it only when a
     * report containing them succeeds.
     */
    val pendingReports = mutableListOf<ValmeDexSkitWorkMixData>()
    private var reportJob: Job? = null
    /**
     * Counts consecutive failures since the last success or stop.
     */
    private var reportRetryCount = 0

    private val lock = ReentrantReadWriteLock()
    private val historyType: Type = object : TypeToken<List<HistoryItem>>() {}.type

    init {
        scope.launch {
            withContext(Dispatchers.IO) {
                ensureHistoryLoaded()
            }
        }
    }

    /**
     * Returns true only the first time an id is added, so it works as a first-sight test; it
     * neither waits for history loading nor writes to storage.
     */
    fun markIdSeen(id: String): Boolean {
        return lock.write { seenIds.add(id) }
    }

    /**
     * The flag is checked again inside the write lock, so threads racing here parse the stored
     * JSON only once. On any exception the flag stays false and the method returns false, so the
     * next call tries the load again.
     */
    private fun ensureHistoryLoaded(): Boolean {
        if (historyInitialized) {
            return true
        }
        return try {
            lock.write {
                if (!historyInitialized) {
                    val json = KvStorage.getString(KEY, "[]")
                    val history: List<HistoryItem> = gson.fromJson(json, historyType) ?: emptyList()

                    // 按时间窗口过滤历史数据
                    val currentTime = System.currentTimeMillis()
                    val cutOffTime = currentTime - HISTORY_TIME_WINDOW
                    // The comparison is strict, so an entry exactly at the cutoff is also dropped.
                    val filteredHistory = history.filter { it.timestamp > cutOffTime }

                    // 更新存储，移除过期数据
                    KvStorage.putString(KEY, gson.toJson(filteredHistory))

                    // 更新内存中的 seenIds 集合
                    seenIds.addAll(filteredHistory.map { it.id })
                    historyInitialized = true
                    if (LogConfig.isDebug) {
                        KLogger.a(
                            "ValmeDexExportFilterUtils",
                            "曝光历史初始化完成，当前存储的数据量: ${filteredHistory.size}"
                        )
                    }
                }
            }
            true
        } catch (e: Exception) {
            LogUtils.logError(e, StringBuilder("曝光历史初始化失败: "), "ValmeDexExportFilterUtils")
            false
        }
    }

    /**
     * The copy lets callers iterate without holding the lock; null means the history could not be
     * loaded.
     */
    fun getSeenIds(): Set<String>? {
        if (!ensureHistoryLoaded()) return null
        return lock.read { seenIds.toSet() }
    }

    private fun reportHistory(historyList: List<ValmeDexSkitWorkMixData>) {
        if (historyList.isEmpty()) return

        // 构建请求数据
        val request = ImpressionRequest().apply {
            eventList = historyList.map {
                ImpressionEvent().apply {
                    type = it.type().value.uppercase()
                    id = it.id()
                    actionType = "IMPRESSION"
                    categoryType = it.categoryType
                }
            }.toMutableList()
        }
        val body =
            RequestBody.create(MediaType.parse("application/json"), JsonUtil.toJson(request))

        // The request runs on the RxJava io scheduler and both callbacks run on the Android main
        // thread; the success callback keeps the exact batch that was sent.
        RxUtils.wrap(ApiService.instance().reportImpression(body).subscribeOn(Schedulers.io()))
            .observeOn(AndroidSchedulers.mainThread()).subscribe(
                ReportSuccessCallback(historyList),
                ReportFailureCallback
            )
    }

    /**
     * Reading and rewriting the stored list under the write lock keeps concurrent saves from
     * losing entries. seenIds is not changed, and expired entries are only pruned on the next
     * history load.
     */
    fun saveId(id: String) {
        scope.launch {
            withContext(Dispatchers.IO) {
                lock.write {
                    val json = KvStorage.getString(KEY, "[]")
                    val currentHistoryList: List<HistoryItem> =
                        gson.fromJson(json, historyType) ?: emptyList()
                    val newList = currentHistoryList.toMutableList().apply {
                        add(HistoryItem(System.currentTimeMillis(), id))
                    }
                    // 保存历史列表
                    KvStorage.putString(KEY, gson.toJson(newList))
                }
            }
        }
    }

    fun startReportIds() {
        // A non-null job means the loop is already running; stopReportIds clears it so a later
        // call can start the loop again.
        if (reportJob != null) return

        if (LogConfig.isDebug) {
            KLogger.a("ValmeDexExportFilterUtils", "启动上报任务")
        }
        reportJob = scope.launch {
            while (isActive) {
                try {
                    delay(6000)
                    synchronized(pendingReports) {
                        // Each tick sends a copy of the list, so items still pending are sent
                        // again every six seconds until a success removes them.
                        val ids = pendingReports.toMutableList()
                        if (ids.isNotEmpty()) {
                            reportHistory(ids)
                        }
                    }
                } catch (e: CancellationException) {
                    // 忽略取消异常
                    continue
                } catch (e: Exception) {
                    LogUtils.logError(e, StringBuilder("上报异常: "), "ValmeDexExportFilterUtils")
                    if (pendingReports.isEmpty()) {
                        stopReportIds()
                    }
                }
            }
        }
    }

    private fun stopReportIds() {
        reportJob?.cancel()
        reportJob = null
        reportRetryCount = 0
    }

    private class ReportSuccessCallback(val reported: List<ValmeDexSkitWorkMixData>) :
        Consumer<ReportResponse> {
        override fun accept(t: ReportResponse) {
            if (LogConfig.isDebug) {
                KLogger.a("ValmeDexExportFilterUtils", "上报完成，,上报数量：${reported.size}")
            }
            synchronized(pendingReports) {
                // Removes only this batch, so items added after the copy was taken wait for a
                // later tick.
                pendingReports.removeAll(reported)
            }
            if (pendingReports.isEmpty()) {
                stopReportIds()
            }
            reportRetryCount = 0
        }
    }

    private object ReportFailureCallback : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            ErrorLog.log("ValmeDexExportFilterUtils", StringBuilder("上报失败: "), t)
            // Failures raise the count to 3; the fourth consecutive failure stops the loop, and
            // pending items stay in the list.
            if (reportRetryCount < 3) {
                reportRetryCount++
            } else {
                stopReportIds()
            }
        }
    }
}
