/*
 * Merges one media type's load stream from AlbumDataRepo, the inflate results for videos and live
 * photos, and the selected album into a filtered media list, and groups the display-filtered list
 * into album directories. initLoadData either starts a paged load or asks the repository to check
 * for changes. Change-time flows then trigger a debounced reload whenever they report a time newer
 * than the loaded data. A third observer watches the raw load state, records first-batch and
 * full-load timings, and reports large drops against the count saved after the previous success.
 * All of this runs in one main-dispatcher scope with a supervisor job, which onCleared cancels.
 */
package album.viewmodel

import album.folder.SelectionState
import album.report.AlbumTypeMapper
import album.viewmodel2.ElveNorViewModel
import android.content.Context
import android.content.SharedPreferences
import albumsdk.AlbumEventTracker
import app.album.model.AlbumGrouper
import app.album.model.AlbumMediaUtils
import app.album4.AlbumDataRepo
import app.album4.MediaInflateRepo
import app.startup2.LogOptFlag
import com.velbeno.gifshow.album_v2.model.LoadState
import com.velbeno.gifshow.base.livedata.asFlow
import com.velbeno.gifshow.models.AlbumMedia
import com.velbeno.utility.KLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import androidx.lifecycle.ViewModel
import app.album.model.DataState
import app.album.model.InflateMediaData
import app.album.page.MediaPageViewModel
import java.io.File
import java.util.LinkedHashMap

/**
 * mediaType selects both the repository stream and the change-time sources. It is also compared
 * with the holder's albumType and albumListType to decide whether this instance records perf
 * metrics, notifies the assets load listener and builds the album list.
 */
class AlbumDataViewModel(private val mediaType: Int,
                         private val elveNorViewModel: ElveNorViewModel
                         ): ViewModel(), MediaPageViewModel {
    /**
     * A SupervisorJob keeps one failing child from cancelling the other collectors and stateIn
     * sharings. The scope is cancelled in onCleared.
     */
    private val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    /**
     * Set at construction and reset by initLoadData; the first-batch and all-batch costs in the
     * init observer are measured from it.
     */
    private var startTime: Long = System.currentTimeMillis()
    /**
     * Set by initLoadData and cleared by the first loadInfoFlow emission the init observer sees
     * while it is set, so first-batch metrics are reported at most once per load.
     */
    private var firstBatchPending = false  // Whether the first batch of the current load is still pending
    /**
     * Read once at construction; it decides in loadMediaListCombine whether live-photo images keep
     * their flag or are copied with it cleared.
     */
    private val livePhotoSupported = elveNorViewModel.albumHolder.isLivePhotoSupported()

    // Count decline detection component
    private val prefs: SharedPreferences = AlbumEventTracker.preference.openPreferences(AlbumEventTracker.context, "AlbumDataViewModel", Context.MODE_PRIVATE)

    /**
     * Original media data from AlbumDataRepo, unfiltered
     */
    private val loadInfoFlow = AlbumDataRepo.stateFlow(mediaType)

    /**
     * Video and LivePhotoVideo media data after inflate
     */
    private val inflateFlow = MediaInflateRepo.resultFlow

    /**
     * Selected/entered album information
     */
    private val albumFlow: StateFlow<SelectionState?> = elveNorViewModel.selectInfoLive.asFlow().stateIn(scope, SharingStarted.WhileSubscribed(), null)


    /**
     * Media list after inflate and display filtering, before album filtering
     */
    private val mediaStateFlow = MutableStateFlow(DataState())

    /**
     * Data flow emitted after MediaList filtering is completed
     */
    private val mediaFlow: StateFlow<DataState> = combine(loadInfoFlow, inflateFlow, albumFlow) { loadInfo, inflateData, album ->
        loadMediaListCombine(loadInfo, inflateData, album)
    }.flowOn(Dispatchers.Default).stateIn(scope, SharingStarted.WhileSubscribed(), DataState())

    /**
     * Album directories grouped from the display-filtered media list
     */
    private val albumListFlow: StateFlow<List<SelectionState>> = AlbumMapFlow(mediaStateFlow, this).flowOn(Dispatchers.Default).stateIn(scope, SharingStarted.WhileSubscribed(), emptyList())

    /**
     * Type 2 follows whichever of the type 0 and type 1 change times is larger and starts at -1
     * until both sources have emitted. Type 4 follows type 1 only, and any other type gets a fixed
     * -1 flow.
     */
    private val changeTimeFlow: StateFlow<Long> = when(mediaType) {
        0 -> AlbumDataRepo.changeTimeFlow(0)
        1 -> AlbumDataRepo.changeTimeFlow(1)
        2 -> {
            combine(
                AlbumDataRepo.changeTimeFlow(1),
                AlbumDataRepo.changeTimeFlow(0)
            ) { imageChange, videoChange ->
                maxOf(imageChange, videoChange)
            }
                .stateIn(scope, SharingStarted.WhileSubscribed(), -1L)
        }
        4 -> AlbumDataRepo.changeTimeFlow(1)
        else -> MutableStateFlow(-1L)
    }
    /**
     * With no replay, a single buffer slot and DROP_LATEST, tryEmit never suspends. Signals
     * arriving while one is already buffered are dropped, and a signal emitted before the debounce
     * collector subscribes is lost.
     */
    private val reloadSignal = MutableSharedFlow<Boolean>(replay = 0, extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_LATEST)

    /**
     * Both exposed flows use WhileSubscribed, so the combine and grouping work runs on
     * Dispatchers.Default only while something collects them.
     */
    override fun getMediaFlowState(): StateFlow<DataState> {
        return mediaFlow
    }

    override fun getAlbumListFlowState(): StateFlow<List<SelectionState>> {
        return albumListFlow
    }

    /**
     * A full load runs when the current state is NONE, FAILED or TEMPORARY. Any other state only
     * triggers a change check. Timing and the first-batch flag are reset before either branch.
     */
    override fun initLoadData() {
        logInfo("initLoadData")
        startTime = System.currentTimeMillis()
        firstBatchPending = true  // Each loading start needs to reset flag

        if (listOf(LoadState.NONE, LoadState.FAILED, LoadState.TEMPORARY).contains((loadInfoFlow.value.state))) {
            loadMediaList()
        } else {
            checkDataIfChanged()
        }
    }

    /**
     * Runs on Dispatchers.Default for every emission of any of the three combined flows. It also
     * pushes the display-filtered list into mediaStateFlow as a side effect before narrowing the
     * result to the selected album.
     */
    private fun loadMediaListCombine(loadInfo: DataState, inflateData: InflateMediaData, album: SelectionState?): DataState {
        val time = System.currentTimeMillis()
        val loadState = loadInfo.state
        val originalMediaList = loadInfo.data
        val changeTime = loadInfo.time
        val albumPath = album?.albumPath
        logDebug("mediaLoadFlow combine START: mediaFlowState=$loadInfo, inflateMediaData=$inflateData, albumPath=$albumPath")
        val mediaList: List<AlbumMedia> = originalMediaList.mapNotNull {
                when {
                    // Comparing with false separates an explicit invalid mark from a missing
                    // entry; media absent from validMap are kept.
                    inflateData.validMap[it] == false -> null
                    it.isVideo -> inflateData.videoMap[it] ?: it
                    it.isImage && (!livePhotoSupported || !it.isLivePhoto) -> when {
                        // Copying leaves the instance held in loadInfo's list with its live-photo
                        // flag untouched.
                        !livePhotoSupported && it.isLivePhoto -> AlbumMediaUtils.copyOf(it).apply { isLivePhoto = false }
                        livePhotoSupported -> inflateData.livephotoMap[it] ?: it
                        else -> it
                    }
                    else -> it
                }
            }
            // Unified filtering logic for various business scenarios
            .filterNotNull().filter {
                // A media item is kept only when it is not marked invisible and the display filter
                // returns 0 for it.
                !it.mIsNeedInvisible && elveNorViewModel.albumHolder.limitOption.displayFilter.isDisplay(it) == 0
            }
        // Publishing before album filtering lets albumListFlow group every directory, whatever
        // album is currently selected.
        mediaStateFlow.update { DataState(loadState, mediaList, changeTime) }
        // Keep only the media directly inside the selected album directory
        val albumMediaList = mediaList.filter {
                // A null or empty album path means no album is selected, so every media item
                // passes.
                if (albumPath.isNullOrEmpty()) {
                    true
                } else {
                    // For "/a/b/c.jpg" the parent is "/a/b", which matches album "/a/b" but not
                    // album "/a", so files in subdirectories are excluded. A path without a
                    // separator yields "", which never matches a non-empty album path.
                    val path = it.path.substringBeforeLast(File.separator, "")
                    it.path.startsWith(albumPath) && path == albumPath
                }
            }
        val updateState = DataState(loadState, albumMediaList, changeTime)
        logDebug("mediaLoadFlow combine COMPLETE: updateState=$updateState, cost=${System.currentTimeMillis() - time}ms")
        return updateState
    }

    /**
     * Nothing is returned here; results reach this class only through loadInfoFlow. The page size
     * comes from getPageSize.
     */
    fun loadMediaList() {
        logInfo("loadMediaList")
        scope.launch(Dispatchers.IO) {
            AlbumDataRepo.loadMediaListAsFlow(mediaType, getPageSize(mediaType), 2, Int.MAX_VALUE)
        }
    }

    /**
     * Cancelling the scope stops the three init collectors and every stateIn sharing started in
     * it.
     */
    override fun onCleared() {
        super.onCleared()
        logInfo("onCleared")
        scope.cancel()
    }

    /**
     * The outcome is visible here only through the repository flows this class collects.
     */
    override fun checkDataIfChanged() {
        logInfo("checkDataIfChanged")
        scope.launch(Dispatchers.IO) {
            AlbumDataRepo.checkDataIfChanged(mediaType)
        }
    }

    /**
     * Kotlin runs initializers in textual order, so this block must stay below the properties it
     * uses. Placed earlier, it would read changeTimeFlow and reloadSignal before they are set.
     */
    init {
        changeTimeFlow.onEach { changeTime ->
            logDebug("_careAboutMediaChangeTimeFlow: changeTime=$changeTime")
            // A reload is requested only when the change time is newer than the loaded data; for
            // example, a change time of 2000 against a loaded time of 1500 emits a signal.
            if (changeTime > loadInfoFlow.value.time) {
                logDebug("_careAboutMediaChangeTimeFlow: changeTime=$changeTime > time=${loadInfoFlow.value.time}, publish reload signal")
                reloadSignal.tryEmit(true)
            }
        }.flowOn(Dispatchers.Default).launchIn(scope)
        // Debouncing by 500 ms collapses a burst of change signals into a single loadMediaList
        // call.
        reloadSignal
            .debounce(500L)
            .onEach { reload ->
                if (reload) {
                    logDebug("_mediaReloadSignalFlow: reload $reload, loadMediaList")
                    loadMediaList()
                }
            }.flowOn(Dispatchers.Default).launchIn(scope)

        // Observes the unfiltered repository state, so its counts ignore inflate, display and
        // album filtering.
        loadInfoFlow.onEach { mediaFlowState ->
            logDebug("_originalMediaFlow: loadState=${mediaFlowState.state}, mediaList.size=${mediaFlowState.data.size}")
            // First batch loading completion
            if (firstBatchPending) {
                firstBatchPending = false
                val cost = System.currentTimeMillis() - startTime
                logInfo("onFirstBatchLoadedFinish: list.size=${mediaFlowState.data.size}, cost=${cost}ms")
                // Shared perf and listener callbacks fire only for the instance whose type matches
                // the holder's albumType; type 4 additionally records its own separate metrics.
                if (mediaType == elveNorViewModel.albumHolder.uiOption.albumType) {
                    elveNorViewModel.albumPerf.recordFirstBatch(cost)
                }
                if (mediaType == 4) {
                    elveNorViewModel.albumPerf.recordFirstBatchFour(cost)
                }

                elveNorViewModel.albumHolder.listenerOption.assetsLoadListener?.let {
                    if (mediaType == elveNorViewModel.albumHolder.uiOption.albumType) {
                        it.assetsLoadedFinish(mediaType)
                        logInfo("onAssetsLoadedFinish")
                    }
                }
            }

            // All loading completed
            if (mediaFlowState.state == LoadState.SUCCESS) {
                // This runs on every SUCCESS emission, measuring from the most recent initLoadData
                // or from construction.
                val cost = System.currentTimeMillis() - startTime
                logInfo("onAllBatchLoadedFinish: list.size=${mediaFlowState.data.size}, cost=${cost}ms")
                if (mediaType == elveNorViewModel.albumHolder.uiOption.albumType) {
                    elveNorViewModel.albumPerf.recordAllBatch(cost)
                    elveNorViewModel.albumPerf.recordAllCount(mediaFlowState.data.size)
                }
                if (mediaType == 4) {
                    elveNorViewModel.albumPerf.recordAllBatchFour(cost)
                    elveNorViewModel.albumPerf.recordAllCountFour(mediaFlowState.data.size)
                }
                // Count decline detection (threshold-based + percentage relative value)
                val currentCount = mediaFlowState.data.size
                val type = AlbumTypeMapper.mapTypeToName(mediaType)
                val lastCount = prefs.getInt(type, 0)
                val message = "count decline over threshold, last=${lastCount}, current=${currentCount}, type=${type}}"
                logInfo(message)
                val diff = lastCount - currentCount
                // A drop is reported only when the absolute decline exceeds the threshold and the
                // relative decline exceeds the ratio. For example, last=1000 and current=700 give
                // diff 300 and 0.3. The division is done in float, so a lastCount of 0 cannot
                // throw.
                if (diff > AlbumEventTracker.countDecline().threshold() && diff.toFloat() / lastCount > AlbumEventTracker.countDecline().ratio()) {
                    AlbumEventTracker.errorReporter.logException(
                        "AlbumDataViewModel-COUNT_DECLINE",
                        message,
                        Throwable(),
                        0
                    )
                }
                // The count is saved after the check, so the next comparison uses the latest
                // successful count; apply writes asynchronously.
                prefs.edit().putInt(type, currentCount).apply()
            }
        }.flowOn(Dispatchers.Default).launchIn(scope)
    }

    /**
     * Each collection of this flow collects the source through a mapping collector that emits
     * album lists, skipping values that produce no result.
     */
    private class AlbumMapFlow(private val source: Flow<DataState>, private val viewModel: AlbumDataViewModel
    ) : Flow<List<SelectionState>> {
        override suspend fun collect(collector: FlowCollector<List<SelectionState>>) {
            source.collect(AlbumMapCollector<DataState>(collector, viewModel))
        }

        private class AlbumMapCollector<T>(
            private val downstream: FlowCollector<List<SelectionState>>,
            private val viewModel: AlbumDataViewModel
        ) : FlowCollector<DataState> {
            /**
             * Emits nothing when this type is not the holder's albumListType, or when the state is
             * not LOADING, SUCCESS or FAILED. In those cases the stateIn value keeps its previous
             * list.
             */
            override suspend fun emit(value: DataState) {
                val loadState = value.state
                val mediaList = value.data
                val newResult = when {
                    viewModel.mediaType != viewModel.elveNorViewModel.albumHolder.albumListType -> null
                    loadState != LoadState.LOADING && loadState != LoadState.SUCCESS && loadState != LoadState.FAILED -> null
                    else -> {
                        // Group media into albums keyed by their parent directory
                        val albumsMap = LinkedHashMap<String, SelectionState>()
                        for (media in mediaList) {
                            val path = media.path
                            // Paths without any separator cannot be split into a directory and are
                            // passed to AlbumGrouper instead.
                            val lastSlashIndex = path.lastIndexOf(File.separatorChar)
                            if (lastSlashIndex < 0) {
                                KLogger.l("QAlbumUtils", "addIntoAlbumsMapOpt, media=$media, lastSlashIndex=$lastSlashIndex")
                                AlbumGrouper.addIntoAlbumsMap(media, albumsMap)
                                continue
                            }
                            // For "/sdcard/DCIM/Camera/x.jpg" this gives parentPath
                            // "/sdcard/DCIM/Camera" and parentName "Camera". "/x.jpg" gives an
                            // empty parentPath and falls through to AlbumGrouper.
                            val parentPath = path.substring(0, lastSlashIndex)
                            val parentName = parentPath.substringAfterLast(File.separatorChar)
                            if (!parentPath.isBlank() && !parentName.isBlank()) {
                                // The first media seen in a directory becomes its cover, and the
                                // LinkedHashMap keeps albums in first-seen order for
                                // buildAlbumList.
                                var album = albumsMap[parentPath]
                                if (album == null) {
                                    album = SelectionState(parentName, parentPath)
                                    album.coverPath = path
                                    albumsMap[parentPath] = album
                                }
                                // This sets mAlbum on the same media objects that mediaStateFlow
                                // holds.
                                media.mAlbum = album.albumName
                                album.count = album.count + 1
                                continue
                            }
                            KLogger.l("QAlbumUtils", "addIntoAlbumsMapOpt, media=$media, parentPath=$parentPath, parentName=$parentName")
                            AlbumGrouper.addIntoAlbumsMap(media, albumsMap)
                        }
                        AlbumGrouper.buildAlbumList(viewModel.mediaType, albumsMap)
                    }
                }
                newResult?.let { downstream.emit(newResult) }
            }
        }

    }


    /**
     * Logs only when LogOptFlag.logOptFlag is non-zero, but callers still build the message string
     * either way.
     */
    internal fun logDebug(msg: String) {
        if (LogOptFlag.logOptFlag != 0) {
            KLogger.a("AlbumDataViewModel", "$msg...type=${AlbumTypeMapper.mapTypeToName(mediaType)}, thread=${Thread.currentThread().name}")
        }
    }
    /**
     * Logs unconditionally, tagging each message with the type name and the current thread.
     */
    internal fun logInfo(msg: String) {
        KLogger.f("AlbumDataViewModel", "$msg...type=${AlbumTypeMapper.mapTypeToName(mediaType)}, thread=${Thread.currentThread().name}")
    }

    /**
     * getPageSize gives type 4 pages of 10 items and every other type pages of 30.
     */
    companion object {
        // Page size for loading media of the given type
        private fun getPageSize(type: Int): Int = if (type == 4) 10 else 30
    }
}
