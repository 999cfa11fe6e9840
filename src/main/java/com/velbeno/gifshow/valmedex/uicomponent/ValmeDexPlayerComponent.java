/*
 * Plays one video with a cover and a seek bar, driven by a PlayerModel. setupViews finds the
 * player view, its container and the seek bar, and onBindModel must come after it. onBindModel
 * installs the click toggle, posts the layout task on the container and registers a lifecycle
 * observer. The model holds the URLs, video size, flags and seek position, and both the toggle and
 * the layout task update its playing flag.
 */
package com.velbeno.gifshow.valmedex.uicomponent;

import android.widget.SeekBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Lifecycle;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;
import com.velbeno.gifshow.widget.PostCoverVideoView;

import app.valmedex.component.BaseViewModel;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class ValmeDexPlayerComponent extends ValmeDexUiComponent {

    /**
     * This stays null until setupViews runs. Listeners and tasks that read it throw
     * UninitializedPropertyAccessException if it is unset.
     */
    public PostCoverVideoView mPlayerView;

    public ConstraintLayout mPlayerContainer;

    public SeekBar mSeekBar;

    @Override
    public int getLayoutRes() {
        return 2131558736;
    }

    @Override
    public void setupViews() {
        if (PatchProxy.applyVoid(this, ValmeDexPlayerComponent.class, "2")) {
            return;
        }
        // These lookups must happen before onBindModel, the posted layout task or any click, since
        // all of them read these fields and throw if they are unset.
        mPlayerView = (PostCoverVideoView) findViewById(R.id.valmedex_post_cover_video_view);
        mPlayerContainer = (ConstraintLayout) findViewById(R.id.video_view_container);
        mSeekBar = (SeekBar) findViewById(R.id.sb_seekbar);
    }

    @Override
    public void onBindModel(FenmeRexModel data) {
        PlayerModel model = (PlayerModel) data;
        if (!PatchProxy.applyVoidOneRefs(model, this, ValmeDexPlayerComponent.class, "1")) {
            Intrinsics.checkNotNullParameter(model, "data");
            PostCoverVideoView playerView = this.mPlayerView;
            if (playerView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mPlayerView");
                playerView = null;
            }

            playerView.setOnClickListener(new PlayerToggleClickListener(this, model));

            ConstraintLayout container = this.mPlayerContainer;
            if (container == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mPlayerContainer");
                container = null;
            }

            // Posting runs the layout task later on the container's message queue instead of
            // inside this bind call.
            container.post(new PlayerLayoutTask(this, model));
            Lifecycle lifecycle = this.getLifecycle();
            // If getLifecycle returns null, no lifecycle observer is registered.
            if (lifecycle != null) {
                lifecycle.addObserver(new PlayerBindLifecycleObserver(this, model));
            }
        }

    }

    public ValmeDexPlayerComponent(@NotNull PlayerModel model) {
        super(model);
        // A null model fails here with an exception, but only after super has already received it.
        Intrinsics.checkNotNullParameter(model, "model");
    }

    public static final class PlayerModel extends BaseViewModel {
        @NotNull
        public String videoUrl;
        @NotNull
        public String coverUrl;
        public int width;
        public int height;
        public boolean listenProgress;
        public long seekPosition;
        public boolean autoPlay;

        public boolean playing;

        public final int getWidth() {
            return this.width;
        }

        public final int getHeight() {
            return this.height;
        }

        /**
         * The defaults are empty URLs with auto-play and playing both true. Width, height and
         * seekPosition start at zero, and listenProgress starts false.
         */
        public PlayerModel() {
            if (PatchProxy.applyVoid(this, ValmeDexPlayerComponent.PlayerModel.class, "1")) {
                return;
            }
            videoUrl = "";
            coverUrl = "";
            autoPlay = true;
            playing = true;
        }

        public final void setPlaying(boolean playing) {
            this.playing = playing;
        }
    }
}
