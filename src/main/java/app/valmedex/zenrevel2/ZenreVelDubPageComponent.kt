/*
 * Builds the dub page: it binds the page's views to a ViewModel2, lists upload history through
 * HistoryAdapter, and previews the chosen dub with looping players. A video picked through
 * pickVideo goes to onVideoSelected, which extracts its audio and uploads it. The upload callbacks
 * pass the returned URL to onDubResourceReady, which loads the dub player and sets loadingState to
 * true. The adapter reads loadingState, selectedVideo and the audio player each time it binds a
 * row, so these decide the row labels and icons. onAudioUseClicked checks the chosen audio's
 * length against maxDurationMillis and dispatches the matching AudioAction.
 */
package app.valmedex.zenrevel2

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.context.AppContextHolder
import app.valmedex.assets.AssetItem
import app.valmedex.audio.ValmeDexAudioExtractor
import app.valmedex.audio.ShortSoundPlayer
import app.zenrevel.binding.ZenreVelAudioResource
import com.quararo.post.bridge.SelectVideoFun
import com.kwai.kling.R
import com.velbeno.gifshow.activity.GifshowActivity
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent
import com.velbeno.gifshow.valmedex.net.ValmeDexUploadFileUtil
import app.valmedex.component.BaseViewModel
import inflater.ViewInflater
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import observable.ObservableValue
import app.player5.VideoPlayer
import app.exception.AppContext
import app.selection.SelectableWrapper
import app.bramevio.clipOutlineHorizontal
import app.bramevio.setWidth
import app.bramevio.launchWithMain

class ZenreVelDubPageComponent(model: ZenreVelDubPageComponent.ViewModel2) : ValmeDexUiComponent<ZenreVelDubPageComponent.ViewModel2>(model) {

    /**
     * Each view is looked up through findViewById2 on first access and then kept; go by each R.id,
     * not the field name, when wiring a listener.
     */
    private val uploadButton by lazy { findViewById2<LinearLayout>(R.id.upload_dub_container) }
    val recyclerView by lazy { findViewById2<RecyclerView>(R.id.history_content) }
    val titleView by lazy { findViewById2<TextView>(R.id.recommend_text) }
    val contentLayout by lazy { findViewById2<RelativeLayout>(R.id.content_layout) }
    val useButton by lazy { findViewById2<TextView>(R.id.use_text) }
    val containerLayout by lazy { findViewById2<ConstraintLayout>(R.id.play_control_layout) }
    private val backButton by lazy { findViewById2<LinearLayout>(R.id.replace_layout) }
    private val playButtonLayout by lazy { findViewById2<LinearLayout>(R.id.delete_layout) }
    val coverButton by lazy { findViewById2<ImageView>(R.id.play_pause_view) }
    val playPauseButton by lazy { findViewById2<ImageView>(R.id.audio_wave_view) }
    val dividerView by lazy { findViewById2<View>(R.id.play_position_indicator) }
    val emptyView by lazy { findViewById2<View>(R.id.audio_wave_container) }

    override fun getLayoutRes(): Int = 2131559055

    /**
     * initializePlayers runs before the progress listener and any source are attached to the dub
     * player, and the history fetch is posted so it runs after binding returns.
     */
    override fun onBindModel(model: ViewModel2) {
        uploadButton.setOnClickListener(UploadAdjustClickListener(model, this))
        containerLayout.setOnClickListener(EmptyClickListener.INSTANCE)
        // delete_layout gets the delete listener and replace_layout gets the replace listener.
        playButtonLayout.setOnClickListener(DeleteVoiceoverClickListener(model, this))
        backButton.setOnClickListener(ReplaceVoiceoverClickListener(model, this))

        observe(
            model.getLoadingState(),
            VoiceoverVisibilityObserver<Boolean>(this),
        )
        useButton.setOnClickListener(ApplyVoiceoverClickListener(model, this))

        val rlContent = findViewById2<RelativeLayout>(R.id.rl_content)
        // Posted so the height change runs later from the view's message queue instead of during
        // binding.
        rlContent.post(LayoutHeightRunnable(rlContent))
        observe(
            model.getHistoryState(),
            ResultListObserver<List<SelectableWrapper<AssetItem>>>(this),
        )

        model.initializePlayers(context())

        model.getDubPlayer().addListener(PlayProgressListener(this))
        coverButton.setOnClickListener(LocalVoiceoverPlayClickListener(model, this))
        // If a resource was chosen before binding, the dub player gets its audio URL now;
        // otherwise it has no source until onDubResourceReady.
        val videoUrl = model.selectedVideo
        if (videoUrl != null) {
            model.getDubPlayer().setSource(videoUrl.audioUrl, null)
        }
        playPauseButton.clipOutlineHorizontal(0, 1)
        dividerView.setWidth(1)

        rootView.post(AudioHistoryFetchTask(model))
    }

    fun onUnbind() {}

    /**
     * historyList is a val, so showing a changed history takes a new adapter.
     */
    inner class HistoryAdapter(
        @JvmField val historyList: List<SelectableWrapper<AssetItem>>,
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount(): Int {
            return historyList.size
        }

        override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
            val holder = viewHolder as ItemViewHolder
            val selectButton = holder.itemView.findViewById<ImageView>(R.id.iv_play_pause_button)
            val nameTextView = holder.itemView.findViewById<TextView>(R.id.tv_content)
            val applyButton = holder.itemView.findViewById<TextView>(R.id.tv_use)

            val resourceItem = historyList[position]
            // Example: with loadingState true, the row whose resource.resource equals
            // selectedVideo's audioUrl gets the first string and its color, and the other rows get
            // white text; while loadingState is false, every row gets the third string.
            when {
                viewModel.getLoadingState().value == true -> {
                    // data is asserted non-null here and for the name, so a wrapper without data
                    // throws during binding.
                    if (viewModel.selectedVideo?.audioUrl == resourceItem.data!!.resource?.resource) {
                        applyButton.text = AppContext.getString(2131830050)
                        applyButton.setTextColor(AppContext.getColor(2131102835))
                    } else {
                        applyButton.setTextColor(Color.WHITE)
                        applyButton.text = AppContext.getString(2131842532)
                    }
                }

                else -> {
                    applyButton.text = AppContext.getString(2131846904)
                }
            }

            nameTextView.text = resourceItem.data!!.audioPresentName

            // The second icon appears only on a selected row while the audio player is playing or
            // in state 2; every other row gets the first icon.
            if (!resourceItem.selected) {
                selectButton.setImageResource(2131232458)
            } else {
                val player = viewModel.getAudioPlayer()
                // Counts as playing while playing or while the player is in state 2
                val isPlaying = player.player?.isPlaying == true || player.player?.playbackState == 2
                if (isPlaying) {
                    selectButton.setImageResource(2131232457)
                } else {
                    selectButton.setImageResource(2131232458)
                }
            }

            // Listeners are rebuilt on each bind so they capture this row's current item and
            // position.
            selectButton.setOnClickListener(
                ResourceSelectClickListener(this@ZenreVelDubPageComponent, resourceItem, this, position)
            )
            applyButton.setOnClickListener(ResourceNameClickListener(this@ZenreVelDubPageComponent, resourceItem))
        }

        /**
         * Every row is an ItemViewHolder, which the cast in onBindViewHolder needs; a null inflate
         * result throws.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return ItemViewHolder(
                ViewInflater.inflate(
                    context(),
                    2131558839,
                )!!,
            )
        }
    }


    class ViewModel2 : BaseViewModel() {

        /**
         * Business tag sent with each audio upload from onVideoSelected.
         */
        private val uploadBiz = "video_lip"
        /**
         * dubPlayer previews the dub for this page; audioPlayer's state decides the icon of a
         * selected history row.
         */
        private val dubPlayer = VideoPlayer()
        private val audioPlayer = VideoPlayer()
        private val historyListState = ObservableValue<List<SelectableWrapper<AssetItem>>>(emptyList())
        /**
         * Starts false; here only onDubResourceReady sets it, to true, and the adapter reads it to
         * choose row labels.
         */
        private val loadingState = ObservableValue(false)

        var selectedVideo: ZenreVelAudioResource? = null
        /** Paging cursor of the upload-history request. */
        @JvmField
        var cursor: String? = null
        /**
         * The dialog sets this from its duration on bind. While it stays 0, any audio longer than
         * 2000 ms takes the too-long branch in onAudioUseClicked.
         */
        var maxDurationMillis: Long = 0L

        /**
         * AudioAction is registered at construction, before any dispatchIntent below sends one of
         * its subtypes.
         */
        init {
            registerIntentType(AudioAction::class.java)
        }

        fun getLoadingState(): ObservableValue<Boolean> {
            return loadingState
        }

        fun getHistoryState(): ObservableValue<List<SelectableWrapper<AssetItem>>> {
            return historyListState
        }

        fun getDubPlayer(): VideoPlayer {
            return dubPlayer
        }

        fun getAudioPlayer(): VideoPlayer {
            return audioPlayer
        }

        fun initializePlayers(context: Context) {
            dubPlayer.initialize(context)
            audioPlayer.initialize(context)
            dubPlayer.setLooping(true)
            audioPlayer.setLooping(true)
        }

        /**
         * A null path, from an empty pick or a picker error, is ignored. Otherwise the loading
         * action is dispatched first; if scope is null or extraction returns null, no upload
         * starts.
         */
        fun onVideoSelected(videoFile: String?) {
            if (videoFile == null) {
                return
            }
            dispatchIntent(AudioAction.DialogShowLoadingOutAction())

            scope?.launch {
                withContext(kotlinx.coroutines.Dispatchers.Main) {
                    val audioFilePath = ValmeDexAudioExtractor.extractAudioAndSaveToLocal(videoFile, AppContextHolder.getAppContext())
                    if (audioFilePath != null) {
                        // Success passes the URL to onDubResourceReady; error shows a toast; error
                        // and completion each dispatch a NoopAction.
                        ValmeDexUploadFileUtil.INSTANCE.uploadAudioAndGetResponse(audioFilePath, uploadBiz).subscribe(
                            UploadSuccessConsumer(this@ViewModel2),
                            UploadErrorConsumer(this@ViewModel2),
                            UploadCompleteAction(this@ViewModel2)
                        )
                    }
                }
            }
        }

        /**
         * Only the first picked path is used, and a picker error is handled like picking nothing.
         */
        fun pickVideo(activity: Activity?) {
            // selectVideo asks for the media permission first when it is missing.
            SelectVideoFun.INSTANCE.selectVideo(1, activity, null, object : SelectVideoFun.SelectCallback {
                override fun onSelected(paths: Array<String>) {
                    onVideoSelected(if (paths.isEmpty()) null else paths[0])
                }

                override fun onError(error: Exception) {
                    onVideoSelected(null)
                }
            }, null)
        }

        /**
         * Example: if selectedVideo already holds this URL, the source is kept, but the player is
         * still paused, rewound to 0, and loadingState set to true.
         */
        fun onDubResourceReady(resourceUrl: String?) {
            if (resourceUrl == null) {
                return
            }

            if (resourceUrl != selectedVideo?.audioUrl) {
                dubPlayer.setSource(resourceUrl, null)
                // The new resource carries only the URL; its other two arguments are null.
                selectedVideo = ZenreVelAudioResource(resourceUrl, null, null)
            }

            loadingState.value = true
            dubPlayer.pause()
            dubPlayer.seekTo(0L, false)
        }

        /**
         * With no scope or no selectedVideo, nothing happens.
         */
        fun onAudioUseClicked() {
            val vm = this
            val coroutineScope = vm.scope
            coroutineScope?.launchWithMain {
                val audioResource = vm.selectedVideo ?: return@launchWithMain

                // A NoopAction is dispatched before and after the duration lookup.
                vm.dispatchIntent(AudioAction.NoopAction.instance)
                // The player reports 0 when it cannot read the audio.
                val audioLength = ShortSoundPlayer.INSTANCE.awaitDuration(audioResource.audioUrl) ?: 0L
                vm.dispatchIntent(AudioAction.NoopAction.instance)

                // Audio of 2000 ms or less is rejected
                if (audioLength <= 2000L) {
                    Toast.makeText(GifshowActivity.getCurrentActivity(), AppContext.getString(2131831773), Toast.LENGTH_SHORT).show()
                } else if (audioLength > vm.maxDurationMillis) {
                    vm.dispatchIntent(
                        AudioAction.AudioTooLongNeedCutAction(audioResource, vm.maxDurationMillis)
                    )
                } else {
                    vm.dispatchIntent(AudioAction.DialogAddDubOutAction(audioResource))
                }
            }
        }
    }
}
