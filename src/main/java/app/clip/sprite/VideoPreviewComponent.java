/*
 * Hosts the video preview: a PostMaskVideoView found lazily in the component layout, plus a view
 * model of observable values (title, speed, size, duration range, sound closed, mute on start,
 * current position). onBindModel ties each of these values to its own observer. A tap on the video
 * flips soundClosed, onPause sets it back to false, and onDestroy pauses and then releases the
 * player. The component also owns one mutable VideoProgressAction, which updateProgress and
 * VideoProgressListener rewrite in place before it is dispatched, while VideoReadyAction sends a
 * VideoBindCompleteAction carrying the player's duration.
 */
package app.clip.sprite;

import android.view.View;
import com.kwai.kling.R;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;
import com.velbeno.gifshow.widget.PostMaskVideoView;

import java.util.Objects;

import observable.ObservableValue;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.valmedex.component.BaseViewModel;

import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.Lazy;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class VideoPreviewComponent extends ValmeDexUiComponent {

    @NotNull
    public final Lazy videoView$delegate = LazyKt.lazy(new VideoViewProvider(this));
    @NotNull
    public final VideoPreviewViewModel.PreviewAction.VideoProgressAction progress = new VideoPreviewViewModel.PreviewAction.VideoProgressAction(0L, 0L);

    /**
     * Holds the preview's state as ObservableValue fields and accepts PreviewAction intents. Each
     * field gets its starting value in the constructor.
     */
    public static final class VideoPreviewViewModel extends BaseViewModel {

        /**
         * Two strings, both empty at first; its observer also receives the view model.
         */
        @NotNull
        public ObservableValue<Pair<String, String>> videoTitle;

        @NotNull
        public final ObservableValue<Pair<String, String>> getVideoTitle() {
            return this.videoTitle;
        }

        /**
         * Has no getter, so onBindModel reads the field directly. Starts at 0.0.
         */
        @NotNull
        public ObservableValue<Float> speed;
        /**
         * Holds width then height. VideoReadyAction fills it from the player once the video is
         * bound; before that it is (0, 0).
         */
        @NotNull
        public ObservableValue<Pair<Integer, Integer>> videoSize;

        /**
         * Starts as (0, 0); its observer is given the view model as well.
         */
        @NotNull
        public ObservableValue<Pair<Long, Long>> durationRange;

        /**
         * False at first. Each tap on the video inverts it, and onPause resets it to false.
         */
        @NotNull
        public ObservableValue<Boolean> soundClosed;

        /**
         * True at first. While it equals TRUE, VideoReadyAction mutes the player after binding.
         */
        @NotNull
        public ObservableValue<Boolean> muteOnStart;

        /**
         * The only value that starts as null rather than a default.
         */
        @NotNull
        public ObservableValue<Long> currentPosition;

        @NotNull
        public final ObservableValue<Long> getCurrentPosition() {
            return this.currentPosition;
        }

        @NotNull
        public final ObservableValue<Pair<Long, Long>> getDurationRange() {
            return this.durationRange;
        }

        @NotNull
        public final ObservableValue<Boolean> getSoundClosed() {
            return this.soundClosed;
        }

        @NotNull
        public final ObservableValue<Pair<Integer, Integer>> getVideoSize() {
            return this.videoSize;
        }

        @NotNull
        public final ObservableValue<Boolean> getMuteOnStart() {
            return this.muteOnStart;
        }

        /**
         * Root of the intents this model registers. Its three subclasses carry the sound flag, the
         * bound duration, or the progress and duration.
         */
        public abstract static class PreviewAction {
            public PreviewAction(DefaultConstructorMarker defaultConstructorMarker) {
                this();
            }

            public PreviewAction() {
            }

            public static final class CloseVideoSoundAction extends PreviewAction {
                public final boolean closed;

                public CloseVideoSoundAction(boolean closed) {
                    super(null);
                    this.closed = closed;
                }

                @Override
                public boolean equals(@Nullable Object obj) {
                    // The double negation reads as this == obj, so the same instance is always
                    // equal to itself.
                    if (!(this != obj)) {
                        return true;
                    }
                    if (!(obj instanceof CloseVideoSoundAction)) {
                        return false;
                    }
                    CloseVideoSoundAction closeVideoSoundAction = (CloseVideoSoundAction) obj;
                    return this.closed == closeVideoSoundAction.closed;
                }

                public int hashCode() {
                    Object apply = PatchProxy.apply(this, CloseVideoSoundAction.class, "4");
                    // When PatchProxy yields no replacement, the hash is Boolean.hashCode of
                    // closed. This matches equals, which compares only that flag.
                    return apply != PatchProxyResult.class ? ((Number) apply).intValue() : Boolean.hashCode(this.closed);
                }

                @Override
                @NotNull
                public String toString() {
                    Object apply = PatchProxy.apply(this, CloseVideoSoundAction.class, "3");
                    return apply != PatchProxyResult.class ? (String) apply : "CloseVideoSound(closed=" + this.closed + ")";
                }
            }

            public static final class VideoBindCompleteAction extends PreviewAction {
                public final long duration;

                /**
                 * Built by VideoReadyAction with the player's duration, or with 0 when no player
                 * is attached.
                 */
                public VideoBindCompleteAction(long duration) {
                    super(null);
                    this.duration = duration;
                }

                public final long getDuration() {
                    return this.duration;
                }

                @Override
                public boolean equals(@Nullable Object obj) {
                    if (!(this != obj)) {
                        return true;
                    }
                    if (!(obj instanceof VideoBindCompleteAction)) {
                        return false;
                    }
                    VideoBindCompleteAction videoBindCompleteAction = (VideoBindCompleteAction) obj;
                    return this.duration == videoBindCompleteAction.duration;
                }

                public int hashCode() {
                    Object apply = PatchProxy.apply(this, VideoBindCompleteAction.class, "4");
                    // The hash matches equals by depending only on duration.
                    return apply != PatchProxyResult.class ? ((Number) apply).intValue() : Long.hashCode(this.duration);
                }

                @Override
                @NotNull
                public String toString() {
                    Object apply = PatchProxy.apply(this, VideoBindCompleteAction.class, "3");
                    return apply != PatchProxyResult.class ? (String) apply : "VideoBindComplete(duration=" + this.duration + ")";
                }
            }

            /**
             * Unlike the other actions, its fields are mutable, so its equals and hashCode change
             * whenever they are rewritten. The shared instance should not be kept as a key in
             * hash-based collections.
             */
            public static final class VideoProgressAction extends PreviewAction {
                public long duration;
                public long progress;

                public final long getDuration() {
                    return this.duration;
                }

                public final long getProgress() {
                    return this.progress;
                }

                public final void setDuration(long duration) {
                    this.duration = duration;
                }

                public final void setProgress(long progress) {
                    this.progress = progress;
                }

                public VideoProgressAction(long progress, long duration) {
                    super(null);
                    this.progress = progress;
                    this.duration = duration;
                }

                @Override
                public boolean equals(@Nullable Object obj) {
                    if (!(this != obj)) {
                        return true;
                    }
                    if (!(obj instanceof VideoProgressAction)) {
                        return false;
                    }
                    VideoProgressAction videoProgressAction = (VideoProgressAction) obj;
                    return this.progress == videoProgressAction.progress && this.duration == videoProgressAction.duration;
                }

                public int hashCode() {
                    Object apply = PatchProxy.apply(this, VideoProgressAction.class, "4");
                    // Combines the two fields as 31 * hash(progress) + hash(duration). For
                    // progress 3 and duration 5, that is 3 * 31 + 5 = 98.
                    return apply != PatchProxyResult.class ? ((Number) apply).intValue() : (Long.hashCode(this.progress) * 31) + Long.hashCode(this.duration);
                }

                @Override
                @NotNull
                public String toString() {
                    Object apply = PatchProxy.apply(this, VideoProgressAction.class, "3");
                    return apply != PatchProxyResult.class ? (String) apply : "VideoProgress(progress=" + this.progress + ", duration=" + this.duration + ")";
                }
            }
        }

        public VideoPreviewViewModel() {
            if (PatchProxy.applyVoid(this, VideoPreviewViewModel.class, "1")) {
                return;
            }
            this.videoSize = new ObservableValue<>(new Pair<>(Integer.valueOf(0), Integer.valueOf(0)));
            this.videoTitle = new ObservableValue<>(new Pair<>("", ""));
            this.speed = new ObservableValue<>(Float.valueOf(0.0F));
            this.durationRange = new ObservableValue<>(new Pair<>(Long.valueOf(0L), Long.valueOf(0L)));
            this.soundClosed = new ObservableValue<>(Boolean.FALSE);
            this.muteOnStart = new ObservableValue<>(Boolean.TRUE);
            this.currentPosition = new ObservableValue<>(null);
            // Registers PreviewAction as the intent type; the actions dispatched here and by the
            // listeners are its subclasses.
            registerIntentType(PreviewAction.class);
        }
    }

    public VideoPreviewComponent(@NotNull VideoPreviewViewModel videoPreviewViewModel) {
        super(videoPreviewViewModel);
    }

    public final PostMaskVideoView getVideoView() {
        Object apply = PatchProxy.apply(this, VideoPreviewComponent.class, "1");
        // A PatchProxy value other than PatchProxyResult.class stands in for the view; otherwise
        // the lazy holder supplies it.
        return apply != PatchProxyResult.class ? (PostMaskVideoView) apply : (PostMaskVideoView) this.videoView$delegate.getValue();
    }

    @Override
    public void onBindModel(FenmeRexModel fenmeRexModel) {
        VideoPreviewViewModel videoPreviewViewModel = (VideoPreviewViewModel) fenmeRexModel;
        // Binding happens only when PatchProxy does not handle the call. Each observable gets its
        // own observer, and the title and duration range observers also hold the view model.
        if (!PatchProxy.applyVoidOneRefs(videoPreviewViewModel, this, VideoPreviewComponent.class, "3")) {
            observe(videoPreviewViewModel.getVideoTitle(), new CoverUrlObserver(this, videoPreviewViewModel));
            observe(videoPreviewViewModel.getVideoSize(), new SizeLabelObserver(this));
            observe(videoPreviewViewModel.speed, new ProgressObserver(this));
            observe(videoPreviewViewModel.getCurrentPosition(), new PositionObserver(this));
            observe(videoPreviewViewModel.getDurationRange(), new LoopRangeObserver(this, videoPreviewViewModel));
            observe(videoPreviewViewModel.getSoundClosed(), new PlayStateObserver(this));
            observe(videoPreviewViewModel.getMuteOnStart(), new MuteObserver(this));
        }
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.applyVoid(this, VideoPreviewComponent.class, "5")) {
            return;
        }
        super.onDestroy();
        // super.onDestroy runs first, then playback is paused before releasePlayer is called.
        getVideoView().pause();
        getVideoView().releasePlayer();
    }

    @Override
    public void onPause() {
        if (PatchProxy.applyVoid(this, VideoPreviewComponent.class, "4")) {
            return;
        }
        // After the base pause, soundClosed is forced back to false, whatever the tap state was.
        super.onPause();
        ((VideoPreviewViewModel) getViewModel()).getSoundClosed().setValue(false);
    }

    @Override
    public void setupViews() {
        if (PatchProxy.applyVoid(this, VideoPreviewComponent.class, "7")) {
            return;
        }
        // A tap inverts soundClosed on the view model: false becomes true and true becomes false.
        getVideoView().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                if (PatchProxy.applyVoidOneRefs(view, this, getClass(), "1")) {
                    return;
                }
                ValmeDexUiComponent valmeDexUiComponent = VideoPreviewComponent.this;
                Objects.requireNonNull(valmeDexUiComponent);

                // This check is keyed on VideoPreviewComponent itself, so the toggle body acts as
                // a separate component method that PatchProxy may take over.
                if (PatchProxy.applyVoid(valmeDexUiComponent, VideoPreviewComponent.class, "6")) {
                    return;
                }
                Boolean value = ((VideoPreviewViewModel) valmeDexUiComponent.getViewModel()).getSoundClosed().getValue();
                // A null value leaves soundClosed as it is.
                if (value != null) {
                    boolean booleanValue = value;
                    ((VideoPreviewViewModel) valmeDexUiComponent.getViewModel()).getSoundClosed().setValue(!booleanValue);
                }
            }
        });
    }

    /**
     * Only rewrites the shared progress action. Nothing is dispatched here, so callers must send
     * the intent themselves, as VideoProgressListener does.
     */
    public final void updateProgress(long progress, long duration) {
        if (PatchProxy.applyVoidLongLong(VideoPreviewComponent.class, "2", this, progress, duration)) {
            return;
        }
        this.progress.setProgress(progress);
        this.progress.setDuration(duration);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.video_preview_component;
    }
}
