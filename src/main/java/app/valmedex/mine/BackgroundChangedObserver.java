/*
 * Applies each cover-background change from the view model to the component's views. It reads a
 * triple of URL, opacity and content type, and fills in a default URL or a 0.0 opacity when those
 * values are unusable. A video type shows the player, inflating it on first use, and loads the
 * video in a coroutine. Any other type hides the player and loads the URL into the image view
 * through an image controller. A cacheKey query parameter stored on the component lets an
 * unchanged background skip the reload. The click listener on the root view is then rebuilt with
 * the latest values.
 */
package app.valmedex.mine;

import android.net.Uri;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.lifecycle.Observer;

import env.AppEnv;

import com.facebook.drawee.controller.AbstractDraweeControllerBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.widget.PostCoverVideoView;

import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;

import java.util.Objects;

import app.insets.ValmeDexUtils;
import app.insets.ImageRequestFactory;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Triple;
import kotlin.Unit;

import com.facebook.drawee.view.SimpleDraweeView;

public final class BackgroundChangedObserver<T> implements Observer {
    /**
     * Component whose views, cache keys and coroutine scope each change is applied to; the same
     * instance is also handed to the click listener rebuilt at the end of onChanged.
     */
    public final CoverBackgroundComponent component;

    @Override
    public void onChanged(Object o) {
        // The triple is URL, opacity and content type in that order, as packed by
        // CoverBackgroundComponent's event subscriber; a value of any other type fails this cast.
        Triple triple = (Triple) o;
        // When the patch proxy reports it handled the call, the whole update, including the
        // click-listener rebind, is skipped.
        if (!PatchProxy.applyVoidOneRefs(triple, this, BackgroundChangedObserver.class, "1")) {
            String controlImageUrl = (String) triple.getFirst();
            // Constant 1 used as the true result in the ready-player and image-key checks below.
            int flag = 1;
            // A null or empty URL is replaced by the default background URL.
            if ((controlImageUrl != null && controlImageUrl.length() != 0 ? 0 : 1) != 0) {
                controlImageUrl = BackgroundClickListener.defaultBackground();
            }
            // Read through Number, so any boxed numeric works; the range check keeps 0.0 up to
            // just under 1, e.g. 0.5 stays 0.5 while 1.0 or -0.2 become 0.0.
            double opacityF = ((Number) triple.getSecond()).doubleValue();
            // Out-of-range opacity falls back to fully transparent
            if ((0.0 <= opacityF && opacityF <= 0.9900000095367432 ? 1 : 0) == 0) {
                opacityF = 0.0;
            }
            String contentType = (String) triple.getThird();
            // Only the content type decides the branch. The flag is stored on the component so its
            // onPause and onResume know whether a player is in use.
            boolean isVideo = ValmeDexUtils.INSTANCE.isVideoType(contentType);
            CoverBackgroundComponent comp = component;
            comp.isVideoBackground = isVideo;
            PostCoverVideoView noPlayer = null;
            SimpleDraweeView oldControllerView = null;
            // Leaving this block early skips reloading an unchanged background
            load: {
                if (isVideo) {
                    ImageView bgView = comp.backgroundImageView;
                    if (bgView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("bgImageView");
                        bgView = null;
                    }
                    // Hidden before the key check, so the image view stays hidden even when the
                    // reload below is skipped.
                    bgView.setVisibility(View.GONE);
                    CoverBackgroundComponent target = component;
                    Objects.requireNonNull(target);
                    if (!PatchProxy.isSupport(CoverBackgroundComponent.class)
                            || !PatchProxy.applyVoidTwoRefs(controlImageUrl, opacityF, target,
                                    CoverBackgroundComponent.class, "7")) {
                        Intrinsics.checkNotNullParameter(controlImageUrl, "videoUrl");
                        try {
                            Result.Companion companion = Result.Companion;
                            // For a URL ending in ?cacheKey=abc this yields "abc", and a URL
                            // without that parameter yields null. A parsing failure is caught
                            // below, and the load then goes ahead with the stored key unchanged.
                            String queryParameter = Uri.parse(controlImageUrl).getQueryParameter("cacheKey");
                            // Skips the reload only when the key is unchanged, non-empty and the
                            // player reports ready and is shown; an empty or missing key always reloads.
                            if (Intrinsics.areEqual(target.lastVideoCacheKey, queryParameter) && (queryParameter != null
                                    && (queryParameter.length() > 0 ? 1 : 0) == 1 ? 1 : 0) != 0) {
                                PostCoverVideoView player = target.playerView;
                                if ((player == null || !player.isPlayerReady() || player.getVisibility() != View.VISIBLE ? 0 : flag) != 0) {
                                    break load;
                                }
                            }
                            // Recorded before loading starts, so the next update compares against
                            // this key even if this load does not finish.
                            target.lastVideoCacheKey = queryParameter;
                        } catch (Throwable error) {
                            Result.Companion companion = Result.Companion;
                            ResultKt.createFailure(error);
                        }
                        // The stub is inflated only when no player exists yet, and later calls
                        // reuse that view. If the inflated view is not a PostCoverVideoView, the
                        // player stays null and no load is launched.
                        if (target.playerView == null) {
                            ViewStub stub = target.playerStubView;
                            if (stub == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("playerStub");
                                stub = null;
                            }
                            View inflated = stub.inflate();
                            target.playerView = inflated instanceof PostCoverVideoView
                                    ? (PostCoverVideoView) inflated : noPlayer;
                        }
                        PostCoverVideoView player = target.playerView;
                        if (player != null) {
                            String videoUrl = controlImageUrl;
                            double percent = opacityF;
                            // The load runs as a coroutine in the component's cover scope, which
                            // onDestroy cancels; the URL, player and opacity are copied into
                            // effectively final locals for the lambda.
                            kotlinx.coroutines.BuildersKt.launch(target.getCoverScope(), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                                    (scope, continuation) -> VideoLoadCoroutineKt.VideoLoadCoroutine(target, videoUrl, player, percent, continuation));
                        }
                    }
                } else {
                    PostCoverVideoView player = comp.playerView;
                    // A ready player is paused before an image is shown; the player view is then
                    // hidden but kept for later video backgrounds.
                    if ((player != null && player.isPlayerReady() ? 1 : 0) != 0) {
                        PostCoverVideoView current = component.playerView;
                        if (current != null) {
                            current.pausePlayback();
                        }
                    }
                    FrameLayout playerLayout = component.playerView;
                    if (playerLayout != null) {
                        playerLayout.setVisibility(View.GONE);
                    }
                    ImageView bgView = component.backgroundImageView;
                    if (bgView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("bgImageView");
                        bgView = null;
                    }
                    bgView.setVisibility(View.VISIBLE);
                    CoverBackgroundComponent target = component;
                    Objects.requireNonNull(target);
                    if (!PatchProxy.isSupport(CoverBackgroundComponent.class)
                            || !PatchProxy.applyVoidTwoRefs(controlImageUrl, opacityF, target,
                                    CoverBackgroundComponent.class, "8")) {
                        try {
                            Result.Companion companion = Result.Companion;
                            String queryParameter = Uri.parse(controlImageUrl).getQueryParameter("cacheKey");
                            // Same rule as the video key: the reload is skipped only when the key
                            // equals the last one and is non-empty; this branch has no
                            // player-state condition.
                            if (Intrinsics.areEqual(target.lastImageCacheKey, queryParameter) && (queryParameter == null
                                    || (queryParameter.length() > 0 ? 1 : 0) != 1 ? 0 : flag) != 0) {
                                break load;
                            }
                            target.lastImageCacheKey = queryParameter;
                        } catch (Throwable error) {
                            Result.Companion companion = Result.Companion;
                            ResultKt.createFailure(error);
                        }
                        // Opacity reaches the image only through this listener; the controller
                        // itself is built from the URL alone.
                        BgImageLoadListener listener = new BgImageLoadListener(target, opacityF);
                        SimpleDraweeView controllerView = target.backgroundImageView;
                        if (controllerView == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("bgImageView");
                            controllerView = null;
                        }
                        AbstractDraweeControllerBuilder builder = ImageRequestFactory.createProfileController$default(
                                ImageRequestFactory.INSTANCE, controlImageUrl, -1, 0, 4, null);
                        SimpleDraweeView draweeView = target.backgroundImageView;
                        if (draweeView == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("bgImageView");
                        } else {
                            oldControllerView = draweeView;
                        }
                        AbstractDraweeControllerBuilder controllerBuilder =
                                (PipelineDraweeControllerBuilder) builder.setOldController(oldControllerView.getController());
                        controllerBuilder.setControllerListener(listener);
                        // The app environment object is passed as caller context, and the built
                        // controller is set on the image view.
                        controllerView.setController(((PipelineDraweeControllerBuilder) controllerBuilder.setCallerContext(AppEnv.get())).build());
                    }
                }
            }
            // Runs for both branches and also when a reload was skipped, so taps always carry the
            // latest URL, opacity and content type.
            component.getRootView().setOnClickListener(
                    new BackgroundImageClickListener(component, controlImageUrl, opacityF, contentType));
        }
    }

    public BackgroundChangedObserver(CoverBackgroundComponent component) {
        this.component = component;
    }
}
