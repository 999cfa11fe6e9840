/*
 * Shows one page of a swipeable pager, where each page holds a generated work as a picture, a clip
 * or a sound over a cover image. bindItem first hides every view, then acts on the item's status
 * and kind: it passes the item to handleVideoItem, handleAudioItem or handleImageItem and wires
 * progress both ways through the shared PlaybackState. Player positions go out through the state's
 * progress callback, and seek targets come back through its LiveData. Clips play in the
 * PostCoverVideoView, while sound plays in the player held by playerHelper, which survives
 * unbinds. For clips, markPageInitTimeStamp on selection and the first-frame listener record two
 * timestamps; the data reporter turns them into a start-up duration event and then clears them.
 */
package com.velbeno.gifshow.valmedex.uicomponent;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import player.PlayerHelper;
import player.PlayerHelper.CompletionListener;
import player.PlayerHelper.ErrorListener;
import player.PlayerHelper.InfoListener;
import player.PlayerHelper.PreparedListener;
import player.PlayerHelper.ProgressChangeListener;
import com.kwai.framework.player.core.PlayerListeners;
import com.kwai.kling.R;
import com.kwai.player.qos.KwaiPlayerResultQos;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.kwai.video.player.IMediaPlayer;
import com.kwai.video.wayne.player.logreport.DataReporter;
import com.kwai.video.wayne.player.main.IWaynePlayer;
import com.kwai.video.wayne.player.main.WaynePlayerFactory;
import com.velbeno.gifshow.image.KwaiImageView;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.valmedex.base.recycleview.item.ValmeDexRecycleItemViewModel;
import com.velbeno.gifshow.valmedex.feed.item.VseParams;
import com.velbeno.gifshow.valmedex.uicomponent.ValmeDexImageVideoViewPage2.ItemModel;
import com.velbeno.gifshow.valmedex.view.ValmeDexWorkLoadingView;
import com.velbeno.gifshow.log.utils.ExceptionHandler;
import com.velbeno.gifshow.widget.PostCoverVideoView;
import com.velbeno.utility.KLogger;

import valmedex.audio.progress.ProgressCallback;
import valmedex.audio.progress.SeekObserver;
import valmedex.audio.progress.ProgressListener;
import app.player2.PlayerLogger;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import player.PhotoBuildData;
import app.evmero.report.EvmeroLogger;
import kotlin.jvm.internal.Intrinsics;
import app.bramevio.ValmeDexUserCenter;
import app.viewpage.ViewPageItemComponent;

/**
 * PlaybackState is the state reached through getModel(), and ItemModel is the per-item data
 * reached through getData(). The view fields below stay null until setupViews fills them in.
 */
public final class ValmeDexImageVideoItemComponent extends ViewPageItemComponent<ValmeDexImageVideoItemComponent.PlaybackState, ItemModel> {

    /**
     * imageView shows a picture, or the cover of a sound item. originImageView shows the original
     * picture that the compare toggle reveals.
     */
    public KwaiImageView imageView;
    public KwaiImageView originImageView;

    public View failedView;
    public ValmeDexWorkLoadingView loadingView;
    public PostCoverVideoView videoView;
    public KwaiImageView playButton;
    public TextView loadingProgressText;

    /**
     * Holds the sound player for audio items. It is released when a different file path is bound
     * and in onDestroy, so rebinding the same file keeps the prepared player.
     */
    @NotNull
    public PlayerHelper playerHelper = new PlayerHelper();
    public KwaiImageView waterMarkView;
    /**
     * Set by the handle method that bindItem chooses. pauseAudio, resumeAudio and isVideo read it.
     * revertInitialState leaves it as it is, so a bind with no SUCCESS status keeps the previous
     * value.
     */
    @NotNull
    public ValmeDexImageVideoViewPage2.ItemModel.ItemType itemType = ValmeDexImageVideoViewPage2.ItemModel.ItemType.IMAGE;

    /**
     * Guards against adding the first-frame listener and the data reporter twice. handleVideoItem
     * sets it and releaseVideoPlayer clears it.
     */
    public boolean videoListenerAttached = false;
    /**
     * Both are wall-clock milliseconds, and 0 means "not recorded yet".
     */
    public long firstFrameTime = 0;
    public long pageInitTimeStamp = 0;

    @Override
    public int getLayoutRes() {
        return 2131558893;
    }

    @Override
    public void setupViews() {
        // When PatchProxy takes over the call it returns true and the body below is skipped. The
        // other guarded methods follow the same pattern.
        if (PatchProxy.applyVoid(this, ValmeDexImageVideoItemComponent.class, "11")) return;

        loadingView = (ValmeDexWorkLoadingView) findView(R.id.valmedex_work_loading);
        failedView = findView(R.id.valmedex_kwai_fail_view);
        imageView = (KwaiImageView) findView(R.id.valmedex_kwai_image_view);
        originImageView = (KwaiImageView) findView(R.id.valmedex_origin_image_view);
        videoView = (PostCoverVideoView) findView(R.id.valmedex_kwai_video_view);
        playButton = (KwaiImageView) findView(R.id.play_btn);
        loadingProgressText = (TextView) findView(R.id.klign_loading_progress_text);

        // Cover images for the clip view are built through ImageUrlMapper.
        videoView.setCoverImageControllerBuilder(ImageUrlMapper.INSTANCE);

        waterMarkView = (KwaiImageView) findView(R.id.valmedex_video_ai_water);
        // The layout number is the edit pages' prompt panel's too, so one layout holds both: the
        // panel's rows are no part of a picture or clip cell.
        findView(R.id.ll_edit_container).setVisibility(View.GONE);
        findView(R.id.ll_seekbar_container).setVisibility(View.GONE);
        findView(R.id.ll_edit_info_container).setVisibility(View.GONE);
    }

    @Override
    public void unbind() {
        if (PatchProxy.applyVoid(this, ValmeDexImageVideoItemComponent.class, "14")) return;

        super.unbind();
        ItemModel model = (ItemModel) getData();
        // Only clip items release their video player here. Sound is just paused, so the next bind
        // of the same file can reuse playerHelper's prepared player.
        if (model != null && model.isVideo()) {
            releaseVideoPlayer();
        }
        pauseAudio();
        // Clears the transition name so a reused root view does not carry an earlier
        // shared-element name.
        getRootView().setTransitionName(null);
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.applyVoid(this, ValmeDexImageVideoItemComponent.class, "15")) return;
        super.onDestroy();
        // Releases both players whatever the item type, because no later bind will reuse them.
        releaseVideoPlayer();
        playerHelper.release();
        getRootView().setTransitionName(null);
    }

    @Override
    public void onPause() {
        if (PatchProxy.applyVoid(this, ValmeDexImageVideoItemComponent.class, "13")) return;
        super.onPause();

        // Pauses the clip and, for audio items only, the sound.
        videoView.pausePlayback();
        pauseAudio();
    }

    @Override
    public void onSelected() {
        if (PatchProxy.applyVoid(this, ValmeDexImageVideoItemComponent.class, "12")) return;
        super.onSelected();

        ItemModel model = (ItemModel) getData();
        if (model != null && model.isVideo()) {
            // The start time is marked before playback starts, so the first frame recorded later
            // comes after it.
            markPageInitTimeStamp();
            videoView.startPlayback();
        }
        resumeAudio();

        // Pushes the sound player's position and duration at once so the progress UI matches this
        // page. When playerHelper has no player, it sends 0 and 0.
        FenmeRexModel.BiConsumer2<Long, Long> progressCallback = ((PlaybackState) getModel()).getProgressCallback();
        if (progressCallback != null) {
            Long currentPosition = playerHelper.mediaPlayer != null ? playerHelper.mediaPlayer.getCurrentPosition() : 0L;
            Long duration = playerHelper.mediaPlayer != null ? playerHelper.mediaPlayer.getDuration() : 0L;
            progressCallback.accept(currentPosition, duration);
        }
    }

    @Override
    public void bindItem(ItemModel data, int index) {
        ItemModel model = data;
        if (PatchProxy.applyVoidObjectInt(ValmeDexImageVideoItemComponent.class, "10", this, model, index)) return;
        if (PatchProxy.applyVoidOneRefs(model, this, ValmeDexImageVideoItemComponent.class, "9")) return;

        // Hides the picture, clip, original and watermark views, so nothing from the previously
        // bound item shows through.
        revertInitialState();
        if (model.getStatus() == ValmeDexImageVideoViewPage2.ItemModel.Status.SUCCESS) {
            // The watermark is shown for active VIP users or for sound items. Its sizing task is
            // posted to the root view's queue, so it runs after this bind returns.
            if (ValmeDexUserCenter.INSTANCE.isVipActive() || model.isAudio()) {
                waterMarkView.setVisibility(View.VISIBLE);
                View contentView = getRootView();
                contentView.post(new WaterMarkSizeTask(contentView, this, model));
            }
            // 根据作品类型来处理播放逻辑
            if (model.isVideo()) {
                handleVideoItem(model);
            } else if (model.isAudio()) {
                handleAudioItem(model);
            } else {
                handleImageItem(model);
            }
            // Progress wiring happens only for SUCCESS items. Failed or running items get just the
            // status views below.
            assembleProgressCallback();
        }

        failedView.setVisibility(model.getStatus() == ValmeDexImageVideoViewPage2.ItemModel.Status.FAIL ? View.VISIBLE : View.GONE);
        loadingView.setVisibility(model.getStatus() == ValmeDexImageVideoViewPage2.ItemModel.Status.RUNNING ? View.VISIBLE : View.GONE);

        if (loadingView.getVisibility() == View.VISIBLE) {
            // Only a running item starts the loading animation, and it reports progress through
            // LoadingProgressListener.
            loadingView.startLoading(model.id, new LoadingProgressListener(this));
        }
    }

    @Override
    public void onBindModel(PlaybackState data) {
        PlaybackState model = data;
        // Does no work beyond the PatchProxy call.
        PatchProxy.applyVoidOneRefs(model, this, ValmeDexImageVideoItemComponent.class, "1");
    }

    /**
     * Hides the picture, shows the clip view, and makes a tap on the clip go to
     * VideoToggleClickListener.
     */
    private void handleVideoItem(ItemModel model) {
        itemType = ValmeDexImageVideoViewPage2.ItemModel.ItemType.VIDEO;
        imageView.setVisibility(View.GONE);
        videoView.setVisibility(View.VISIBLE);
        videoView.setOnClickListener(new VideoToggleClickListener(this));

        // Attaches the first-frame listener and the reporter only once until the next
        // releaseVideoPlayer. It also zeroes both timestamps so a new measurement starts clean.
        if (!PatchProxy.applyVoid(this, ValmeDexImageVideoItemComponent.class, "6")) {
            ItemModel current = (ItemModel) getData();
            if (current != null && current.isVideo() && !videoListenerAttached) {
                videoView.setFirstFrameListener(firstFrameListener);
                videoView.setDataReporter(dataReporter);
                videoListenerAttached = true;
                firstFrameTime = 0;
                pageInitTimeStamp = 0;
            }
        }
        videoView.setVideoUrl(model.getCover(), model.getUrl());

        // The observer is removed before it is added, so repeated binds leave one registration on
        // the lifecycle.
        Lifecycle lifecycle = getLifecycle();
        if (lifecycle != null) {
            lifecycle.removeObserver(videoLifecycleObserver);
        }

        Lifecycle lifecycle1 = getLifecycle();
        if (lifecycle1 != null) {
            lifecycle1.addObserver(videoLifecycleObserver);
        }
    }

    /**
     * Shows the cover image in imageView and keeps the clip view hidden, while the sound plays
     * through playerHelper.
     */
    private void handleAudioItem(ItemModel model) {
        itemType = ValmeDexImageVideoViewPage2.ItemModel.ItemType.AUDIO;
        videoView.setVisibility(View.GONE);
        imageView.setVisibility(View.VISIBLE);

        if (model.getController() != null) {
            imageView.setController(model.getController());
        } else {
            imageView.setImageURI(model.getCover());
        }
        // Recreate the audio player only when the source or start position changed
        String filePath = model.getUrl();
        // For example, binding the same path again with startPosition 0 skips this block. A new
        // path releases the old player, clears prepared and completed, and builds a new one from
        // position 0.
        if (!Intrinsics.areEqual(playerHelper.filePath, filePath) || playerHelper.startPosition != 0L) {
            PlayerLogger.getInstance().info(playerHelper.tag, "setFilePath " + filePath);
            playerHelper.release();
            playerHelper.filePath = filePath;
            playerHelper.startPosition = 0L;
            playerHelper.prepared = false;
            playerHelper.completed = false;
            // If building the player throws, the error is reported and logged, and the listener
            // setup below runs only when a player exists.
            try {
                playerHelper.mediaPlayer = WaynePlayerFactory.createPlayer(new PhotoBuildData(playerHelper.tag)
                        .setBizFt(":ks-kernels:kwai-players").setStartPlayType(0).setNormalUrl(playerHelper.filePath, 1)
                        .setStartPosition(playerHelper.startPosition));
            } catch (Exception e) {
                ExceptionHandler.handleCaughtException(e);
                PlayerLogger.getInstance().error(playerHelper.tag, "setDataSource \n", e);
            }
            IWaynePlayer waynePlayer = playerHelper.mediaPlayer;
            if (waynePlayer != null) {
                PlayerListeners.dispatchPlayerCreated(waynePlayer.getKernelPlayer());
                waynePlayer.setLooping(false);
                // Each listener wraps playerHelper, so completion, preparation, errors, info and
                // progress all land in that shared helper.
                waynePlayer.addOnCompletionListener(new CompletionListener(playerHelper));
                waynePlayer.addOnPreparedListener(new PreparedListener(playerHelper));
                waynePlayer.addOnErrorListener(new ErrorListener(playerHelper));
                waynePlayer.addOnInfoListener(new InfoListener(playerHelper));
                waynePlayer.addOnProgressChangeListener(new ProgressChangeListener(playerHelper));
                // Prepares asynchronously so the UI thread is not blocked. Playback itself starts
                // in resumeAudio, when the page is selected.
                waynePlayer.prepareAsync();
            }
        }
        // Looping is turned on for every audio bind, including when an existing player is reused.
        if (playerHelper.mediaPlayer != null) {
            playerHelper.mediaPlayer.setLooping(true);
        }
        // Tapping the cover toggles the sound between playing and paused.
        imageView.setOnClickListener(new PlayPauseClickListener(this));
    }

    /**
     * Runs assembleOriginPic first so the compare view is set up before the main picture loads.
     */
    private void handleImageItem(ItemModel model) {
        assembleOriginPic(model);
        itemType = ValmeDexImageVideoViewPage2.ItemModel.ItemType.IMAGE;
        videoView.setVisibility(View.GONE);
        imageView.setVisibility(View.VISIBLE);
        if (model.getController() != null) {
            imageView.setController(model.getController());
        } else {
            // Without a prepared controller, an image item loads its url, whereas an audio item
            // loads its cover.
            imageView.setImageURI(model.getUrl());
        }
        // For pictures, the click listener sits on the whole page root instead of on one view.
        getRootView().setOnClickListener(new ItemClickListener(this));
    }

    /**
     * Shows the original picture under the main one when a url exists, and lets the compare
     * LiveData toggle between them.
     */
    private void assembleOriginPic(ItemModel model) {
        if (PatchProxy.applyVoidOneRefs(model, this, ValmeDexImageVideoItemComponent.class, "16")) return;

        if (model.getOriginImageUrl() != null) {
            originImageView.setImageURI(model.getOriginImageUrl());
            // Both placeholders are cleared so neither picture's placeholder covers the other
            // while loading.
            originImageView.setPlaceHolderImage(null);
            imageView.setPlaceHolderImage(null);
            // 数据变化后, 执行如何操作
            observe(model.getShowingCompare(), new VisibilityToggleObserver<>(this));
        } else {
            // INVISIBLE keeps the view's layout space, unlike the GONE that revertInitialState
            // set.
            originImageView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Called from the progress listeners. It forwards position and total to the shared callback,
     * and does nothing when no callback is set.
     */
    public static final void updateProgress(ValmeDexImageVideoItemComponent component, long current, long total) {
        if (PatchProxy.applyVoidObjectLongLong(ValmeDexImageVideoItemComponent.class, "17", null, component, current, total)) return;

        FenmeRexModel.BiConsumer2<Long, Long> progressCallback = ((PlaybackState) component.getModel()).getProgressCallback();
        if (progressCallback == null) return;
        progressCallback.accept(current, total);
    }

    /**
     * Links three paths: clip progress out, sound progress out through
     * playerHelper.onProgressChanged, and seek targets in from the LiveData.
     */
    private void assembleProgressCallback() {
        if (PatchProxy.applyVoid(this, ValmeDexImageVideoItemComponent.class, "5")) return;

        videoView.addProgressChangeListener(new ProgressListener(this));

        playerHelper.onProgressChanged = new ProgressCallback(this);

        observe(((PlaybackState) getModel()).getProgressLiveData(), new SeekObserver<>(this));
    }

    /**
     * Reads the type recorded at bind time, not the current item data.
     */
    public final boolean isVideo() {
        return itemType == ValmeDexImageVideoViewPage2.ItemModel.ItemType.VIDEO;
    }

    /**
     * Acts only on audio items, and shows the play button as the paused sign.
     */
    public final void pauseAudio() {
        if (PatchProxy.applyVoid(this, ValmeDexImageVideoItemComponent.class, "2")) return;
        if (itemType == ValmeDexImageVideoViewPage2.ItemModel.ItemType.AUDIO) {
            playerHelper.pause();
            playButton.setVisibility(View.VISIBLE);
        }
    }

    public final void resumeAudio() {
        if (PatchProxy.applyVoid(this, ValmeDexImageVideoItemComponent.class, "3")) return;
        if (itemType == ValmeDexImageVideoViewPage2.ItemModel.ItemType.AUDIO) {
            playerHelper.start();
            playButton.setVisibility(View.GONE);
        }
    }

    /**
     * failedView and loadingView are left alone here because bindItem sets both from the status
     * afterwards.
     */
    private void revertInitialState() {
        imageView.setVisibility(View.GONE);
        videoView.setVisibility(View.GONE);
        originImageView.setVisibility(View.GONE);
        waterMarkView.setVisibility(View.GONE);
    }

    /**
     * Listeners are removed only if they were added, so a second call is harmless. Both timestamps
     * are always zeroed, so a later report sees pageInitTimeStamp 0 and sends no event.
     */
    public final void releaseVideoPlayer() {
        if (PatchProxy.applyVoid(this, ValmeDexImageVideoItemComponent.class, "7")) return;
        videoView.releaseKeepingSource();
        if (videoListenerAttached) {
            videoView.removeDataReporter(dataReporter);
            videoView.removeFirstFrameListener(firstFrameListener);
            videoListenerAttached = false;
        }
        firstFrameTime = 0;
        pageInitTimeStamp = 0;
    }

    /**
     * Chooses the start time for the clip's start-up measure: either a time stored in the shared
     * state or now.
     */
    private void markPageInitTimeStamp() {
        if (PatchProxy.applyVoid(this, ValmeDexImageVideoItemComponent.class, "8")) return;

        ItemModel model = (ItemModel) getData();
        if (model != null && model.isVideo()) {
            // For example, if the state holds lastItemId 42 with a positive elapsedTime and this
            // item's id is 42, that stored value becomes the start time. For id 43 the state is
            // cleared, the operation type returns to UP_DOWN, and the current time is used.
            if (model.getId() == ((PlaybackState) getModel()).getLastItemId() && ((PlaybackState) getModel()).getElapsedTime() > 0)
                pageInitTimeStamp = ((PlaybackState) getModel()).getElapsedTime();
            else {
                ((PlaybackState) getModel()).setLastItemId(0);
                ((PlaybackState) getModel()).setElapsedTime(0);
                ((PlaybackState) getModel()).setOperationType(VseParams.OperationType.UP_DOWN);
                pageInitTimeStamp = System.currentTimeMillis();
            }
            KLogger.f(getLogTag(), "markPageInitTimeStamp:" + pageInitTimeStamp);
        }
    }

    public final String getLogTag() {
        Object result = PatchProxy.apply(this, ValmeDexImageVideoItemComponent.class, "4");
        // PatchProxyResult.class is the marker meaning PatchProxy did not take over the call.
        if (result != PatchProxyResult.class) return (String) result;

        StringBuilder builder = new StringBuilder();
        builder.append("valmedex_vse_log_result_detail_");
        ItemModel vm = (ItemModel) getData();
        // Uses the item id when an item is bound, otherwise the position, e.g.
        // valmedex_vse_log_result_detail_42.
        if (null != vm) {
            builder.append(vm.getId());
        } else {
            builder.append(getPosition());
        }
        return builder.toString();
    }

    /**
     * Built in the constructor because it reads the constructor's PlaybackState for page name,
     * source tag and operation type.
     */
    @NotNull
    public final DataReporter dataReporter;

    @NotNull
    public final IMediaPlayer.OnFirstFrameRenderingStartListener firstFrameListener;

    /**
     * Acts only when this page is the current item, so pages off screen do not resume playback
     * when the lifecycle resumes.
     */
    @NotNull
    public DefaultLifecycleObserver videoLifecycleObserver = new DefaultLifecycleObserver() {
        // 处理 item 页面的视频停止和重启
        @Override
        public void onPause(LifecycleOwner owner) {
            if (PatchProxy.applyVoidOneRefs(owner, this, getClass(), "1")) return;
            if (isCurrentItem()) {
                videoView.pausePlayback();
                playerHelper.pause();
            }
        }

        @Override
        public void onResume(LifecycleOwner owner) {
            if (PatchProxy.applyVoidOneRefs(owner, this, getClass(), "2")) return;
            if (isCurrentItem()) {
                videoView.startPlayback();
                playerHelper.start();
            }
        }
    };

    /**
     * State held by getModel(). lastItemId and elapsedTime carry a stored start time for one item
     * until the reporter or markPageInitTimeStamp clears them.
     */
    public static final class PlaybackState extends ValmeDexRecycleItemViewModel {
        public long lastItemId;

        public final long getLastItemId() {
            return this.lastItemId;
        }

        public final void setLastItemId(long value) {
            this.lastItemId = value;
        }

        public long elapsedTime;

        public final long getElapsedTime() {
            return this.elapsedTime;
        }

        public final void setElapsedTime(long value) {
            this.elapsedTime = value;
        }

        /**
         * Receives position and duration as reported by the players. Null means nothing is
         * listening, and the senders then skip the call.
         */
        @Nullable
        public FenmeRexModel.BiConsumer2<Long, Long> progressCallback;

        @Nullable
        public final FenmeRexModel.BiConsumer2<Long, Long> getProgressCallback() {
            return this.progressCallback;
        }

        @Nullable
        public FenmeRexModel.DeprecatedBiAction<View, Integer> viewCallback;

        @NotNull
        public final MutableLiveData<Long> getProgressLiveData() {
            return this.progressLiveData;
        }

        /**
         * Carries seek targets that SeekObserver applies to this page.
         */
        @NotNull
        public MutableLiveData<Long> progressLiveData;

        @NotNull
        public String pageName;

        /**
         * Tags the next duration event. A CLICK value is turned back into UP_DOWN after one
         * report.
         */
        @NotNull
        public VseParams.OperationType operationType;

        @NotNull
        public String sourceTag;

        @NotNull
        public final VseParams.OperationType getOperationType() {
            return this.operationType;
        }

        public final void setOperationType(@NotNull VseParams.OperationType operationType) {
            if (PatchProxy.applyVoidOneRefs(operationType, this, PlaybackState.class, "3")) return;
            this.operationType = operationType;
        }

        /**
         * Starts with an empty name and tag, UP_DOWN, and a LiveData with no value.
         */
        public PlaybackState() {
            if (PatchProxy.applyVoid(this, PlaybackState.class, "1")) return;

            this.progressLiveData = new MutableLiveData<>();
            this.pageName = "";
            this.operationType = VseParams.OperationType.UP_DOWN;
            this.sourceTag = "";
        }
    }

    public ValmeDexImageVideoItemComponent(@NotNull PlaybackState model) {
        super(model);
        dataReporter = new DataReporter() {
            @Override
            public void report(KwaiPlayerResultQos kwaiPlayerResultQos) {

                if (PatchProxy.applyVoidOneRefs(kwaiPlayerResultQos, this, getClass(), "1")) return;

                ItemModel itemModel = (ItemModel) getData();
                KLogger.f(getLogTag(), "report before: " + pageInitTimeStamp + " - " + firstFrameTime);
                // An event is sent only for clip items that have a start time. A zero start means
                // the measure was never begun or was already reported.
                if (null != itemModel && itemModel.isVideo() && pageInitTimeStamp != 0) {
                    // For example, a start of 1000 and a first frame at 1650 give 650. If no first
                    // frame was recorded, 0 - 1000 is clamped to 0.
                    long duration = Math.max(firstFrameTime - pageInitTimeStamp, 0);
                    String videoStatJson = null != kwaiPlayerResultQos ? kwaiPlayerResultQos.videoStatJson : null;
                    EvmeroLogger.reportVseEvent(VseParams.Companion.newBuilder()
                            .setPageName(model.pageName)
                            .setWorkId(String.valueOf(itemModel.getId()))
                            .setSourceTag(model.sourceTag)
                            .setModelName(itemModel.modelName)
                            .setModelVersion(itemModel.modelVersion)
                            .setDuration(duration)
                            .setVideoStatJson(videoStatJson != null ? videoStatJson : "")
                            .setOperationType(model.getOperationType())
                            .setTemplateId(itemModel.templateId)
                            .setExtraInfo(itemModel.extra)
                            .build()
                            .toEvent());

                    KLogger.f(getLogTag(), "report duration: " + duration);
                }
                // The stored start time serves one report only. After the event for that item,
                // lastItemId and elapsedTime are cleared.
                if (itemModel != null && itemModel.getId() == model.getLastItemId()) {
                    model.setLastItemId(0);
                    model.setElapsedTime(0);
                }

                if (model.getOperationType() == VseParams.OperationType.CLICK) {
                    model.setOperationType(VseParams.OperationType.UP_DOWN);
                }

                // Resetting both times means the next selection must mark a fresh start before
                // another event can be sent.
                firstFrameTime = 0;
                pageInitTimeStamp = 0;
            }
        };
        firstFrameListener = new IMediaPlayer.OnFirstFrameRenderingStartListener() {
            @Override
            public final void onFirstFrameRenderingStart(IMediaPlayer player, int width, int height) {
                if (PatchProxy.applyVoidObjectIntInt(getClass(), "1", this, player, width, height)) return;

                KLogger.f(getLogTag(), "OnFirstFrameRenderingStart-preTime:" + firstFrameTime);
                // Only the first frame after a reset is kept. Later first-frame callbacks leave
                // the time unchanged until releaseVideoPlayer or the reporter zeroes it.
                if (firstFrameTime == 0) {
                    firstFrameTime = System.currentTimeMillis();
                    KLogger.f(getLogTag(), "OnFirstFrameRenderingStart-set time : " + firstFrameTime);
                }
            }
        };
    }
}
