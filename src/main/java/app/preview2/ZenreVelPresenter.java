/*
 * Drives one video preview page. doInject and doBindView must run first, because onBind uses their
 * fields. onBind attaches the player to the TextureView, registers the player's state, completion
 * and prepared listeners, and wires the click handlers. It also subscribes to the fragment's page
 * index and state streams. startPlay and pause move the player and the controls between states, a
 * 100 ms poll copies the position into the seek bar, and hideTask is posted on controlsView.
 * onUnbind removes the listeners and tasks that onBind and playback set.
 */
package app.preview2;

import android.graphics.SurfaceTexture;
import android.view.TextureView;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.airbnb.lottie.LottieAnimationView;
import com.kwai.framework.player.core.KwaiPlayer;
import com.kwai.kling.R;
import com.kwai.video.player.IMediaPlayer;
import com.kwai.widget.customer.mediapreview.PreviewMediaFragment;
import com.kwai.widget.customer.mediapreview.widget.MediaPreviewWidget;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.trello.rxlifecycle3.android.FragmentEvent;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import app.previewmodel.PreviewItem;
import app.previewmodel.PreviewVideoInfo;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;
import util.ViewFinder;

/**
 * The controls of a video preview page: binds the page's player to its texture, plays and pauses
 * it, shows loading, error and progress, and hides the controls a while after playback starts.
 * Only the page that is the current one plays; the page opened first plays once the enter
 * transition ends.
 */
public class ZenreVelPresenter extends PresenterV2 {
    /** How long the controls stay visible while playing, in milliseconds. */
    static final long HIDE_DELAY = 3000L;

    public KwaiPlayer player;
    public PreviewVideoInfo videoInfo;
    public PreviewMediaFragment fragment;
    /**
     * Index of this page's item in the fragment's items, or -1 when the item is not among them
     * (indexOf), in which case it never equals a shown index.
     */
    public int position;
    /**
     * Both indexes stay 0 when there is no fragment, so preparedListener then starts the player as
     * soon as it is prepared.
     */
    public int currentIndex;
    /**
     * Set by preparedListener and copied from the player at the end of startPlay.
     */
    public boolean prepared;
    public boolean pendingAutoPlay;
    /** Position the bar holds while the player catches up with a seek, or -1. */
    public long seekPosition = -1L;

    public TextureView textureView;
    public MediaPreviewWidget previewWidget;
    public View controlsView;
    public View bottomBar;
    public View playButton;
    public View playPauseButton;
    public LottieAnimationView loadingView;
    public View errorView;
    public View errorCoverView;
    public SeekBar seekBar;
    public TextView timeView;
    public TextView durationView;

    /** Emits the controls' visibility each time they are toggled. */
    public final PublishSubject<Integer> controlsVisibilitySubject = PublishSubject.create();

    public Disposable progressDisposable;
    /**
     * Posted on controlsView; every post is preceded by removeCallbacks, so at most one hide is
     * pending.
     */
    public final ControlsHideTask hideTask = new ControlsHideTask(this);
    public final PlayerStateListener stateListener = new PlayerStateListener(this);
    public final PlaybackCompletionListener completionListener = new PlaybackCompletionListener(this);
    /** Hands the fragment's pause to the lifecycle consumer. */
    public final DefaultLifecycleObserver pauseObserver = new DefaultLifecycleObserver() {
        // Created once with the observer, so every pause goes to the same consumer.
        final LifecycleEventConsumer consumer = new LifecycleEventConsumer(ZenreVelPresenter.this);

        @Override
        public void onPause(LifecycleOwner owner) {
            consumer.accept(FragmentEvent.PAUSE);
        }
    };
    /** The first play starts once the video is prepared. */
    public final IMediaPlayer.OnPreparedListener preparedListener = mediaPlayer -> {
        prepared = true;
        // A page prepared while it is not the current page stays paused; a later startPlay starts
        // it, because the player then reports itself prepared.
        if (currentIndex == position) {
            player.start();
        }
    };

    @Override
    public void doBindView(View rootView) {
        textureView = (TextureView) ViewFinder.findView(rootView, R.id.texture_view);
        previewWidget = (MediaPreviewWidget) ViewFinder.findView(rootView, R.id.preview_widget);
        controlsView = ViewFinder.findView(rootView, R.id.controls_layout);
        bottomBar = ViewFinder.findView(rootView, R.id.bottom_bar);
        playButton = ViewFinder.findView(rootView, R.id.play_button);
        playPauseButton = ViewFinder.findView(rootView, R.id.play_pause_button);
        loadingView = (LottieAnimationView) ViewFinder.findView(rootView, R.id.loading_view);
        errorView = ViewFinder.findView(rootView, R.id.error_view);
        errorCoverView = ViewFinder.findView(rootView, R.id.error_cover);
        seekBar = (SeekBar) ViewFinder.findView(rootView, R.id.seek_bar);
        timeView = (TextView) ViewFinder.findView(rootView, R.id.current_time);
        durationView = (TextView) ViewFinder.findView(rootView, R.id.duration_time);
    }

    @Override
    public void doInject() {
        player = (KwaiPlayer) inject("PREVIEW_MEDIA_PLAYER");
        videoInfo = (PreviewVideoInfo) inject("PREVIEW_VIDEO_INFO");
        fragment = (PreviewMediaFragment) inject(PreviewMediaFragment.class);
        PreviewItem item = (PreviewItem) inject(PreviewItem.class);
        if (fragment != null) {
            position = fragment.state.items.indexOf(item);
            currentIndex = fragment.currentIndex;
            // The page the preview opens at plays by itself once it is shown.
            pendingAutoPlay = position == fragment.state.currentIndex;
        }
    }

    @Override
    public void onBind() {
        player.addIntCallback(stateListener);
        player.addOnCompletionListener(completionListener);
        textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                // The texture only exists after layout, so the player receives a surface here or
                // through the isAvailable check below.
                player.setSurfaceTexture(surface);
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                // The player drops the surface before returning true, which lets the TextureView
                // release the texture itself.
                player.setSurfaceTexture(null);
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surface) {
            }
        });
        // A texture that already exists does not trigger onSurfaceTextureAvailable for a listener
        // set afterwards, so it is passed to the player directly here.
        if (textureView.isAvailable()) {
            player.setSurfaceTexture(textureView.getSurfaceTexture());
        }
        player.addOnPreparedListener(preparedListener);
        previewWidget.onTapListener = new PreviewTapListener(this);
        getRootView().setOnClickListener(new ToggleControlsClickListener(this));
        playButton.setOnClickListener(new HideControlsClickListener(this));
        textureView.setOnClickListener(new PlayerClickListener(this));
        playPauseButton.setOnClickListener(v -> {
            if (player.isPlaying()) {
                // pause(true) also shows the controls again and cancels the hide timer.
                pause(true);
            } else {
                startPlay();
            }
        });
        // A max of 1000 makes progress thousandths of the duration; for example, 30000 ms of
        // 120000 ms is 250.
        seekBar.setMax(1000);
        seekBar.setProgress(0);
        timeView.setText(formatTime(0L));
        errorView.setVisibility(View.GONE);
        errorCoverView.setVisibility(View.GONE);
        loadingView.setVisibility(View.GONE);
        playButton.setVisibility(View.VISIBLE);
        if (fragment != null) {
            // Another page selected: this one stops playing.
            autoDispose(fragment.indexSubject.filter(index -> index != position && player.isPlaying())
                    .subscribe(index -> pause(false)));
            autoDispose(fragment.indexSubject.subscribe(new PageIndexConsumer(this)));
            // Enter transition ended: the page opened first starts playing.
            autoDispose(fragment.stateSubject.filter(state -> state == 1 && pendingAutoPlay
                    && currentIndex == position).subscribe(new PlayTimeConsumer(this)));
            // pauseObserver is removed again in onUnbind.
            fragment.getLifecycle().addObserver(pauseObserver);
        }
    }

    /** Prepares the video on first play, otherwise resumes it; shows loading until it plays. */
    public void startPlay() {
        errorView.setVisibility(View.GONE);
        errorCoverView.setVisibility(View.GONE);
        playButton.setVisibility(View.GONE);
        // There are three cases: unprepared and idle loads the source and prepares asynchronously;
        // prepared starts at once; preparing does nothing here, and preparedListener starts the
        // player if this page is current.
        if (!player.isPrepared() && !player.isPreparing()) {
            loadingView.setVisibility(View.VISIBLE);
            loadingView.playAnimation();
            if (!player.setDataSource(videoInfo.url)) {
                // A source the player refuses shows as the error state.
                stateListener.onValue(7);
                // Returning here skips prepareAsync and the hide timer.
                return;
            }
            player.prepareAsync();
        } else if (player.isPrepared()) {
            player.start();
        }
        // Right after prepareAsync this is normally false; preparedListener sets it when the
        // player is ready.
        prepared = player.isPrepared();
        // Every start restarts the hide countdown from HIDE_DELAY.
        resetHideTimer();
    }

    /** Pauses playback; fromUser also shows the controls again. */
    public void pause(boolean fromUser) {
        pausePlayback();
        playPauseButton.setSelected(false);
        playButton.setVisibility(View.VISIBLE);
        // Stops the poll so the bar stays at the paused position.
        stopProgressUpdates();
        if (fromUser) {
            // The pending hide is cancelled so the controls that were just shown stay up.
            controlsView.removeCallbacks(hideTask);
            controlsView.setVisibility(View.VISIBLE);
            bottomBar.setVisibility(View.VISIBLE);
            controlsVisibilitySubject.onNext(View.VISIBLE);
        }
    }

    public void pausePlayback() {
        if (player.isPlaying()) {
            player.pause();
        }
    }

    public void onPlayCompleted() {
        stopProgressUpdates();
        // The last poll can be up to 100 ms short of the end, so the bar is set to its max and the
        // time to the full duration.
        updateProgress(player.getDuration());
        playPauseButton.setSelected(false);
        playButton.setVisibility(View.VISIBLE);
    }

    /** Polls the player's position on the main thread while it plays. */
    public void startProgressUpdates() {
        // Stopping first keeps only one poll running when startProgressUpdates is called again.
        stopProgressUpdates();
        // interval ticks on RxJava's computation scheduler, and observeOn moves each tick to the
        // main thread, where views may be changed. The first tick comes without delay.
        progressDisposable = Observable.interval(0L, 100L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressUpdateConsumer(this));
        // autoDispose ends the poll with the presenter even if stopProgressUpdates is never
        // called.
        autoDispose(progressDisposable);
    }

    public void stopProgressUpdates() {
        if (progressDisposable != null) {
            progressDisposable.dispose();
            progressDisposable = null;
        }
    }

    public void updateProgress(long positionMs) {
        long duration = player.getDuration();
        // A duration of zero or less leaves the bar and the duration label unchanged and avoids
        // dividing by zero; the time label is still updated.
        if (duration > 0L) {
            // Multiplying in long before the cast keeps precision; for example, 45000 ms of 180000
            // ms with max 1000 gives 250.
            seekBar.setProgress((int) (positionMs * seekBar.getMax() / duration));
            durationView.setText(formatTime(duration));
        }
        timeView.setText(formatTime(positionMs));
    }

    /** Formats milliseconds as m:ss, for example 75000 as 1:15. */
    public static String formatTime(long timeMs) {
        // Integer division drops the milliseconds and minutes are not capped at 59; for example,
        // 75999 gives 1:15 and 3725000 gives 62:05.
        long seconds = timeMs / 1000L;
        return String.format(Locale.US, "%d:%02d", seconds / 60L, seconds % 60L);
    }

    /** Restarts the countdown after which playing controls hide. */
    public void resetHideTimer() {
        controlsView.removeCallbacks(hideTask);
        // The task runs on the main thread after 3000 ms unless it is removed or posted again
        // first.
        controlsView.postDelayed(hideTask, HIDE_DELAY);
    }

    @Override
    public void onUnbind() {
        // Undoes what onBind and playback set up. The index and state subscriptions are ended by
        // autoDispose.
        pausePlayback();
        stopProgressUpdates();
        controlsView.removeCallbacks(hideTask);
        player.removeIntCallback(stateListener);
        player.removeOnCompletionListener(completionListener);
        player.removeOnPreparedListener(preparedListener);
        if (fragment != null) {
            fragment.getLifecycle().removeObserver(pauseObserver);
        }
    }
}
