/*
 * Batches impression events for items waiting in a pending queue and uploads them to a
 * community-history endpoint on a timer. It also keeps a stored, timestamped list of exported ids.
 * On first access the object loads that list from KeyValueStore, drops entries older than twelve
 * hours, rewrites storage and fills exportedIds. startReportIds runs a loop that every six seconds
 * copies pendingReports and passes the copy to reportHistory. The success consumer removes those
 * items and stops the loop once the queue is empty, while the error consumer counts failures and
 * stops the loop past a limit.
 */
package app.insets

import android.annotation.SuppressLint
import app.valmedex.ValmeDexApiFactory
import app.valmedex.assets.ValmeDexCommunityHistoryDataWrapper
import app.startup2.LogOptFlag
import com.google.gson.Gson
import com.velbeno.gifshow.valmedex.model.ValmeDexSkitWorkMixData
import com.velbeno.utility.KLogger
import io.reactivex.android.schedulers.AndroidSchedulers
import java.lang.reflect.Type
import java.util.concurrent.CancellationException
import java.util.concurrent.locks.ReentrantReadWriteLock
import json.JsonSerializer
import valmedex.model.ActionEvent
import valmedex.model.HistoryBatchListRequest
import kotlin.concurrent.write
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import network.ResponseMapper
import okhttp3.MediaType
import okhttp3.RequestBody
import io.reactivex.functions.Consumer
import storage.KeyValueStore
import com.google.gson.reflect.TypeToken

/**
 * Kotlin runs the init block once, on the first access to this object, so the stored-id cleanup
 * begins with whichever member is used first.
 */
object ValmedexExportFilterUtils {

    private val gson = Gson()

    // 待上报的缓存队列
    val pendingReports = mutableListOf<ValmeDexSkitWorkMixData>()

    /**
     * Within this object it is filled only by init, from stored entries younger than twelve hours.
     */
    val exportedIds: HashSet<String> = HashSet()

    /**
     * The SupervisorJob keeps one failing child, such as a saveId write, from cancelling its
     * siblings, including reportJob.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    /**
     * A non-null value means the loop is running. stopReporting clears it, so a later
     * startReportIds can launch a new loop.
     */
    private var reportJob: Job? = null // 记录定时任务 Job

    /**
     * The success and error consumers share this count, and both are observed on the main thread.
     */
    private var retryCount = 0 // 当前重试次数

    /**
     * Only the write side is used. It serializes the read-modify-write of the stored JSON between
     * init and saveId, so two appends cannot overwrite each other.
     */
    private val lock = ReentrantReadWriteLock()

    // 创建可复用的类型引用
    private val listType: Type = object : TypeToken<List<TimeIdEntry>>() {}.type

    // 在 init 中清理过期数据并加载已上报的id
    init {
        scope.launch {
            withContext(Dispatchers.IO) {
                lock.write {
                    val existingIds = KeyValueStore.getString("VALMEDEX_EXPORT_FILTER_KEY", "[]")
                    // The elvis fallback covers Gson returning null, for example when the stored
                    // value is empty.
                    val list: List<TimeIdEntry> = gson.fromJson(existingIds, listType) ?: emptyList()
                    // This is 43,200,000 ms. An entry stamped 13 hours ago is dropped and one
                    // stamped 11 hours ago is kept. The comparison is strict.
                    val twelveHoursAgo = System.currentTimeMillis() - 12*60*60*1000 // 12小时之前的数据

                    // 过滤出未过期的id，并同时更新存储和内存集合
                    val filteredList = list.filter { it.timestamp > twelveHoursAgo }
                    // Writing the filtered list back removes expired entries from storage as well
                    // as from memory.
                    val filteredListJson = gson.toJson(filteredList)
                    KeyValueStore.putString("VALMEDEX_EXPORT_FILTER_KEY", filteredListJson)

                    // 更新内存中的已上报id集合
                    exportedIds.addAll(filteredList.map { it.entryId })

                    // 日志输出
                    if (LogOptFlag.logOptFlag != 0) {
                        KLogger.a("ValmeDexExportFilterUtils", "初始化完成，清理24小时之前的数据，当前存储的数据量: ${filteredList.size}")
                    }
                }
            }
        }
    }

    // 启动定时上报任务
    fun startReportIds() {
        if (reportJob != null) return // 如果已经启动定时任务，直接返回
        if (LogOptFlag.logOptFlag != 0) {
            KLogger.a("ValmeDexExportFilterUtils", "启动上报任务")
        }
        reportJob = scope.launch {
            while (isActive) {
                try {
                    // The delay comes first, so the first upload happens about six seconds after
                    // start. Cancelling the job surfaces here as CancellationException.
                    delay(6 * 1000L) // 每6s执行一次
                    synchronized(pendingReports) {
                        // reportHistory gets a snapshot, and the success consumer removes exactly
                        // these items later.
                        val historyList = pendingReports.toMutableList() // 拷贝缓存列表
                        if (historyList.isNotEmpty()) {
                            reportHistory(historyList) // 上报数据
                        }
                    }
                } catch (e: CancellationException) {
                    // 忽略 CancellationException
                } catch (e: Exception) {
                    // 捕获并处理其他异常
                    KLogger.c("ValmeDexExportFilterUtils", "上报异常: ${e.message}")
                    if (pendingReports.isEmpty()) {
                        stopReporting() // 队列为空，停止任务
                    }
                }
            }
        }
    }

    // 停止定时任务
    fun stopReporting() {
        // Cancellation takes effect at the loop's next suspension point, the delay.
        reportJob?.cancel()
        reportJob = null
    }

    // 存储已上报的 ID
    fun saveId(id: String) {
        scope.launch {
            withContext(Dispatchers.IO) {
                lock.write {
                    // 从存储中读取已上报的id
                    val existingIds = KeyValueStore.getString("VALMEDEX_EXPORT_FILTER_KEY", "[]")
                    val list: MutableList<TimeIdEntry> =
                        (gson.fromJson<List<TimeIdEntry>>(existingIds, listType) ?: emptyList()).toMutableList()
                    // 将新的id和当前时间戳添加到列表中
                    list.add(TimeIdEntry(System.currentTimeMillis(), id))
                    // 将列表转换为JSON字符串并存储
                    KeyValueStore.putString("VALMEDEX_EXPORT_FILTER_KEY", gson.toJson(list))
                }
            }
        }
    }

    // 上报历史记录
    @SuppressLint("CheckResult")
    fun reportHistory(historyList: List<ValmeDexSkitWorkMixData>) {
        if (historyList.isEmpty()) return
        val historyBatchListRequest = HistoryBatchListRequest()
        // Each queued item becomes one ActionEvent with its type name uppercased and a fixed
        // actionType.
        val eventList = historyList.map { data ->
            ActionEvent().apply {
                // 类型转为大写
                type = data.type().value.uppercase()
                id = data.id()
                actionType = "IMPRESSION"
            }
        }
        historyBatchListRequest.eventList = eventList.toMutableList()
        val body = RequestBody.create(
            MediaType.parse("application/json"),
            JsonSerializer.toJson(historyBatchListRequest)
        )
        // The request runs on the io scheduler and is mapped through ResponseMapper, with
        // callbacks delivered on the main thread. The returned disposable is not kept, which is
        // why CheckResult is suppressed.
        ValmeDexApiFactory.getService().batchUploadCommunityHistory(body)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .map(ResponseMapper())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                ValmedexExportFilterUtils.ReportSuccessListener(historyList),
                ValmedexExportFilterUtils.ReportErrorListener
            )
    }

    // 在 ReportSuccessListener 中传递 historyList
    private class ReportSuccessListener(
        private val historyList: List<ValmeDexSkitWorkMixData>
    ) : Consumer<ValmeDexCommunityHistoryDataWrapper> {
        override fun accept(t: ValmeDexCommunityHistoryDataWrapper) {
            if (LogOptFlag.logOptFlag != 0) {
                KLogger.a("ValmeDexExportFilterUtils", "上报完成，,上报数量：${historyList.size}")
            }

            // 上报成功后从缓存中移除
            synchronized(pendingReports) {
                // removeAll matches by equals, so items queued after the snapshot stay for the
                // next tick.
                pendingReports.removeAll(historyList)
            }

            // 如果队列全部上报完成，停止任务
            if (pendingReports.isEmpty()) {
                stopReporting()
            }
            // A success clears earlier failures, so the limit counts only consecutive failures.
            retryCount = 0
        }
    }

    private object ReportErrorListener : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            KLogger.c("ValmeDexExportFilterUtils", "上报失败: ${t.message}")
            // Failures 1 to 3 raise the count to 3. The fourth consecutive failure takes the else
            // branch, which resets the count and stops the timer.
            if (retryCount < 3) { // 最大重试次数为3
                retryCount++
            } else {
                retryCount = 0
                stopReporting() // 达到重试上限时停止
            }
        }
    }
}
