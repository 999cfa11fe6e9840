/*
 * Base for a clip-editing screen that holds the view binder, preview player, editor session and
 * timeline generator for one media item, leaving playback, session start and selection checks to
 * subclasses. initData2 copies the media's clip range and export position into fields and the
 * select view, hooks a global layout listener, creates the editor session, then calls
 * startSession(true) and initPlayer in that order. Confirm and back lead to handleBack, which
 * finishes the page or hands the media and selection to the export listener. release undoes the
 * setup and tears down the timeline generator.
 */
package app.video.clip;

import album.report.AlbumEventReporter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import app.startup2.LogOptFlag;

import com.kuaishou.client.log.event.packages.nano.ClientEvent;
import com.kwai.video.norsatra2.NorsaTra2InternalErrorException;
import com.kwai.video.norsatra2.NorsaTra2Utils;
import com.kwai.video.norsatra2.ThumbnailGenerator;
import com.kwai.video.norsatra2.VideoEditorSession;
import com.kwai.video.minecraft.model.EditorSdk2UtilsV2;
import com.kwai.video.minecraft.model.EditorSdk2V2;
import com.kwai.video_clip.ui.VideoClipFragment;
import com.kwai.video_clip.viewbinder.AbsVideoClipFragmentViewBinder;
import com.kwai.video_clip.widget.VideoSelectView;
import com.velbeno.gifshow.album.widget.preview.AbsPreviewPlayer;
import com.velbeno.gifshow.album.widget.preview.PreviewPlayer;
import com.velbeno.gifshow.models.AlbumMedia;
import com.velbeno.gifshow.widget.ClickableWidget;
import com.velbeno.utility.KLogger;

import editor.ChangeDetector;
import editor.ExportListener;
import editor.ThumbnailTaskScheduler;

import project.ClipProjectSource;

import stub.BaseViewStub;

import timeline.TimeLineCache;
import timeline.TimeLineGenerator;

import albumsdk.AlbumEventTracker;

import util.StringUtils2;

/**
 * 视频裁剪基类
 */
public abstract class VideoClipViewStub2 extends BaseViewStub<VideoClipFragment> {

    public AbsVideoClipFragmentViewBinder viewBinder;
    /**
     * Stays null until a subclass creates the player; release null-checks it.
     */
    public PreviewPlayer previewController = null;
    /**
     * May be null; handleBack reads null as "not changed", which sends a confirm into the
     * export-or-finish branch.
     */
    public ChangeDetector changeDetector;
    public ClipProjectSource projectSource;
    public VideoClipFragment fragment;
    /**
     * When null, a confirm that needs an export finishes the activity instead.
     */
    public ExportListener exportListener;
    public VideoEditorSession editorSession;
    public TimeLineGenerator timeLineGenerator;   //timeline生成器

    public abstract void onSelectChanged(boolean isChanged);

    public abstract void prepareView();

    /**
     * Takes the select view's result array; handleBack may call it twice per confirm.
     */
    public abstract boolean isSelectionChanged(float[] selectTimeRangeAndPos4);

    public abstract void startSession(boolean isViewInit);

    public abstract void initPlayer();
    /**
     * 暂停播放
     */
    public abstract void pausePlayback();
    /**
     * 恢复播放
     */
    public abstract void resumePlayback();

    public VideoClipViewStub2(ClipProjectSource projectSource, VideoClipFragment fragment, AbsVideoClipFragmentViewBinder viewBinder) {
        super(fragment);
        this.projectSource = projectSource;
        this.fragment = fragment;
        this.viewBinder = viewBinder;
    }
    public boolean isSelectChanged;

    public boolean hasChanged;

    /**
     * Snapshot of the media's clip start and duration taken by initData2.
     */
    public long clipStart;
    public long clipDuration;

    public float exportPositionX;
    public float exportPositionY;

    /**
     * The layout listener is registered before the session is created, so it stays registered even
     * when session creation throws and the method returns without starting a session or player.
     */
    public void initData2() {
        clipStart = projectSource.getMedia().mClipStart;
        clipDuration = projectSource.getMedia().mClipDuration;
        exportPositionX = projectSource.getMedia().mExportPositionX;
        exportPositionY = projectSource.getMedia().mExportPositionY;
        // Export width over height, e.g. 1080 / 1920 = 0.5625, handed to the select view as its
        // resizeRatio.
        float resizeRatio = (float) projectSource.getMedia().mExportWidth / (float) projectSource.getMedia().mExportHeight;
        VideoSelectView selectView = viewBinder.getSelectView();
        float startPercentX = projectSource.getMedia().mExportPositionX;
        float startPercentY = projectSource.getMedia().mExportPositionY;
        if (LogOptFlag.logOptFlag != 0) {
            KLogger.debug("KuaiShanVideoSelectView",
                    "initData() :resizeRatio = [" + resizeRatio + "], startPercentX = [" + startPercentX
                    + "], startPercentY = [" + startPercentY + "]");
        }
        selectView.resizeRatio = resizeRatio;
        selectView.startPercentX = startPercentX;
        selectView.startPercentY = startPercentY;
        // release removes this same instance, which is why the listener is kept in a field.
        viewBinder.getPlayerView().getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        try {
            editorSession = new VideoEditorSession();
        } catch (NorsaTra2InternalErrorException e) {
            KLogger.logException(e);
            return;
        }
        // The session is started with isViewInit true before the player is set up.
        startSession(true);
        initPlayer();
    }

    @androidx.annotation.NonNull
    public ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            updateSelectViewLayout(projectSource.getMedia().mWidth, projectSource.getMedia().mHeight);
        }
    };

    /**
     * Tears down listeners, the preview player, the player view, the editor session and then the
     * timeline generator; each nullable part is checked first, so it also runs after initData2
     * stopped early.
     */
    public void release() {
        viewBinder.getPlayerView().getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        viewBinder.getScrollView().setOnScrollListener(null);
        AbsPreviewPlayer player = this.previewController;
        if (player != null) {
            player.release("VideoClipViewStubBase", null);
        }
        viewBinder.getPlayerView().release();
        VideoEditorSession session = this.editorSession;
        if (session != null) {
            session.release();
        }
        TimeLineGenerator generator = this.timeLineGenerator;
        if (generator != null) {
            // 停止缩略图生成
            generator.pendingTasks.clear();
            ThumbnailGenerator thumbnailGenerator = generator.thumbnailGenerator;
            if (thumbnailGenerator != null) {
                thumbnailGenerator.release();
                generator.thumbnailGenerator = null;
            }
            if (LogOptFlag.logOptFlag != 0) {
                KLogger.debug("TimeLineGenerator", "stop: ");
            }
            generator.listener = null;
            TimeLineCache cache = generator.cache;
            if (LogOptFlag.logOptFlag != 0) {
                KLogger.debug("TimeLineCache", "lrucache memory \uff1a" + cache.memoryCache.size());
            }
            cache.memoryCache.evictAll();
            ThumbnailTaskScheduler taskScheduler = generator.taskScheduler;
            if (taskScheduler != null) {
                // Paused thumbnail tasks are resumed before the executors are cancelled below.
                taskScheduler.resumeAllTasks();
            }
            // 释放缩略图生成器及其缓存
            if (LogOptFlag.logOptFlag != 0) {
                KLogger.debug("TimeLineGenerator", "release: ");
            }
            TimeLineCache releasedCache = generator.cache;
            if (LogOptFlag.logOptFlag != 0) {
                KLogger.debug("TimeLineCache", "lrucache memory \uff1a" + releasedCache.memoryCache.size());
            }
            releasedCache.memoryCache.evictAll();
            releasedCache.requestedKeys.clear();
            releasedCache.loadedKeys.clear();
            generator.sourceProject = null;
            generator.loadExecutor.cancel();
            generator.decodeExecutor.cancel();
            generator.frames.clear();
            generator.frameCallback = null;
            // With the field nulled, a second release call skips this whole block.
            this.timeLineGenerator = null;
        }
    }

    /**
     * Confirm pauses playback before handleBack(true); back reports a RETURN click event and calls
     * handleBack(false), which only finishes the page.
     */
    public void bindClickListeners() {
        viewBinder.getConfirmButton().setOnClickListener(new ClickableWidget() {
            @Override
            public void doClick(View v) {
                AlbumEventReporter.reportElementAction("PRODUCE_CONFIRM");
                pausePlayback();
                handleBack(true);
            }
        });
        viewBinder.getBackButton().setOnClickListener(new ClickableWidget() {
            @Override
            public void doClick(View v) {
                ClientEvent.ClickEvent  clickEvent = new ClientEvent.ClickEvent();
                clickEvent.elementPackage = new ClientEvent.ElementPackage();
                clickEvent.elementPackage.action2 = "RETURN";
                AlbumEventTracker.INSTANCE.getLogger().reportClickEvent(clickEvent);
                handleBack(false);
            }
        });
    }
    /**
     * Does nothing without an attached activity; back only finishes the page, while confirm checks
     * for changes first.
     */
    public void handleBack(boolean finishCurrentPage) {
        if (fragment.getActivity() == null) {
            KLogger.warn("VideoClipViewStubBase", "backFragment activity is null");
            return;
        }
        if (finishCurrentPage) {
            float[] timeRangeAndRect = viewBinder.getSelectView().getSelectResult();
            // Entered when the detector is null or reports no change, or when the selection or
            // project changed; a detector change with selection and project unchanged skips to
            // finishPage below.
            if (!(changeDetector == null ? false : changeDetector.isChanged()) || isSelectionChanged(timeRangeAndRect) || projectSource.isModified()) {
                // Unchanged selection and project plus an existing export file path means no new
                // export is requested.
                if (!isSelectionChanged(timeRangeAndRect) && !projectSource.isModified() && !StringUtils2.isEmpty(projectSource.getMedia().mExportFilePath)) {
                    //没有改变，直接退出
                    if (LogOptFlag.logOptFlag!=0){
                        KLogger.debug("VideoClipViewStubBase", "backFragment: no change,finish");
                    }
                    finishPage(false);
                    return;
                }

                AlbumMedia media = projectSource.getMedia();
                if (exportListener != null) {
                    exportListener.onExport(media,timeRangeAndRect);
                } else {
                    if (fragment.getActivity() != null) {
                        fragment.getActivity().finish();
                    }
                }
                return;
            }
            // Reached when the detector reports a change but neither the selection nor the project
            // changed.
            finishPage(false);
        } else{
            finishPage(false);
        }
    }
    /**
     * Builds a project that repeats the same source file enough times to cover the clip duration,
     * with transparent padding and margin colours.
     */
    public EditorSdk2V2.VideoEditorProject createEditorProject(@androidx.annotation.NonNull AlbumMedia media) {
        EditorSdk2V2.VideoEditorProject videoEditorProject = new EditorSdk2V2.VideoEditorProject();
        // Copies = ceil(clipDuration / duration); e.g. 25000 / 10000 = 2.5 gives 3 assets.
        int needAssetNum = (int) Math.ceil((double) media.mClipDuration / media.duration);
        EditorSdk2V2.TrackAsset[] trackAssets = new EditorSdk2V2.TrackAsset[needAssetNum];
        for (int i = 0; i < needAssetNum; i++) {
            KLogger.info("VideoClipViewStubBase", "init: needMoreAsset=" + (needAssetNum > 1));
            // True only for the final asset when there are at least two, so a single asset is
            // never clipped.
            boolean isLastAsset = (i != 0) && (i == needAssetNum - 1);
            EditorSdk2V2.TrackAsset trackAsset = new EditorSdk2V2.TrackAsset();

            trackAsset.setAssetPath(media.path);
            trackAsset.setAssetId(NorsaTra2Utils.getRandomID());
            trackAsset.setAssetSpeed(1.0);
            trackAsset.setVolume(1.0);
            if (isLastAsset) {
                // The last copy is cut to the remainder divided by 1000: 25000 % 10000 = 5000
                // gives a range from 0 to 5.0, while an exact multiple gives 0 and leaves the copy
                // at full length.
                long duration = media.mClipDuration % media.duration;
                double d = duration / 1000f;
                if (d != 0) {
                    trackAsset.setClippedRange(EditorSdk2UtilsV2.createTimeRange(0, d));
                }
            }
            trackAssets[i] = trackAsset;
        }

        videoEditorProject.setTrackAssets(trackAssets);
//        直接指定一个背景色
        videoEditorProject.setPaddingColor(NorsaTra2Utils.createRGBAColor(0f, 0f, 0f, (float) 0f));
        videoEditorProject.setMarginColor(NorsaTra2Utils.createRGBAColor(0f, 0f, 0f, (float) 0f));
        return videoEditorProject;
    }
    /**
     * Ends the activity with RESULT_CANCELED and its own intent, whatever the success argument,
     * then applies the exit transition; with no activity it does nothing besides an optional debug
     * log.
     */
    public void finishPage(boolean success) {
        if (fragment.getActivity() == null) {
            if (LogOptFlag.logOptFlag!=0){
                KLogger.debug("VideoClipViewStubBase", "finishPage getActivity() == null");
                return;
            }

        } else {
            Intent intent = fragment.getActivity().getIntent();
            fragment.getActivity().setResult(Activity.RESULT_CANCELED, intent);
            fragment.getActivity().finish();
            // 退出页面的转场动画
            fragment.getActivity().overridePendingTransition(2130772089, 2130772102);
        }
    }
    /**
     * Fits the select view inside the player view at the video's aspect ratio, only while the
     * select view is visible; a zero width or height returns early before the ratio is divided.
     */
    public void updateSelectViewLayout(int videoWidth, int videoHeight) {
        if (videoWidth == 0 || videoHeight == 0) {
            return;
        }
        if (viewBinder.getSelectView().getVisibility() == View.VISIBLE) {
            int width = viewBinder.getPlayerView().getWidth();
            int height = viewBinder.getPlayerView().getHeight();
            float aspectRatio = ((float) videoWidth) / videoHeight;
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) viewBinder.getSelectView().getLayoutParams();
            // When the player view is at least as wide relative to its height as the video, height
            // is the limit; e.g. a 1080x1920 player and a 1920x1080 video give 0.5625 < 1.778, so
            // width stays 1080 and height becomes ceil(1080 / 1.778) = 608.
            boolean isRatioHorizontal = ((float) width) / height >= aspectRatio;

            if (isRatioHorizontal) {
                layoutParams.height = height;
                layoutParams.width = (int) Math.ceil(height * aspectRatio);
            } else {
                layoutParams.width = width;
                layoutParams.height = (int) Math.ceil(width / aspectRatio);
            }

            viewBinder.getSelectView().setRatioOrientation(isRatioHorizontal);
            // Layout params are reapplied only when the size differs, since setLayoutParams
            // requests a new layout and this runs from the global layout listener.
            if (layoutParams.height != viewBinder.getSelectView().getHeight() ||
                    layoutParams.width != viewBinder.getSelectView().getWidth()) {
                viewBinder.getSelectView().setLayoutParams(layoutParams);
                if (LogOptFlag.logOptFlag!=0){
                    KLogger.debug("VideoClipViewStubBase", "mSelectView setLayoutPrams called");
                }

            }
            // Hidden after sizing, and once hidden later calls skip the whole block because the
            // view is no longer VISIBLE.
            if (projectSource.shouldHideSelectView()) {
                viewBinder.getSelectView().setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * A difference of 50 or more counts as a change in either direction; e.g. 1000 vs 1049 gives
     * false and 1000 vs 1050 gives true.
     */
    public boolean isTimeChanged(long newClipStart, long oldClipStart) {
        long threshold = 50;
        return Math.abs(newClipStart - oldClipStart) >= threshold;

    }
}
