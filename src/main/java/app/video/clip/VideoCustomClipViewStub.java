/*
 * Drives a custom-length video clip selector, which keeps a thumbnail scroller, two drag handles
 * bounding the kept range, a center indicator and a preview player in step. prepareView wires the
 * handle listener, play button, select view and lifecycle observer, then scrolls to the saved clip
 * start. initPlayer posts timeline setup and turns user scrolls into player seeks. startSession
 * builds the preview controller, whose callbacks correct a wrong media length, auto-scroll during
 * playback and loop inside the handles. The flags isDragHandlerMoving, isAutoPlay and isScrolling
 * are shared with VideoClipDragListener and decide which path may move the scroller or the player.
 */
package app.video.clip;

import android.view.View;
import android.widget.RelativeLayout;

import com.kwai.video.minecraft.model.EditorSdk2V2;
import com.kwai.video_clip.ui.VideoClipFragment;
import com.kwai.video_clip.viewbinder.AbsVideoClipFragmentViewBinder;
import com.kwai.video_clip.widget.CustomHorizontalScroller;
import com.kwai.video_clip.widget.DragHandler;
import com.velbeno.gifshow.album.widget.preview.PreviewPlayerController;
import com.velbeno.gifshow.album.widget.preview.VideoPlayerController;
import com.velbeno.gifshow.models.AlbumMedia;
import com.velbeno.utility.KLogger;

import app.startup2.LogOptFlag;
import app.ui.scale.ThumbnailScale;
import app.ui.scale.VibrationUtil;
import app.video.model.VideoClipViewModel;
import app.video.timeline.TimeLineGenerator;
import album.report.AlbumEventReporter;
import album.report.ScreenUtils;

import java.util.Locale;

import org.jetbrains.annotations.Nullable;

public class VideoCustomClipViewStub extends VideoClipViewStub2 {
    /**
     * Left handle as a pixel offset on the scroll view, not a time; scaleDown maps it to player
     * time. The drag listener writes it, and updateScrollBounds and onTimeUpdate read it.
     */
    public double leftTime;
    public double rightTime;
    /**
     * True only while a handle is dragged; onTimeUpdate returns early then, so playback cannot
     * move the scroller under the finger.
     */
    public boolean isDragHandlerMoving;
    /**
     * Set by resumePlayback and cleared by pausePlayback. While set, playback progress drives the
     * scroller and onScrolled does not seek.
     */
    public boolean isAutoPlay;
    public boolean isScrolling;
    public boolean enabled = true;
    /**
     * Last left margin set by centerIndicatorView, half the shorter screen side.
     */
    public int indicatorLeftMargin;

    public VideoCustomClipViewStub(VideoClipViewModel projectSource, VideoClipFragment fragment, AbsVideoClipFragmentViewBinder binder) {
        super(projectSource, fragment, binder);
    }

    @Override
    public void prepareView() {
        // Clamps a saved clip longer than the media before bindVideo reads it, e.g. a duration of
        // 8000 with a clip of 9000 becomes 8000. The handle is also told to use the original
        // range.
        if (projectSource.getQMedia().mClipDuration > projectSource.getQMedia().duration) {
            viewBinder.getDragHandler().setOriginClipRange(true);
            projectSource.getQMedia().mClipDuration = projectSource.getQMedia().duration;
        }
        centerIndicatorView();
        bindClickListeners();

        viewBinder.getHintView().setVisibility(View.GONE);
        DragHandler dragHandler = viewBinder.getDragHandler();
        dragHandler.setOnDragHandlerListener(new VideoClipDragListener(this));
        dragHandler.bindVideo(projectSource.getQMedia(), viewBinder.getHorizontalScroller(),
            viewBinder.getScrollView(), projectSource.getClipMinDuration(), projectSource.getClipMaxDuration(), ThumbnailScale.thumbnailScaleSmall);
        // Reads leftTime and rightTime, which stay 0 unless a listener callback has already set
        // them.
        updateScrollBounds();
        viewBinder.getPlayButton().setOnClickListener(new PlayToggleListener(this));

        viewBinder.getSelectView().setScrollListener(new SelectChangeListener(this));
        // Initial label uses the stored clip length divided by 1000, the same unit scaleDown gives
        // for a pixel span.
        updateSelectTime(projectSource.getQMedia().mClipDuration / 1000D);

        // Clip start divided by 1000 is scaled up to a pixel offset, so the scroller opens at the
        // saved start.
        scrollToTime(VibrationUtil.scaleUp(projectSource.getQMedia().mClipStart / 1000D));
        fragment.getLifecycle().addObserver(new LifecycleStateObserver(this));
    }

    /**
     * Restricts scrolling to the handle range. The double offsets are truncated, so 120.9 and
     * 480.4 give 120 and 480.
     */
    public void updateScrollBounds() {
        viewBinder.getHorizontalScroller().setMinScrollX((int) leftTime);
        viewBinder.getHorizontalScroller().setMaxScrollX((int) rightTime);
    }

    //视频轨道初始化
    @Override
    public void initPlayer() {
        // Timeline setup is deferred to the scroller's message queue rather than run inline.
        viewBinder.getHorizontalScroller().post(new TimelineInitRunnable(this));
        viewBinder.getHorizontalScroller().setOnScrollListener(new CustomHorizontalScroller.OnScrollListener() {
            @Override
            public void onScrollStart() {
                pausePlayback();
            }

            @Override
            public void onScrolled(int newX, int oldX) {
                if (LogOptFlag.logOptFlag != 0) {
                    KLogger.debug("VideoCustomClipViewStub2", "onScrollChange() called with: newX = [" + newX + "], oldX = [" + oldX + "]");
                }
                if (LogOptFlag.logOptFlag != 0) {
                    KLogger.debug("VideoCustomClipViewStub2", "mIsAutoPlay：" + isAutoPlay + "mIsScrolling: " + isScrolling);
                }
                // Only the first scroll event of a gesture pauses. isScrolling then suppresses
                // repeats until onScrollStop clears it.
                if (!isScrolling) {
                    isScrolling = true;
                    pausePlayback();
                }
                // During playback the scroller follows the player through onTimeUpdate, so seeking
                // here would pull against it; only user scrolls seek.
                if (!isAutoPlay) {
                    viewBinder.getPlayerView().seekTo(VibrationUtil.scaleDown(newX));
                }
                viewBinder.getTimelineView().refresh();
            }

            @Override
            public void onScrollStop() {
                KLogger.info("VideoCustomClipViewStub2", "onStopScroll: mVideoData " + projectSource.getQMedia());
                isScrolling = false;
                AlbumEventReporter.reportSelectSegment();
            }
        });
    }

    //把中心指示器移动到区域中央
    public void centerIndicatorView() {
        int screenshotWidth = ScreenUtils.getMinScreenSide();
        View centralView = viewBinder.getCenterIndicatorView();
        // For example, a shorter screen side of 1080 gives a left margin of 540.
        int LeftMargin = screenshotWidth / 2;
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) centralView.getLayoutParams();
        layoutParams.leftMargin = LeftMargin;
        indicatorLeftMargin = LeftMargin;
        centralView.setLayoutParams(layoutParams);
    }

    @Override
    public void pausePlayback() {
        KLogger.info("VideoCustomClipViewStub2", "pause() called");
        // Does nothing when already paused, so the flags and button state are reset only on an
        // actual pause.
        if (viewBinder.getPlayerView().isPlaying()) {
            viewBinder.getPlayerView().pause();
            isAutoPlay = false;
            isScrolling = false;
            viewBinder.getPlayButton().setSelected(false);
        }
    }

    @Override
    public void resumePlayback() {
        KLogger.info("VideoCustomClipViewStub2", "newPlay() called");
        // The flags set after start make onTimeUpdate auto-scroll and make onScrolled skip
        // seeking.
        if (!viewBinder.getPlayerView().isPlaying()) {
            viewBinder.getPlayerView().prepare();
            viewBinder.getPlayerView().start();
            isAutoPlay = true;
            isScrolling = true;
            viewBinder.getPlayButton().setSelected(true);
        }
    }

    @Override
    @Nullable
    public View getContentView() {
        return fragment.getView();
    }

    //获取视图在屏幕横向位置
    public static int[] getViewHorizontalBounds(View view) {
        if (view == null) {
            throw new IllegalArgumentException("View must not be null");
        }

        // 获取视图在屏幕中的位置
        int[] location = new int[2];
        view.getLocationOnScreen(location);

        // 横向位置范围（包含边界）
        int startX = location[0];
        // Gives the view's left and right screen x, e.g. left at 40 with width 1000 gives {40,
        // 1040}.
        return new int[]{startX, startX + view.getWidth()};
    }

    public void scrollToTime(double updatePx) {
        KLogger.info("VideoCustomClipViewStub2", "moveScrollWithTime-updatePx:" + updatePx);
        // Any fraction of the pixel offset is dropped.
        viewBinder.getHorizontalScroller().setScrollX((int) updatePx);
    }

    @Override
    public boolean isSelectionChanged(float[] exportRange) {
        if (LogOptFlag.logOptFlag != 0) {
            KLogger.debug("VideoCustomClipViewStub2", "hasChanged: mOldClipStart=" + clipStart + ",mOldPositionX=" + exportPositionX + ",mOldPositionY=" + exportPositionY);
        }
        if (LogOptFlag.logOptFlag != 0) {
            KLogger.debug("VideoCustomClipViewStub2", "hasChanged: videoClipStart=" + projectSource.getQMedia().mClipStart + ",positionX=" + exportRange[0] + ",positionY=" + exportRange[1]);
        }
        // Range counts only when the select view was changed and a stored export position differs,
        // e.g. 0.2 stored against 0.3 given.
        boolean hasRangeChanged = this.isSelectChanged && (exportPositionX != exportRange[0] || exportPositionY != exportRange[1]);
        // A clip edit counts when either start or duration differs from the saved values. A
        // range change or hasChanged also counts.
        return (clipStart != projectSource.getQMedia().mClipStart || clipDuration != projectSource.getQMedia().mClipDuration) || hasRangeChanged || hasChanged;
    }

    //移动中心指示器到坐标
    public final void moveCenterIndicatorToPos(int Pos) {
        KLogger.info("VideoCustomClipViewStub2", "moveCenterScreenIndicatorViewToPos() called with: Pos = [" + Pos + "]");
        View centralView = viewBinder.getCenterIndicatorView();
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) centralView.getLayoutParams();
        layoutParams.leftMargin = Pos;
        centralView.setLayoutParams(layoutParams);
        // Visibility uses the scroller's on-screen span, e.g. a scroller at 0 with width 1080
        // hides the indicator for Pos 1100.
        int startX = getViewHorizontalBounds(viewBinder.getHorizontalScroller())[0];
        int endX = startX + viewBinder.getHorizontalScroller().getWidth();
        if (Pos >= startX && Pos <= endX) {
            viewBinder.getCenterIndicatorView().setVisibility(View.VISIBLE);
        } else {
            viewBinder.getCenterIndicatorView().setVisibility(View.INVISIBLE);
        }
    }

    //相对坐标转换为屏幕绝对坐标
    public final int toScreenX(int pos) {
        // Converts a scroll-view offset to screen x, the coordinate moveCenterIndicatorToPos
        // takes: a scroll view at screen x 40 with pos 300 gives 340.
        int startScrollViewX = getViewHorizontalBounds(viewBinder.getScrollView())[0];
        KLogger.info("VideoCustomClipViewStub2", "scrollViewXOnScreen = " + startScrollViewX + " pos = " + pos);
        return startScrollViewX + pos;
    }

    @Override
    public void startSession(boolean initTimeLine) {
        // Controller setup failures are only printed. If previewController is null afterwards, the
        // listener block below is skipped.
        try {
            this.previewController = new PreviewPlayerController(viewBinder.getPlayerView());
            viewBinder.getPlayerView().setPlayerController(this.previewController);
            previewController.initialize2(this.editorSession, null);
        } catch (
                Exception e) {
            e.printStackTrace();
        }
        if (this.previewController != null) {
            // Starts paused; playback begins only through resumePlayback.
            this.previewController.pause();
            this.previewController.addPlayerEventListener(
                    "VideoCustomClipViewStub2", new VideoPlayerController.PlayerEventListener() {

                        @Override
                        public void onEnd() {
                            if (LogOptFlag.logOptFlag != 0) {
                                KLogger.debug("VideoCustomClipViewStub2", "onEnd");
                            }
                        }

                        @Override
                        public void onLoadedData() {
                            if (previewController == null) {
                                return;
                            }
                            // Display duration times 1000 puts it in the same unit as duration and
                            // mClipDuration for the checks below.
                            long trueDuration = (long) (previewController.getDisplayDuration() * 1000);

                            // Corrects the media only when the player's length differs from both
                            // the clip length and the stored media length, as judged by
                            // isTimeChanged.
                            if (VideoCustomClipViewStub.this.isTimeChanged(trueDuration, projectSource.getQMedia().mClipDuration) &&
                                    VideoCustomClipViewStub.this.isTimeChanged(trueDuration, projectSource.getQMedia().duration)) {
                                KLogger.info("VideoCustomClipViewStub2", "onLoadedData: old duration = " + projectSource.getQMedia().duration + ",trueDuration=" + trueDuration + ",clipDuration=" + projectSource.getQMedia().mClipDuration);
                                if (projectSource.getQMedia().duration > projectSource.getQMedia().mClipDuration) {
                                    projectSource.getQMedia().duration = trueDuration;
                                } else {
                                    projectSource.getQMedia().duration = trueDuration;
                                    projectSource.getQMedia().mClipDuration = projectSource.getQMedia().duration;
                                }
                                // Rebuilds the editor project with the corrected lengths.
                                onSelectChanged(true);

                                // 按新时长刷新拖动手柄位置
                                DragHandler dragHandler = viewBinder.getDragHandler();
                                AlbumMedia media = dragHandler.media;
                                // Right handle is recomputed in the handle's pixels from clip
                                // start plus length. Replaying both moves updates leftTime,
                                // rightTime, the label and the scroll bounds through the drag
                                // listener.
                                double rightPx = dragHandler.rightPx = dragHandler.secondsToPx((media.mClipStart + media.mClipDuration) / 1000.0);
                                dragHandler.dragListener.onRightMoved(rightPx);
                                KLogger.info("DragHandler", "updateLeft:" + dragHandler.leftPx + " updateRight:" + dragHandler.rightPx);
                                dragHandler.dragListener.onLeftMoved(dragHandler.leftPx);
                                dragHandler.requestLayout();
                                // The replayed moves set isDragHandlerMoving, so it and the play
                                // flags are cleared here, or onTimeUpdate would stay blocked.
                                isDragHandlerMoving = false;
                                isScrolling = false;
                                isAutoPlay = false;
                                KLogger.info("VideoCustomClipViewStub2", "videoClipViewModel.getQMedia().mClipStart:" + projectSource.getQMedia().mClipStart + "videoClipViewModel.getQMedia().mClipDuration" + projectSource.getQMedia().mClipDuration);
                                updateScrollBounds();
                                updateSelectTime(projectSource.getQMedia().mClipDuration / 1000D);
                                KLogger.info("VideoCustomClipViewStub2", "onLoadedData: fix duration = " + projectSource.getQMedia().duration);
                            }
                            if (projectSource.shouldShowSelectView()) {
                                viewBinder.getSelectView().setVisibility(View.VISIBLE);
                            }
                            VideoCustomClipViewStub.this.updateSelectViewLayout(previewController.getThumbnailWidth(), previewController.getThumbnailHeight());
                        }

                        @Override
                        public void onTimeUpdate(double curTime) {
                            if (LogOptFlag.logOptFlag != 0) {
                                KLogger.debug("VideoCustomClipViewStub2", "onTimeUpdate: curTime:" + curTime + " mIsDragHandlerMove:" + isDragHandlerMoving + " mIsAutoPlay:" + isAutoPlay + " mIsScrolling:" + isScrolling);
                            }
                            // Time 0 and active drags are ignored, so the scroller does not jump.
                            if (curTime == 0 || isDragHandlerMoving) {
                                return;
                            }

                            if (isAutoPlay) {
                                scrollToTime(VibrationUtil.scaleUp(curTime));
                            }
                            // Out of range when within 0.05 of the right handle or before the left
                            // one. For example, with the right handle at 10.0, a curTime of 9.96
                            // gives 10.01 and loops back to the left handle.
                            boolean annex = curTime + 0.05D >= VibrationUtil.scaleDown(rightTime) || curTime + 0.05D < VibrationUtil.scaleDown(leftTime);
                            // Loops only while the play button shows playing; resumePlayback after
                            // the seek does nothing if the player is still playing.
                            if (annex && viewBinder.getPlayButton().isSelected()) {
                                if (LogOptFlag.logOptFlag != 0) {
                                    KLogger.debug("VideoCustomClipViewStub2", "onTimeUpdate: recycle seek");
                                }
                                viewBinder.getPlayerView().seekTo(VibrationUtil.scaleDown((leftTime)));
                                resumePlayback();
                            }

                        }

                        @Override
                        public void onFrameRender(double curTime) {
                            // Clears the select view background on the first rendered frame; later
                            // frames skip it because it is already null.
                            if (viewBinder.getSelectView().getBackground() != null) {
                                viewBinder.getSelectView().setBackground(null);
                                if (LogOptFlag.logOptFlag != 0) {
                                    KLogger.debug("VideoCustomClipViewStub2", "onFrameRender: mSelectView.setBackground(null)");
                                }
                            }
                        }

                    });
        }

        // Touches on the scroll view are handed to TouchPauseListener.
        viewBinder.getScrollView().setOnTouchListener(new TouchPauseListener(this));
        onSelectChanged(initTimeLine);
    }

    @Override
    public void onSelectChanged(boolean initTimeLine) {
        // 视频编辑的工程
        EditorSdk2V2.VideoEditorProject editorProject = createEditorProject(projectSource.getQMedia());
        if (previewController != null) {
            previewController.setProject(editorProject);
        }
        // 视频轨道初始化
        if (timeLineGenerator == null) {
            // Created once per stub with auto-release off, so later calls reuse the generator and
            // only rebind the timeline.
            timeLineGenerator = new TimeLineGenerator(this.editorSession);
            //重复利用TimeLineGenerator
            timeLineGenerator.setAutoRelease(false);
            timeLineGenerator.init(editorProject, new ThumbnailGeneratorProvider2(this));
        }
        viewBinder.getTimelineView().bindTimeline(timeLineGenerator, projectSource.getQMedia(), initTimeLine, true);
        KLogger.info("VideoCustomClipViewStub2", "initVideoProject: mClipStart=" + projectSource.getQMedia().mClipStart);
    }

    public void updateSelectTime(double selectTime) {
        KLogger.info("VideoCustomClipViewStub2", "selectTime:" + selectTime);
        // Rounded, then formatted with one decimal in the default locale, so the separator may be
        // a comma, e.g. 3.5 shows as 3.5 or 3,5.
        double time = VibrationUtil.roundToTenth(selectTime);
        String formatString = String.format(Locale.getDefault(), "%.1f", time);
        String selectCenterViewText = ScreenUtils.getStringById(R.string.ysf_tone_selected, formatString);
        viewBinder.getSelectTimeTextView().setText(selectCenterViewText);
        viewBinder.getSelectTimeTextView().setVisibility(View.VISIBLE);
    }

}
