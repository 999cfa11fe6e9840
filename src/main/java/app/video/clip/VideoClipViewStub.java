/*
 * Drives a video clip selection screen on top of VideoClipViewStub2: a horizontal scroller picks
 * the clip start, a preview player loops the selected range, and a cursor view marks the playhead.
 * Scrolling pauses playback and moves mClipStart; stopping seeks and plays again. startSession
 * creates the player and its listeners, and onSelectChanged rebuilds the editor project from the
 * video data and binds the thumbnail timeline. The userScrolling flag is shared by the scroll
 * listener, the restore task and onTimeUpdate; while it is set, player times do not move the
 * playhead.
 */
package app.video.clip;

import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;

import album.report.AlbumEventReporter;

import clipsource.VideoProjectSource;

import com.kwai.video.minecraft.model.EditorSdk2UtilsV2;
import com.kwai.video.minecraft.model.EditorSdk2V2;
import com.kwai.video_clip.ui.VideoClipFragment;
import com.kwai.video_clip.viewbinder.AbsVideoClipFragmentViewBinder;
import com.kwai.video_clip.widget.CustomHorizontalScroller;
import com.kwai.video_clip.widget.ThumbnailDrawerView;
import com.velbeno.gifshow.album.widget.preview.PreviewVideoPlayer;
import com.velbeno.gifshow.album.widget.preview.VideoPlayerController;
import com.velbeno.utility.KLogger;

import java.util.Locale;

import app.startup2.LogOptFlag;

import org.jetbrains.annotations.Nullable;

import app.exception.AppContext;

import timeline.TimeLineGenerator;

public class VideoClipViewStub extends VideoClipViewStub2 {
    /**
     * True from the first onScrolled until onScrollStop or the restore task clears it; while set,
     * onTimeUpdate ignores player times.
     */
    public boolean userScrolling;

    public VideoClipViewStub(VideoProjectSource videoProjectSource, VideoClipFragment videoClipFragment, AbsVideoClipFragmentViewBinder absVideoClipFragmentViewBinder) {
        super(videoProjectSource, videoClipFragment, absVideoClipFragmentViewBinder);
    }

    @Override
    public void initPlayer() {
        // Posting defers the restore to a later run of the UI thread's queue, after the listener
        // below is registered.
        this.viewBinder.getScroller().post(new ClipStartRestoreTask(this));
        this.viewBinder.getScroller().setOnScrollListener(new CustomHorizontalScroller.OnScrollListener() {
            @Override
            public void onScrollStop() {
                KLogger.info("VideoClipViewStub2", "onStopScroll: mVideoData " + VideoClipViewStub.this.projectSource.getVideoData());
                VideoClipViewStub.this.userScrolling = false;
                AlbumEventReporter.reportSelectSegment();
                VideoClipViewStub.this.seekAndPlay();
            }

            @Override
            public void onScrolled(int newX, int oldX) {
                if (LogOptFlag.logOptFlag != 0) {
                    KLogger.debug("VideoClipViewStub2", "onScrollChange() called with: newX = [" + newX + "], oldX = [" + oldX + "]");
                }
                VideoClipViewStub videoClipViewStub = VideoClipViewStub.this;
                // Only the first scroll event of a drag pauses; later ones find the flag set.
                if (!videoClipViewStub.userScrolling) {
                    videoClipViewStub.userScrolling = true;
                    videoClipViewStub.pausePlayback();
                }
                ThumbnailDrawerView drawerView = VideoClipViewStub.this.viewBinder.getThumbnailDrawerView();
                // Unless the drawer is locked, the new x becomes the clip start in ms: newX 150 at
                // 50 pixels per second gives 3000.
                if (!drawerView.scrollLocked) {
                    drawerView.scrollOffset = newX;
                    drawerView.updateClipRect();
                    drawerView.videoData.mClipStart = (long) (newX * 1000L / drawerView.pixelsPerSecond);
                }
                drawerView.invalidate();
                // Each scroll event seeks the player to the new clip start and moves the cursor.
                VideoClipViewStub.this.seekToClipStart();
            }
        });
    }

    @Override
    public void pausePlayback() {
        KLogger.info("VideoClipViewStub2", "pause() called");
        // Pauses only when playing, so calling it while paused does nothing here.
        if (this.viewBinder.getPlayerView().isPlaying()) {
            this.viewBinder.getPlayerView().pause();
        }
    }

    @Override
    public void prepareView() {
        initData2();
        this.viewBinder.getSelectView().setScrollListener(new SelectViewListener(this));
        // Clip duration in ms becomes seconds shown to one decimal in the default locale, e.g.
        // 4800 gives 4.8, followed by the resource suffix.
        double seconds = (this.projectSource.getVideoData().mClipDuration * 1.0d) / 1000.0d;
        String suffix = AppContext.getString2(2131843361);
        StringBuilder durationText = new StringBuilder();
        durationText.append(String.format(Locale.getDefault(), "%.1f", Double.valueOf(seconds)));
        durationText.append(suffix);
        this.viewBinder.getDurationView().setText(durationText.toString());
        this.viewBinder.getDurationView().setVisibility(View.VISIBLE);
        this.fragment.getLifecycle().addObserver(new ClipLifecycleObserver(this));
    }

    @Override
    public void resumePlayback() {
        KLogger.info("VideoClipViewStub2", "play() called");
        // Prepares and starts only when the player is stopped, then makes sure the playhead cursor
        // is visible again.
        if (!this.viewBinder.getPlayerView().isPlaying()) {
            this.viewBinder.getPlayerView().prepare();
            this.viewBinder.getPlayerView().start();
        }
        if (this.viewBinder.getCursorView().getVisibility() != View.VISIBLE) {
            this.viewBinder.getCursorView().setVisibility(View.VISIBLE);
        }
    }

    /**
     * Seeks to the clip start, then resumes; used on scroll stop, by the restore task, on each
     * selection change and when playback leaves the range.
     */
    public void seekAndPlay() {
        if (LogOptFlag.logOptFlag != 0) {
            KLogger.debug("VideoClipViewStub2", "seekPlay() called");
        }
        seekToClipStart();
        resumePlayback();
    }

    public void seekToClipStart() {
        if (LogOptFlag.logOptFlag != 0) {
            KLogger.debug("VideoClipViewStub2", "seek() called");
        }
        // The cursor stays hidden until resumePlayback shows it.
        if (this.viewBinder.getCursorView().getVisibility() != View.GONE) {
            this.viewBinder.getCursorView().setVisibility(View.GONE);
        }
        // mClipStart is in ms and the player seeks in seconds: 3000 becomes 3.0.
        double seconds = (this.projectSource.getVideoData().mClipStart * 1.0d) / 1000.0d;
        updatePlayheadPosition(seconds);
        this.viewBinder.getPlayerView().seekTo(seconds);
    }

    @Override
    public void startSession(boolean forceUpdate) {
        // A failure while creating or initialising the player is only printed; previewController
        // may then be left unset or uninitialised, and the code below checks it for null before
        // adding listeners.
        try {
            this.previewController = new PreviewVideoPlayer(this.viewBinder.getPlayerView());
            this.viewBinder.getPlayerView().setPlayerController(this.previewController);
            this.previewController.initialize2(this.editorSession, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        VideoPlayerController videoPlayerController = this.previewController;
        if (videoPlayerController != null) {
            videoPlayerController.addEventListener("VideoClipViewStub2", new VideoPlayerController.PlayerEventListener() {
                @Override
                public void onFrameRender(double time) {
                    // Clears the select view background once the first frame renders; the null
                    // check skips the work on later frames.
                    if (VideoClipViewStub.this.viewBinder.getSelectView().getBackground() != null) {
                        VideoClipViewStub.this.viewBinder.getSelectView().setBackground(null);
                        if (LogOptFlag.logOptFlag != 0) {
                            KLogger.debug("VideoClipViewStub2", "onFrameRender: mSelectView.setBackground(null)");
                        }
                    }
                }

                @Override
                public void onLoadedData() {
                    if (VideoClipViewStub.this.previewController == null) {
                        return;
                    }
                    // The player reports seconds; this converts to ms for comparison with the
                    // stored durations.
                    long duration = (long) (VideoClipViewStub.this.previewController.getDisplayDuration() * 1000.0d);
                    VideoClipViewStub videoClipViewStub = VideoClipViewStub.this;
                    if (videoClipViewStub.isTimeChanged(duration, videoClipViewStub.projectSource.getVideoData().mClipDuration)) {
                        if (videoClipViewStub.isTimeChanged(duration, videoClipViewStub.projectSource.getVideoData().duration)) {
                            KLogger.info("VideoClipViewStub2", "onLoadedData: old duration = " + VideoClipViewStub.this.projectSource.getVideoData().duration + ",trueDuration=" + duration + ",clipDuration=" + VideoClipViewStub.this.projectSource.getVideoData().mClipDuration);
                            // When the stored duration exceeds the clip duration the player's
                            // duration is taken; otherwise the display duration of track asset 0
                            // is used. onSelectChanged(true) then rebuilds with the new value.
                            if (VideoClipViewStub.this.projectSource.getVideoData().duration > VideoClipViewStub.this.projectSource.getVideoData().mClipDuration) {
                                VideoClipViewStub.this.projectSource.getVideoData().duration = duration;
                            } else {
                                VideoClipViewStub.this.projectSource.getVideoData().duration = (long) (EditorSdk2UtilsV2.getTrackAssetDisplayDuration(VideoClipViewStub.this.previewController.getProject().trackAssets(0)) * 1000.0d);
                            }
                            VideoClipViewStub.this.onSelectChanged(true);
                            KLogger.info("VideoClipViewStub2", "onLoadedData: fix duration = " + VideoClipViewStub.this.projectSource.getVideoData().duration);
                        }
                    }
                    if (VideoClipViewStub.this.projectSource.needsDurationFix()) {
                        VideoClipViewStub.this.viewBinder.getSelectView().setVisibility(View.VISIBLE);
                    }
                    videoClipViewStub.updateSelectViewLayout(videoClipViewStub.previewController.getThumbnailWidth(), VideoClipViewStub.this.previewController.getThumbnailHeight());
                }

                @Override
                public void onSeekComplete() {
                    // Each completed seek restarts playback and shows the cursor.
                    VideoClipViewStub.this.resumePlayback();
                }

                @Override
                public void onTimeUpdate(double time) {
                    VideoClipViewStub videoClipViewStub = VideoClipViewStub.this;
                    // Times are skipped while the user drags and when the player reports exactly
                    // 0.
                    if (videoClipViewStub.userScrolling || time == 0.0d) {
                        return;
                    }
                    // The playhead follows first. The loop check mixes seconds and ms and allows
                    // 0.05 s slack before the start: clip start 3000 and duration 5000 loop once
                    // time reaches 8.0 or drops below 2.95.
                    videoClipViewStub.updatePlayheadPosition(time);
                    // loop back to the clip start once playback leaves the selected range
                    if (1000.0d * time >= VideoClipViewStub.this.projectSource.getVideoData().mClipStart + VideoClipViewStub.this.projectSource.getVideoData().mClipDuration || (0.05d + time) * 1000.0d < VideoClipViewStub.this.projectSource.getVideoData().mClipStart) {
                        if (LogOptFlag.logOptFlag != 0) {
                            KLogger.debug("VideoClipViewStub2", "onTimeUpdate: recycle seek");
                        }
                        VideoClipViewStub.this.seekAndPlay();
                    }
                }
            });
        }
        // Runs even when no player exists, so the thumbnail timeline is still bound.
        onSelectChanged(forceUpdate);
    }

    /**
     * Places the cursor at pixelsPerSecond times seconds, clamped inside clipRect, minus the edge
     * width on both sides and the cursor width on the right.
     */
    public void updatePlayheadPosition(double seconds) {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) this.viewBinder.getCursorView().getLayoutParams();
        ThumbnailDrawerView drawerView = this.viewBinder.getThumbnailDrawerView();
        int width = this.viewBinder.getCursorView().getWidth();
        int leftMargin = (int) (drawerView.pixelsPerSecond * seconds);
        Rect clipRect = drawerView.clipRect;
        // Example: left 140, right 400, edgeWidth 10 and cursor width 4 allow 150 to 386. At 50
        // px/s, 3.0 s gives 150 and is kept; 9.0 s gives 450 and is cut to 386.
        int maxMargin = clipRect.right - ThumbnailDrawerView.edgeWidth - width;
        if (leftMargin > maxMargin) {
            leftMargin = maxMargin;
        } else {
            int minMargin = clipRect.left + ThumbnailDrawerView.edgeWidth;
            if (leftMargin < minMargin) {
                leftMargin = minMargin;
            }
        }
        layoutParams.leftMargin = leftMargin;
        this.viewBinder.getCursorView().setLayoutParams(layoutParams);
    }

    @Override
    public boolean isSelectionChanged(float[] position) {
        if (LogOptFlag.logOptFlag != 0) {
            KLogger.debug("VideoClipViewStub2", "hasChanged: mOldClipStart=" + this.clipStart + ",mOldPositionX=" + this.exportPositionX + ",mOldPositionY=" + this.exportPositionY);
        }
        if (LogOptFlag.logOptFlag != 0) {
            KLogger.debug("VideoClipViewStub2", "hasChanged: videoClipStart=" + this.projectSource.getVideoData().mClipStart + ",positionX=" + position[0] + ",positionY=" + position[1]);
        }
        // Changed when the clip start moved from its saved value, when the select view was touched
        // and the export position differs, or when hasChanged is set.
        return (this.clipStart != this.projectSource.getVideoData().mClipStart) || (this.isSelectChanged && (this.exportPositionX != position[0] || this.exportPositionY != position[1])) || this.hasChanged;
    }

    @Override
    public void onSelectChanged(boolean forceUpdate) {
        // Builds a fresh editor project from the current video data on each call and hands it to
        // the player if one exists.
        EditorSdk2V2.VideoEditorProject project = createEditorProject(this.projectSource.getVideoData());
        PreviewVideoPlayer previewVideoPlayer = this.previewController;
        if (previewVideoPlayer != null) {
            previewVideoPlayer.setProject(project);
        }
        seekAndPlay();
        // This method only shows the multi-track view; it does not hide it.
        if (project.trackAssetsSize() > 1) {
            this.viewBinder.multiTrackView.setVisibility(View.VISIBLE);
        }
        // The timeline generator is created once and bound to the first project; later calls reuse
        // it and only rebind the drawer view, passing forceUpdate through.
        if (this.timeLineGenerator == null) {
            this.timeLineGenerator = new TimeLineGenerator(this.editorSession);
            this.timeLineGenerator.setInteractive(false);
            this.timeLineGenerator.bind(project, new ThumbnailGeneratorProvider(this));
        }
        this.viewBinder.getThumbnailDrawerView().bindTimeline(this.timeLineGenerator, this.projectSource.getVideoData(), forceUpdate, false);
        KLogger.info("VideoClipViewStub2", "initVideoProject: mClipStart=" + this.projectSource.getVideoData().mClipStart);
    }

    @Override
    @Nullable
    public View getRootView() {
        // The fragment's view, which is null before the fragment creates its view or after it is
        // destroyed.
        return this.fragment.getView();
    }
}
