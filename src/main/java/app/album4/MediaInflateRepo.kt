/*
 * Detects broken files, live photos and videos needing icon inflation for batches of album media
 * in the background, and accumulates the results in a shared state flow. submit drops media
 * already in flight, then emits the rest into a shared flow that the collector started in init
 * consumes. BatchCollector runs process on each batch and merges the non-empty result into
 * resultState, which subscribers read through resultFlow. inFlightMedia, guarded by mutex, is
 * filled in submit and released in process's finally block, so the same media can be submitted
 * again once its batch is done.
 */
package app.album4

import app.exception.MediaItemCopier
import app.album.model.InflateMediaData
import albumsdk.AlbumEventTracker
import app.startup2.LogOptFlag
import util.MainThreadRunner
import com.velbeno.gifshow.album.repo.VideoIconRepo
import com.velbeno.gifshow.models.AlbumMedia
import com.velbeno.utility.KLogger
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.sync.withPermit

/*
* MediaInflateRepo 单例对象
* 1. 消费 channel 中的批处理任务，在后台协程中处理 批处理任务
* 2. 处理批处理任务，输出处理结果 InflateMediaData
* 3. 通过 resultFlow 订阅
* */
object MediaInflateRepo {

    /**
     * SupervisorJob keeps a failed child coroutine from cancelling the scope or the other submits
     * and the collector.
     */
    private val repoScope = CoroutineScope(Dispatchers.Default + SupervisorJob())

    /**
     * 控制批处理器最大并发数量
     */
    private val semaphore = Semaphore(permits = 2)

    /**
     * batch Processor 控制批处理器去重
     */
    private val inFlightMedia = mutableSetOf<AlbumMedia>()
    private val mutex = Mutex()

    /**
     * 1. Submit -> batchChannel -> BatchCollector -> Process -> resultState
     */
    private val batchChannel = MutableSharedFlow<List<AlbumMedia>>(
        extraBufferCapacity = Int.MAX_VALUE,
        onBufferOverflow = BufferOverflow.SUSPEND
    )

    private val resultState = kotlinx.coroutines.flow.MutableStateFlow(InflateMediaData())
    /**
     * As a StateFlow, it only keeps the latest merged state, so a slow subscriber can skip
     * intermediate merges.
     */
    val resultFlow = resultState.asStateFlow()

    /**
     * Maps each submitted image to a copy whose live photo flag comes from the media repository,
     * looked up by path. Images already in livephotoMap are skipped; the check reads the state at
     * call time.
     */
    fun buildLivePhotoMap(batch: List<AlbumMedia>): Map<AlbumMedia, AlbumMedia> {
        return buildMap {
            batch.forEach { media ->
                // 只处理图片
                if (!media.isImage) return@forEach
                // 已处理过的跳过
                if (resultState.value.livephotoMap.containsKey(media)) return@forEach

                // 已设置过 livePhoto 的跳过
                if (media.hasSetLivePhoto) return@forEach

                // The flag is set on the value from MediaItemCopier.copy, while the submitted media
                // stays the map key.
                val livePhotoTagMedia = MediaItemCopier.copy(media)
                livePhotoTagMedia.setIsLivePhoto(AlbumEventTracker.mediaRepository.isLivePhoto(livePhotoTagMedia.path))
                put(media, livePhotoTagMedia)
            }
        }
    }

    /**
     * Maps each video that needs inflation to an inflated copy; the submitted media is left
     * untouched.
     */
    fun buildVideoMap(batch: List<AlbumMedia>): Map<AlbumMedia, AlbumMedia> {
        return buildMap {
            batch.forEach { media ->
                // 只处理视频
                if (!media.isVideo) return@forEach
                // 已处理过的跳过
                if (resultState.value.videoMap.containsKey(media)) return@forEach

                val iVideoIconRepo = VideoIconRepo
                if (!iVideoIconRepo.needInflate(media)) {
                    return@forEach
                }
                val videoTagMedia = MediaItemCopier.copy(media)
                iVideoIconRepo.inflate(videoTagMedia)
                // A copy that still needs inflation is left out of the map, so it is not in
                // videoMap and a later submit processes it again.
                if (iVideoIconRepo.needInflate(videoTagMedia)) {
                    return@forEach
                }
                put(media, videoTagMedia)
            }
        }
    }

    object BatchCollector : FlowCollector<List<AlbumMedia>> {
        /**
         * Batches from one collect call arrive one after another, so merges from this collector
         * never overlap.
         */
        override suspend fun emit(value: List<AlbumMedia>) {

            // 处理批任务
            val data = process(value)
            // 更新数据（原子化）：合并到 resultState
            if (data.validMap.isEmpty() && data.livephotoMap.isEmpty() && data.videoMap.isEmpty()) {
                // An all-empty result, such as the one returned after an exception in process,
                // leaves the state and its subscribers untouched.
                return
            }
            // update retries on concurrent changes; with map plus, the new batch's entry replaces
            // an older one for the same media.
            resultState.update { prev ->
                InflateMediaData(
                    prev.validMap + data.validMap,
                    prev.livephotoMap + data.livephotoMap,
                    prev.videoMap + data.videoMap,
                )
            }
        }
    }

    /**
     * A media is valid only with a non-blank path, an existing file and a length above zero; an
     * existing empty file goes to the broken list. The blank check runs first, so exists is never
     * called for a blank path.
     */
    private fun splitByFileValidity(batch: List<AlbumMedia>): Pair<List<AlbumMedia>, List<AlbumMedia>> {
        val valid = ArrayList<AlbumMedia>()
        val broken = ArrayList<AlbumMedia>()
        for (media in batch) {
            val file = File(media.path)
            val ok = media.path.isNotBlank() && file.exists() && file.length() > 0L
            if (ok) {
                valid.add(media)
            } else {
                broken.add(media)
            }
        }
        return valid to broken
    }

    /**
     * submit：去重 -> 非空时发送到 batchChannel
     */
    fun submit(
        batch: List<AlbumMedia>
    ) {
        repoScope.launch {
            if (LogOptFlag.logOptFlag != 0) {
                KLogger.a("MediaInflateRepo", "submit: batch size=${batch.size}")
            }
            // The filter runs before addAll, so inFlightMedia only blocks media from earlier
            // batches. With A in flight, submitting [A, B, B] emits [B, B].
            val uniqueBatch = mutex.withLock {
                batch.filter { it !in inFlightMedia }.also {
                    inFlightMedia.addAll(it)
                }
            }

            // 只有去重后非空，才向 batchChannel 发送
            if (uniqueBatch.isNotEmpty()) {
                if (LogOptFlag.logOptFlag != 0) {
                    KLogger.a("MediaInflateRepo", "submit: uniqueBatch size=${uniqueBatch.size}")
                }
                // With unlimited extra buffer, emit does not suspend while a subscriber exists.
                batchChannel.emit(uniqueBatch)
            }
        }
    }

    suspend fun process(batch: List<AlbumMedia>): InflateMediaData =
        try {
            // Allows at most two process calls to run at once across all callers.
            semaphore.withPermit {
                val totalStart = System.currentTimeMillis()
                KLogger.f("MediaInflateRepo", "process: batch size=${batch.size}")

                // 一：有效性（文件是否损坏）
                val(validBatch, brokenBatch) = splitByFileValidity(batch)
                val validMap = validBatch.associateWith { true }
                val validInfo = brokenBatch.associateWith { false }
                // Despite its name, this holds both outcomes: true for valid files and false for
                // broken ones, and it becomes the result's validMap.
                val invalidMap = validMap + validInfo
                val invalidCost = MainThreadRunner.elapsedSince(totalStart)
                // 二：处理图片 -> 是否 livePhoto 图片
                val imageMap = if (AlbumEventTracker.mediaRepository.isDeviceSupportLivePhoto){
                    buildLivePhotoMap(validBatch)
                } else {
                    emptyMap()
                }
                // Both costs are measured from totalStart, so liveCost includes invalidCost.
                val liveCost = MainThreadRunner.elapsedSince(totalStart)
                // 三：处理视频 -> 是否可测视频图标
                val videoMap: Map<AlbumMedia, AlbumMedia> = buildVideoMap(validBatch)
                KLogger.f("MediaInflateRepo", "process: imageMap size=${imageMap.size}, videoMap size=${videoMap.size}, invalidMap size=${invalidMap.size}, invalidCost=${invalidCost}ms, livephotoCost=${liveCost}ms, totalCost=${MainThreadRunner.elapsedSince(totalStart)}ms")

                val result = InflateMediaData(
                    invalidMap,
                    imageMap,
                    videoMap,
                )
                result
            }
        } catch (e: Exception) {
            KLogger.d("MediaInflateRepo", "process: ${e.message}", e)
            AlbumEventTracker.errorReporter.logException("MediaInflateRepo-process", "process: ${e.message}", e, 1)
            // An empty result lets BatchCollector skip the merge.
            InflateMediaData()
        } finally {
            // 处理完成后移出去重集合
            // The whole batch, broken files included, is released here, also when processing
            // throws. After that, the same media can be submitted again.
            mutex.withLock {
                inFlightMedia.removeAll(batch.toSet())
            }
        }

    init {
        // UNDISPATCHED starts collect right away on the initializing thread, so the subscriber is
        // registered before init returns; a shared flow without subscribers drops what is emitted.
        repoScope.launch(start = CoroutineStart.UNDISPATCHED) {
            // 通过 BatchCollector 接收 channel 中的数据
            batchChannel.collect(BatchCollector)
        }
    }
}
