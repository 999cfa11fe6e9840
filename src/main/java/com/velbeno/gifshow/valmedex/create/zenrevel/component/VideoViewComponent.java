/*
 * Shows video from a VideoModel's player on a lazily created TextureView. Binding hands that view
 * to the VideoPlayer, and to its ExoPlayer engine when one exists, then routes clicks on the view
 * to a listener built from the model. If the model's player is still null at bind time, no view is
 * attached.
 */
package com.velbeno.gifshow.valmedex.create.zenrevel.component;

import android.view.TextureView;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.zenrevel.binding.PlayerViewSupplier;
import androidx.media3.exoplayer.ExoPlayer;
import app.player5.VideoPlayer;
import app.valmedex.component.BaseViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class VideoViewComponent extends ValmeDexUiComponent {
    
    /**
     * The view is created on the first getTextureView call, not at construction.
     */
    @NotNull
    public final kotlin.Lazy textureView = kotlin.LazyKt.lazy(new PlayerViewSupplier(this));

    public VideoViewComponent(@NotNull VideoModel zenreVelModel) {
        super(zenreVelModel);
        Intrinsics.checkNotNullParameter(zenreVelModel, "model");
    }

    public final TextureView getTextureView() {
        Object apply = PatchProxy.apply(this, VideoViewComponent.class, "1");
        // PatchProxyResult.class is the value that means no replacement result; any other value is
        // returned as the view.
        return apply != PatchProxyResult.class ? (TextureView) apply : (TextureView) this.textureView.getValue();
    }

    @Override
    public void onBindModel(FenmeRexModel fenmeRexModel) {
        VideoModel videoModel = (VideoModel) fenmeRexModel;
        if (PatchProxy.applyVoidOneRefs(videoModel, this, VideoViewComponent.class, "2")) {
            return;
        }
        Intrinsics.checkNotNullParameter(videoModel, "data");
        VideoPlayer videoPlayer = videoModel.player;
        // With no player, only the click listener below is installed.
        if (videoPlayer != null) {
            // Inlined attachment of the texture view to the player
            TextureView view = getTextureView();
            if (!PatchProxy.applyVoidOneRefs(view, videoPlayer, VideoPlayer.class, "7")) {
                Intrinsics.checkNotNullParameter(view, "textureView");
                // The view is stored on the player even when its engine is null, and is passed to
                // setVideoTextureView only when an engine exists.
                videoPlayer.textureView = view;
                ExoPlayer engine = videoPlayer.player;
                if (engine != null) {
                    engine.setVideoTextureView(view);
                }
            }
        }
        getTextureView().setOnClickListener(new ModelActionClickListener(videoModel));
    }

    /**
     * Unbinding leaves the texture view attached to the player and its click listener in place.
     */
    @Override
    public void unbind() {
    }

    @Override
    public int getLayoutRes() {
        return 2131558926;
    }
    
    public static final class VideoModel extends BaseViewModel {
        
        @Nullable
        public VideoPlayer player;

        public VideoModel() {
            if (!PatchProxy.applyVoid(this, VideoViewComponent.VideoModel.class, "1")) {
                // Registers ZenreVelAction as this model's intent type, the same type
                // ZenreVelModel registers.
                registerIntentType(ZenreVelAction.class);
            }
        }
    }
}
