/*
 * Shows a cover background on a page header, either an image or a video player inflated from a
 * stub. On bind it sizes the root to a 16:9 box and registers BackgroundChangedObserver on the
 * view model's triple. Each BackgroundEvent received after the views are ready is repacked into
 * that triple, and the observer then applies it. The observer writes the video flag, the player
 * and the last cache keys back onto this component. The pause, resume and destroy callbacks use
 * those fields to pause or restart the player and to cancel the loading scope.
 */
package app.valmedex.mine;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import env.AppEnv;

import kotlinx.coroutines.CoroutineScope;

import com.facebook.drawee.view.SimpleDraweeView;
import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.valmedex.my.item.ScopeSupplier;
import com.velbeno.gifshow.widget.PostCoverVideoView;

import util.DimensionUtils;

import valmedex.background.watch.BackgroundEvent;

import io.reactivex.functions.Consumer;

import observable.ObservableValue;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import videoplayer.CoverVideoPlayer;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Triple;

import app.valmedex.component.BaseViewModel;

public final class CoverBackgroundComponent extends ValmeDexUiComponent {
    /**
     * Gates BackgroundImageClickListener: when false, taps on the cover do nothing.
     */
    public final boolean enableTracking;

    public CoverBackgroundComponent(@NotNull CoverBackgroundViewModel viewModel, boolean enableTracking) {
        super(viewModel);
        this.enableTracking = enableTracking;
        // The lazy delegate creates the scope only on the first getCoverScope call.
        this.scope = LazyKt.lazy(ScopeSupplier.instance);
    }

    @NotNull
    public final Lazy scope;

    /**
     * Returns either a patch-supplied scope or the lazy one; onDestroy cancels whatever this
     * returns, creating the lazy scope first if no video was ever loaded.
     */
    public final CoroutineScope getCoverScope() {
        Object result = PatchProxy.apply(this, CoverBackgroundComponent.class, "1");
        if (result != PatchProxyResult.class) {
            return (CoroutineScope) result;
        }
        return (CoroutineScope) scope.getValue();
    }

    /**
     * Null until the player stub is first inflated for a video background, so each use is
     * null-checked.
     */
    @Nullable
    public PostCoverVideoView playerView;
    public SimpleDraweeView backgroundImageView;
    public ViewStub playerStubView;

    /**
     * Written by BackgroundChangedObserver on each update and read by onPause and onResume; false
     * until the first update.
     */
    public boolean isVideoBackground;

    /**
     * The last cacheKey query values, one per background kind. The observer skips a reload when a
     * new URL has the same non-empty key, and keeping the kinds apart means switching between
     * image and video never matches across them.
     */
    @Nullable
    public String lastImageCacheKey;
    @Nullable
    public String lastVideoCacheKey;

    @Override
    public void setupViews() {
        if (PatchProxy.applyVoid(this, CoverBackgroundComponent.class, "4")) {
            return;
        }
        // Must run before any update reaches the observer, since it reads these fields and throws
        // when they are unassigned.
        backgroundImageView =
                (SimpleDraweeView) findView(R.id.bgContentView);
        playerStubView =
                (ViewStub) findView(R.id.playerStub);
    }

    @Override
    public void onViewReady() {
        if (PatchProxy.applyVoid(this, CoverBackgroundComponent.class, "6")) {
            return;
        }
        // Each event's three components become the triple pushed to the view model, which drives
        // BackgroundChangedObserver; the order must match the casts there.
        subscribeEvent(BackgroundEvent.class, new Consumer<BackgroundEvent>() {
            @Override
            public void accept(BackgroundEvent event) {
                if (PatchProxy.applyVoidOneRefs(event, this, getClass(), "1")) {
                    return;
                }
                ((CoverBackgroundComponent.CoverBackgroundViewModel) getModel()).getDataLiveData()
                        .setValue(new Triple<>(event.component1(), event
                                .component2(), event.component3()));
            }
        });
    }

    @Override
    public void onPause() {
        if (PatchProxy.applyVoid(this, CoverBackgroundComponent.class, "2")) {
            return;
        }
        super.onPause();
        // Only a video background has a player to pause here; the image branch of the observer
        // already paused it.
        if (isVideoBackground) {
            PostCoverVideoView player = this.playerView;
            if (player != null) {
                player.pausePlayback();
            }
        }
    }

    @Override
    public void onResume() {
        if (PatchProxy.applyVoid(this, CoverBackgroundComponent.class, "3")) {
            return;
        }
        super.onResume();
        if (isVideoBackground) {
            PostCoverVideoView player = this.playerView;
            Object playing;
            if (player != null) {
                playing = player.isPlayerReady() ? 1 : null;
            } else {
                playing = null;
            }

            // Restart playback only when the player is prepared; onPause paused it
            if (playing != null) {
                player = this.playerView;
                if (player != null) {
                    CoverVideoPlayer holder = player.getPlayer();
                    if (holder != null) {
                        holder.start();
                    }
                }
            }

        }
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.applyVoid(this, CoverBackgroundComponent.class, "9")) {
            return;
        }
        // Cancelling the scope stops any video-loading coroutine still running before teardown.
        kotlinx.coroutines.CoroutineScopeKt.cancel(getCoverScope(), null);
        super.onDestroy();
    }

    @Override
    public void onBindModel(FenmeRexModel model) {
        CoverBackgroundViewModel viewModel = (CoverBackgroundViewModel) model;
        if (PatchProxy.applyVoidOneRefs(viewModel, this, CoverBackgroundComponent.class, "5")) {
            return;
        }
        Intrinsics.checkNotNullParameter(viewModel, "data");
        // With a screen width of 1080 px the height becomes 1080 / 16 * 9 = 607.5, truncated to
        // 607 px.
        int width = DimensionUtils.getScreenWidth(this.context());
        View rootView = this.getRootView();
        ViewGroup.LayoutParams layoutParams = this.getRootView().getLayoutParams();
        // Keep a 16:9 aspect ratio based on the screen width
        layoutParams.height = (int) ((double) width / 16.0D * 9.0D);
        rootView.setLayoutParams(layoutParams);
        // Registered after sizing; each new triple from the view model then runs one background
        // update.
        this.observe(viewModel.getDataLiveData(), new BackgroundChangedObserver<>(this));
    }

    @Override
    public int getLayoutRes() {
        return 2131559057;
    }

    public static final class CoverBackgroundViewModel extends BaseViewModel {
        @NotNull
        public ObservableValue<Triple<String, Double, String>> dataLiveData;

        @NotNull
        public final ObservableValue<Triple<String, Double, String>> getDataLiveData() {
            return this.dataLiveData;
        }

        public CoverBackgroundViewModel() {
            if (PatchProxy.applyVoid(this, CoverBackgroundViewModel.class, "1")) {
                return;
            }
            dataLiveData = new ObservableValue<>();
        }
    }
}
