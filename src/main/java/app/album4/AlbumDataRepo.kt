/*
 * Keeps the album's media lists and change timestamps for each media type as process-wide
 * StateFlows. A MediaStore content observer, registered when the object is first touched, stamps
 * an image or video change time. checkDataIfChanged compares a quick count and first-item query
 * with the held list and stamps the same time when they differ. loadMediaListAsFlow fills the held
 * list batch by batch: each batch publishes a LOADING state, and the load ends in SUCCESS or
 * FAILED. Each batch's newly seen items go to MediaInflateRepo.
 */
package app.album4

import album.AlbumMediaChangeObserver
import album.report.AlbumTypeMapper
import album.report.ScreenUtils
import android.net.Uri
import android.provider.MediaStore
import app.album.media.AlbumMediaUtils
import app.album.media.MediaCountFirstLoader
import app.album.media.MediaListFlowLoader
import app.album.model.DataState
import app.album.observer.MediaChangeCallback
import albumsdk.AlbumEventTracker
import com.velbeno.gifshow.album_v2.model.LoadState
import com.velbeno.gifshow.models.AlbumMedia
import com.velbeno.utility.KLogger
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object AlbumDataRepo {

    private val scope = CoroutineScope(Dispatchers.Default + SupervisorJob())
    private val typeTwoState = MutableStateFlow(DataState())
    private val typeOneState = MutableStateFlow(DataState())
    private val typeZeroState = MutableStateFlow(DataState())
    private val typeFourState = MutableStateFlow(DataState())
    /**
     * A value of -1 means no change has been recorded since the object was created.
     */
    private val imageChangeTime = MutableStateFlow(-1L)
    private val videoChangeTime = MutableStateFlow(-1L)

    val mediaChangeListener = object : MediaChangeCallback {
        override fun onChange(selfChange: Boolean, uri: Uri?) {
            // 1: images, 0: videos, -1: other
            val changedType = when{
                uri.toString().contains(MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString()) -> 1
                uri.toString().contains(MediaStore.Video.Media.EXTERNAL_CONTENT_URI.toString()) -> 0
                else -> -1
            }
            val time = System.currentTimeMillis()
            log("onChange: changedType=${AlbumTypeMapper.mapType(changedType)}, time=$time", -1)
            // Changes of type -1 are only logged; no timestamp moves.
            when(changedType) {
                1 -> imageChangeTime.update { time }
                0 -> videoChangeTime.update { time }
            }
        }
    }
    private val changeObserver = AlbumMediaChangeObserver(mediaChangeListener)

    /**
     * The isRegistered flag keeps the observer from being registered twice. Passing true also
     * delivers changes for descendant item URIs.
     */
    init {
        if (!changeObserver.isRegistered) {
            KLogger.f("AlbumMediaChangeObserverV2", "startObserve: album sync")
            changeObserver.isRegistered = true
            ScreenUtils.getAppContext().contentResolver.registerContentObserver(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                true,
                changeObserver
            )
            ScreenUtils.getAppContext().contentResolver.registerContentObserver(
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                true,
                changeObserver
            )
        }
    }

    fun changeTimeFlow(type: Int): StateFlow<Long> {
        val flow = changeTimeStateOf(type)
        return flow.asStateFlow()
    }

    /**
     * Only types 1 and 0 have shared timestamps. Any other type, including 4, gets a new flow
     * stuck at -1 that nothing updates.
     */
    private fun changeTimeStateOf(type: Int): MutableStateFlow<Long> {
        val flow = when(type) {
            1 -> imageChangeTime
            0 -> videoChangeTime
            else -> MutableStateFlow(-1L)
        }
        return flow
    }

    fun stateFlow(type: Int): StateFlow<DataState> {
        val mediaFlow = stateOf(type)
        return mediaFlow.asStateFlow()
    }

    /**
     * Types 0, 1, 2 and 4 have shared state. Any other type gets a detached flow, so updates to it
     * reach no subscriber.
     */
    private fun stateOf(type: Int): MutableStateFlow<DataState> {
        return when(type) {
            4 ->  typeFourState
            0 -> typeZeroState
            1 -> typeOneState
            2 -> typeTwoState
            else -> {
                val mediaFlow: MutableStateFlow<DataState> = MutableStateFlow(DataState())
                return mediaFlow
            }
        }
    }

    /**
     * count&firstMedia 快速检查更新
     */
    suspend fun checkDataIfChanged(type: Int) {
        // Type 4 is checked against type 1's state and type 1's change time, not its own state.
        val realType = when(type) {
            4 -> 1
            else -> type
        }
        log("checkDataIfChanged", realType)
        val pair = withContext(Dispatchers.Default) {
            MediaCountFirstLoader.load(realType)
        }
        val count = pair.first
        val newFirstMedia = pair.second
        val state = stateFlow(realType).value
        val prevFirst: AlbumMedia?
        var changed = false
        val currentData = state.data
        // The branch order matters. A load in progress is skipped, so partial batches are not
        // reported as changes. Then size is checked (held 120 items against a count of 121 means
        // changed), then first-item equality. Only when both match are the first items' contents
        // compared.
        when {
            state.state == LoadState.LOADING -> {}
            currentData.size != count -> {
                log("checkDataIfChanged: size not equal, data=${currentData.size}, count=$count", realType)
                changed = true
            }
            currentData.firstOrNull() != newFirstMedia -> {
                log("checkDataIfChanged: firstMedia not equal, data=${currentData.firstOrNull()}, firstMedia=$newFirstMedia", realType)
                changed = true
            }
            else -> {
                prevFirst = currentData.firstOrNull()
                // When either first item is null, this step never reports a change.
                if (prevFirst != null && newFirstMedia != null && !AlbumMediaUtils.areContentsTheSame(prevFirst, newFirstMedia)) {
                    log("checkDataIfChanged: areContentsTheSame not equal, f1=$prevFirst, f2=$newFirstMedia", realType)
                    changed = true
                }
            }
        }
        log("checkDataIfChanged: changed=$changed", realType)
        // The stamp is only visible for types 0 and 1. For type 2, changeTimeStateOf returns a
        // detached flow.
        if (changed) {
            changeTimeStateOf(realType).update { System.currentTimeMillis() }
        }
    }

    private fun log(s: String, type: Int) {
        KLogger.f("AlbumDataRepo", "$s...type=${AlbumTypeMapper.mapType(type)}, thread=${Thread.currentThread().name}")
    }

    /**
     * collect suspends until the loader finishes emitting. mediaList then holds the last batch,
     * which becomes the SUCCESS data.
     */
    suspend fun loadMediaListAsFlow(
        type: Int,
        offset: Int,
        limit: Int,
        pageSize: Int
    ) {
        val stateFlow = stateOf(type)
        val mediaList = ArrayList<AlbumMedia>()
        try {
            channelFlow { MediaListFlowLoader.load(this, offset, type, pageSize, limit) }
                .collect(MediaListCollector(stateFlow, type, mediaList))

            stateFlow.update {
                DataState(
                    LoadState.SUCCESS,
                    mediaList,
                    System.currentTimeMillis()
                )
            }
            log("loadMediaListFlow SUCCESS: total size=${mediaList.size}", type)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // 请求失败时更新状态
            stateFlow.update {
                DataState(
                    LoadState.FAILED,
                    mediaList,
                    System.currentTimeMillis()
                )
            }
            val errorMsg = "loadMediaListFlow FAILED: ${e.message}"
            KLogger.d("AlbumDataRepo", errorMsg, e)
            AlbumEventTracker.errorReporter.logException("AlbumDataRepo", errorMsg, e, 0)
        }
    }

    /**
     * Each emitted value is treated as the whole current list and replaces mediaList rather than
     * being appended to it.
     */
    private class MediaListCollector(
        private val stateFlow: MutableStateFlow<DataState>,
        private val type: Int,
        private val mediaList: MutableList<AlbumMedia>
    ) :
        FlowCollector<List<AlbumMedia>> {
        override suspend fun emit(value: List<AlbumMedia>) {
            stateFlow.update {
                DataState(
                    LoadState.LOADING,
                    value,
                    System.currentTimeMillis()
                )
            }
            log("loadMediaListFlow LOADING: batch size=${value.size}", type)
            // Collect the items that were not in the previous list
            val oldList = mediaList.toSet()
            mediaList.clear()
            mediaList.addAll(value)
            val diffs = mediaList.filter { it !in oldList }

            // Launched in another scope, so emit returns without waiting for submit.
            MediaInflateRepo.submit(diffs)
        }
    }

}
