/*
 * Handles taps and presses on a feed item's right-side area by reading the component's current
 * data and its shared cover video view, seek bar progress model and side action model. A single
 * tap on a video item switches between three player states, writes the resulting state to the seek
 * bar status and reports the operation. A double tap hands a star task to the login helper. A long
 * press sets the side action live data when tracking is off.
 */
package com.velbeno.gifshow.valmedex.feed.item;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.velbeno.gifshow.valmedex.explore.reporter.OperationType;
import com.velbeno.gifshow.valmedex.model.ValmeDexSkitWorkMixData;
import com.velbeno.gifshow.widget.PostCoverVideoView;

import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import app.bramevio.LoginHelper;

public final class ButtonClickListener extends GestureDetector.SimpleOnGestureListener {

    public final FeedRightComponent component;

    public ButtonClickListener(FeedRightComponent component) {
        this.component = component;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        Intrinsics.checkNotNullParameter(e, "e");

        // The current data may be null or not a video; both cases skip all player handling.
        ValmeDexSkitWorkMixData currentData = (ValmeDexSkitWorkMixData) component.getCurrentData();
        boolean hasVideo = currentData != null && currentData.isVideo();
        if (hasVideo) {
            PostCoverVideoView videoView = component.postCoverView;
            // The cover view decides the branch: started and playing pauses, started but not
            // playing reloads, never started begins playback; a null view skips the player call
            // but the seek bar status is still set.
            if (videoView != null && videoView.isPlayStarted()) {
                PostCoverVideoView playingView = component.postCoverView;
                if (playingView != null && playingView.isPlaying()) {
                    PostCoverVideoView pausedView = component.postCoverView;
                    if (pausedView != null) {
                        pausedView.pausePreview();
                    }

                    FeedRightComponent item = component;
                    ValmeDexSkitWorkMixData data = (ValmeDexSkitWorkMixData) item.getCurrentData();
                    if (data != null) {
                        // work_id is the skit id for skit items and the work id otherwise;
                        // operation_type is STOP because this branch pauses, and index is the
                        // component's position.
                        Map<String, Object> map = MapsKt.mapOf(
                                TuplesKt.to("work_id", data.isSkit() ? data.getSkitId() : data.getWorkId()),
                                TuplesKt.to("tab_type", ((FeedRightComponent.FeedRightModel) item.getModel()).getTrackType().getValue()),
                                TuplesKt.to("type", data.trackType()),
                                TuplesKt.to("operation_type", OperationType.STOP.getValue()),
                                TuplesKt.to("index", item.getPosition())
                        );
                        item.reportElementClick("OPERATION", map);
                    }
                    // Observers of this status live data are told playback is paused; the tap is
                    // consumed.
                    component.progressModel.getStatusLive().setValue(SeekBarStatusType.PAUSED);
                    return true;
                }

                // Started but not playing: reload the preview, report the operation, then mark the
                // seek bar as playing.
                PostCoverVideoView pausedView = component.postCoverView;
                if (pausedView != null) {
                    pausedView.reload();
                }
                component.reportOperation();
                component.progressModel.getStatusLive().setValue(SeekBarStatusType.PLAYING);
                return true;
            }

            // Playback never started: begin it and mark the seek bar as playing before reporting
            // the operation.
            PostCoverVideoView startedView = component.postCoverView;
            if (startedView != null) {
                startedView.startPlayback();
            }
            component.progressModel.getStatusLive().setValue(SeekBarStatusType.PLAYING);
            component.reportOperation();
            return true;
        }
        // Taps on non-video items are still reported as handled.
        return true;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        Intrinsics.checkNotNullParameter(e, "e");
        // The star task is given to the login helper rather than run here; it reads the
        // component's current data itself when it runs.
        LoginHelper.INSTANCE.requireLogin(component.getHostContext(), new StarOnDoubleTapTask(component));
        return true;
    }

    @Override
    public void onLongPress(MotionEvent e) {
        Intrinsics.checkNotNullParameter(e, "e");
        super.onLongPress(e);

        // Only when tracking is disabled on the model does a long press push TRUE into the side
        // action live data.
        if (!((FeedRightComponent.FeedRightModel) component.getModel()).isTrackEnabled()) {
            component.sideActionModel.getLiveData().setValue(Boolean.TRUE);
        }
    }
}
