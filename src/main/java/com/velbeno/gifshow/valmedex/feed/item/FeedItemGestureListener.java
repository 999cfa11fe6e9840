/*
 * Turns taps and long presses on a feed item into playback, like and tracking actions on the
 * shared ValmeDexFeedItemComponent. A double tap requires login and passes StarAction to it. A
 * single tap pauses, reloads or starts the item's video, reports it, and pushes the new status
 * into the seek-bar LiveData of progressState. A long press raises the right-actions loading state
 * outside full screen and tracks the behavior. Each handler first lets PatchProxy take the call
 * and returns at once if it does.
 */
package com.velbeno.gifshow.valmedex.feed.item;

import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.explore.reporter.OperationType;
import com.velbeno.gifshow.valmedex.model.ValmeDexSkitWorkMixData;
import com.velbeno.gifshow.valmedex.tarck.BehaviorType;
import com.velbeno.gifshow.widget.PostCoverVideoView;
import com.velbeno.utility.KLogger;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.jvm.internal.SourceDebugExtension;

import app.bramevio.LoginHelper;

import app.insets.AppRatingManager;

import app.valmedex.track.ValmeDexTracker;

/**
 * 列表视频 Item 手势监听
 */
@SourceDebugExtension("SMAP\nValmeDexFeedItemComponent.kt\nKotlin\n*S Kotlin\n*F\n+ 1 ValmeDexFeedItemComponent.kt\ncom/velbeno/gifshow/valmedex/feed/item/ValmeDexFeedItemComponent$bindData$gestureDetector$1\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,1261:1\n1#2:1262\n*E\n")
public final class FeedItemGestureListener extends GestureDetector.SimpleOnGestureListener {
    /**
     * All three handlers read and write playback, drag and report state through this component.
     */
    public final ValmeDexFeedItemComponent component;

    public FeedItemGestureListener(ValmeDexFeedItemComponent component) {
        this.component = component;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        // When a patch handles the tap, its boxed Boolean is returned in place of the default
        // handling.
        Object applyOneRefs = PatchProxy.applyOneRefs(e, this, FeedItemGestureListener.class, "1");
        if (applyOneRefs != PatchProxyResult.class) {
            return (Boolean) applyOneRefs;
        }
        // The star logic is handed to requireLogin as a Runnable, and true is returned in every
        // case, so the double tap is always consumed.
        LoginHelper.INSTANCE.requireLogin(this.component.getContext2(), new StarAction(this.component));
        return true;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        Object applyOneRefs = PatchProxy.applyOneRefs(e, this, FeedItemGestureListener.class, "2");
        if (applyOneRefs != PatchProxyResult.class) {
            return (Boolean) applyOneRefs;
        }
        ValmeDexFeedItemComponent valmeDexFeedItemComponent = this.component;
        ComponentActivity hostActivity = valmeDexFeedItemComponent.getActivity();
        Lifecycle lifecycle;
        Lifecycle.State currentState;
        // notResumed is true only when an activity, its lifecycle and its state all exist and the
        // state is below RESUMED. A null at any step leaves it false, and the tap is then handled.
        boolean notResumed = hostActivity != null && (lifecycle = hostActivity.getLifecycle()) != null
                && (currentState = lifecycle.getCurrentState()) != null
                && !currentState.isAtLeast(Lifecycle.State.RESUMED);
        if (notResumed) {
            KLogger.f(this.component.getLogTag(), "activity not resume yet");
            return true;
        }
        // During a seek-bar drag the tap is swallowed, so it cannot change playback in the middle
        // of the drag.
        if (this.component.progressState.isDragging()) {
            return true;
        }
        ValmeDexSkitWorkMixData workData = (ValmeDexSkitWorkMixData) this.component.getWorkData();
        // Only video works react; with no work data or a non-video work, the tap is consumed with
        // no effect.
        if (workData != null && workData.isVideo()) {
            PostCoverVideoView videoView = this.component.videoView;
            // There are three cases. If the cover is playing and the player is ready, the video
            // pauses and STOP is reported. If the cover is playing but the player is not ready, it
            // reloads and reports a play start. If the cover is not playing, it plays.
            if (videoView != null && videoView.isCoverPlaying()) {
                PostCoverVideoView videoView2 = this.component.videoView;
                if (videoView2 != null && videoView2.isPlayerReady()) {
                    PostCoverVideoView videoView3 = this.component.videoView;
                    if (videoView3 != null) {
                        videoView3.pause();
                    }
                    ValmeDexFeedItemComponent feedItemComponent = this.component;
                    // Report the stop operation of the current work
                    if (!PatchProxy.applyVoid(feedItemComponent, ValmeDexFeedItemComponent.class, "37")) {
                        ValmeDexSkitWorkMixData stoppedData = (ValmeDexSkitWorkMixData) feedItemComponent.getWorkData();
                        if (stoppedData != null) {
                            // The OPERATION event has eight fixed entries; operation_type is
                            // always STOP on this path.
                            Pair[] params = new Pair[8];
                            params[0] = TuplesKt.to("work_id", stoppedData.id());
                            String tabType = ((ValmeDexFeedItemComponent.ValmeDexFeedItemModel) feedItemComponent.getItemModel()).getTabType();
                            // An empty tab type falls back to the model's default. For example, a
                            // tab type of "" is sent as getDefaultTabType().getValue().
                            params[1] = TuplesKt.to("tab_type", tabType.length() == 0
                                    ? ((ValmeDexFeedItemComponent.ValmeDexFeedItemModel) feedItemComponent.getItemModel()).getDefaultTabType().getValue()
                                    : tabType);
                            params[2] = TuplesKt.to("type", stoppedData.trackType());
                            params[3] = TuplesKt.to("operation_type", OperationType.STOP.getValue());
                            params[4] = TuplesKt.to("index", feedItemComponent.getItemIndex());
                            String recoParams = stoppedData.extParamsToString();
                            // Null reco params and null extra info are sent as empty strings, so
                            // every key is present in the event.
                            params[5] = TuplesKt.to("valmedex_reco_params", recoParams == null ? "" : recoParams);
                            String extraInfo = stoppedData.trackExtraInfoToString();
                            params[6] = TuplesKt.to("track_extra_info", extraInfo != null ? extraInfo : "");
                            params[7] = TuplesKt.to("entry_source",
                                    ((ValmeDexFeedItemComponent.ValmeDexFeedItemModel) feedItemComponent.getItemModel()).getEntrySource());
                            feedItemComponent.reportEvent("OPERATION", kotlin.collections.MapsKt.mapOf(params));
                        }
                    }
                    // PAUSED is published only after the pause and the report, so seek-bar
                    // observers see the final state last.
                    this.component.progressState.getSeekBarStatusLiveData().setValue(SeekBarStatusType.PAUSED);
                } else {
                    PostCoverVideoView videoView4 = this.component.videoView;
                    if (videoView4 != null) {
                        // A cover that plays without a ready player is reloaded rather than
                        // resumed, and then counted as a new play start.
                        videoView4.reload();
                    }
                    this.component.reportPlayStart();
                    this.component.progressState.getSeekBarStatusLiveData().setValue(SeekBarStatusType.PLAYING);
                }
            } else {
                PostCoverVideoView videoView5 = this.component.videoView;
                if (videoView5 != null) {
                    videoView5.play();
                }
                this.component.progressState.getSeekBarStatusLiveData().setValue(SeekBarStatusType.PLAYING);
                this.component.reportPlayStart();
            }
        }
        return true;
    }

    @Override
    public void onLongPress(MotionEvent e) {
        if (PatchProxy.applyVoidOneRefs(e, this, FeedItemGestureListener.class, "3")) {
            return;
        }
        super.onLongPress(e);
        // A long press during a drag stops after the super call, with no loading state and no
        // tracking.
        if (this.component.progressState.isDragging()) {
            return;
        }
        // The loading state on the right actions is raised only outside full-screen mode.
        if (!((ValmeDexFeedItemComponent.ValmeDexFeedItemModel) this.component.getItemModel()).isFullScreen()) {
            this.component.rightActionsState.getLoadingLiveData().setValue(true);
        }
        ValmeDexSkitWorkMixData workData = (ValmeDexSkitWorkMixData) this.component.getWorkData();
        String itemId = workData != null ? workData.id() : null;
        if (itemId != null) {
            ValmeDexTracker tracker = ValmeDexTracker.INSTANCE;
            // Unless patched, a LONG_PRESS behavior is tracked for the work id; a work with no
            // data or no id is not tracked.
            if (!PatchProxy.applyVoidOneRefs(itemId, tracker, ValmeDexTracker.class, "5")) {
                tracker.trackBehavior(itemId, BehaviorType.LONG_PRESS);
            }
        }
    }

    /**
     * Stars the work after login, or plays the like animation when it is already starred.
     */
    public static final class StarAction implements Runnable {
        /**
         * The component whose work data, right-actions state and like animation the run acts on.
         */
        public final ValmeDexFeedItemComponent component;

        public StarAction(ValmeDexFeedItemComponent component) {
            this.component = component;
        }

        @Override
        public final void run() {
            if (PatchProxy.applyVoid(this, StarAction.class, "1")) {
                return;
            }
            ValmeDexSkitWorkMixData workData = (ValmeDexSkitWorkMixData) component.getWorkData();
            if (workData != null) {
                ValmeDexFeedItemComponent valmeDexFeedItemComponent = component;
                // An unstarred work is starred, and the rating dialog opens when a host activity
                // exists. A work that is already starred only replays the like animation, so a
                // double tap never unstars.
                if (!workData.getStarred()) {
                    valmeDexFeedItemComponent.rightActionsState.toggleStar(true);
                    FragmentActivity hostActivity = valmeDexFeedItemComponent.getActivity();
                    if (hostActivity != null) {
                        AppRatingManager.instance.showRatingDialog(hostActivity);
                    }
                } else {
                    valmeDexFeedItemComponent.setupLikeAnimation();
                }
            }
        }
    }
}
