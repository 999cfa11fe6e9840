/*
 * Combines a looping, cached video player, a cover image and loading, error and play-button
 * overlays in one view. bindUrls starts each new source: it releases the old player, picks the
 * first CDN entry with a non-empty url, derives a cache key, reloads the cover and, behind a
 * remote switch, builds the player. initPlayer creates the player once and hands it the view's
 * stored listeners and callbacks. updateQualityOptions reconciles the stored quality preference,
 * the player's representations and the quality delegate. startPlayback and pausePlayback toggle
 * the started flag, and releasePlayer drops the player and optionally the cache keys.
 */
package com.velbeno.gifshow.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.SurfaceTexture;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.kwai.framework.preference.ValmeDexSwitchManager;
import com.kwai.kling.R;
import com.kwai.library.widget.surface.SafeTextureView;
import com.kwai.video.cache.AwesomeCacheCallback;
import com.kwai.video.player.IMediaPlayer;
import com.kwai.video.player.mid.manifest.RepInterface;
import com.kwai.video.wayne.player.listeners.OnProgressChangeListener;
import com.kwai.video.wayne.player.logreport.DataReporter;
import com.kwai.video.wayne.player.main.IMediaPlayerApi;
import com.velbeno.gifshow.image.KwaiBindableImageView;
import com.velbeno.gifshow.image.KwaiImageView;
import com.velbeno.gifshow.model.CDNUrl;

import config.ConfigManager;

import app.exception.PostApi;
import app.exception.PostImageCache;

import kotlin.collections.CollectionsKt;

import kotlin.Unit;
import kotlin.jvm.JvmOverloads;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function5;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.text.StringsKt;

import videoplayer.CoverVideoPlayer;
import videoplayer.CoverVideoPlayerBuilder;

import app.video.quality.CoverImageLoadListener;
import app.video.quality.CoverPreparedListener;
import app.video.quality.CoverSurfaceListener;
import app.video.quality.PlayerErrorCallback;
import app.video.quality.PlayerInfoCallback;
import app.video.quality.QualityEntryClickListener;
import app.video.quality.QualityOption;
import app.video.quality.QualityPopupRunnable;
import app.video.quality.RoundedOutlineProvider;
import app.video.quality.VideoQualityDelegate;
import app.video.quality.VideoSizeChangedAction;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

/**
 * 作品封面视频播放器。
 */
public class PostCoverVideoView extends FrameLayout {

    public static final class Companion {
        public Companion() {
        }
    }

    @NotNull
    public static final Companion Companion = new Companion();

    private static final String TAG = "CoverVideoView";

    /**
     * Read from styled attribute index 0; a positive value makes the constructor install a rounded
     * outline with clipping.
     */
    public float cornerRadius;

    /**
     * Read from styled attribute index 3; when false, pausePlayback leaves the play button hidden.
     */
    public boolean showPlayButton = true;

    public boolean isOpenResizeVideo;

    @Nullable
    public Drawable backgroundDrawable;

    @Nullable
    public Drawable placeholderDrawable;

    /**
     * Cleared together with coverUrls when bindUrls finds no entry with a non-empty url;
     * hasPlayableUrls and initPlayer test it.
     */
    @Nullable
    public List<? extends CDNUrl> playUrls;

    @Nullable
    public List<? extends CDNUrl> coverUrls;

    @Nullable
    public String manifest;

    /**
     * First entry of playUrls with a non-empty url; initPlayer builds the player from it and shows
     * the error view when it is null.
     */
    @Nullable
    public CDNUrl currentCdnUrl;

    // -100 marks automatic quality selection
    public int representationId;

    /**
     * True only when the stored preference is exactly "auto"; it forces target id -100, keeps the
     * quality cap on and lets the delegate see customRepresentations.
     */
    public boolean autoQuality;

    /**
     * Holds the player's full representation list when that list contains a 4K entry; cleared on
     * each bind and offered to the delegate only in auto mode.
     */
    @Nullable
    public List<? extends RepInterface> customRepresentations;

    /**
     * Set by startPlayback only when a player exists afterwards, and cleared by pausePlayback and
     * bindUrls; it guards both against repeated calls.
     */
    public boolean started;

    /**
     * startPreview starts the player only when this and sourcePrepared are both true.
     */
    public boolean playWhenReady;

    /**
     * Raised by startPreview even when the player is not started yet, so it records the wish to
     * play; cleared by pausePlayback and releasePlayer.
     */
    public boolean playing;

    public boolean coverAutoPlay;

    /**
     * Reset on every releasePlayer, so a new player must prepare again before startPreview will
     * start it.
     */
    public boolean sourcePrepared;

    @Nullable
    public CoverLoadListener loadErrorListener;

    /**
     * Null between releasePlayer and the next successful initPlayer; each forwarding method checks
     * it and does nothing when it is null.
     */
    @Nullable
    public CoverVideoPlayer player;

    public SafeTextureView textureView;

    public KwaiImageView coverImage;

    public LottieAnimationView loadingView;

    public View errorView;

    public View playButton;

    public TextView qualityEntryView;

    @Nullable
    public SurfaceTexture surfaceTexture;

    public VideoQualityDelegate qualityDelegate;

    /**
     * Disabled until setVideoQualityScene is called; only AssetDetail allows the 4K path in
     * initPlayer and pickDefaultRepresentation.
     */
    @NotNull
    public VideoQualityScene qualityScene = VideoQualityScene.Disabled;

    @Nullable
    public String sourceKey;

    /**
     * Result of buildCacheKey for the bound source; a changed key in bindUrls also clears
     * sourceKey and manifestCacheKey.
     */
    @Nullable
    public String cacheKey;

    @Nullable
    public String manifestCacheKey;

    @Nullable
    public Function1<? super String, ? extends com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder> coverImageControllerBuilder;

    /**
     * Removed from this view's message queue by every resetPendingSource call, so it cannot run
     * after a source change or release.
     */
    @NotNull
    public final Runnable resetRunnable;

    @NotNull
    public List<PlayerStatusListener> playerStatusListeners;

    /**
     * Attached to each newly built player in initPlayer; addProgressChangeListener does not add to
     * this list and only reaches the current player.
     */
    @NotNull
    public List<OnProgressChangeListener> progressListeners;

    /**
     * These callback objects are created once in the constructor and passed to every player build,
     * so each player reports back to this same view.
     */
    @NotNull
    public final IMediaPlayer.OnPreparedListener preparedListener;

    @NotNull
    public final Function3<IMediaPlayer, Integer, Integer, Boolean> errorListener;

    @NotNull
    public final Function3<IMediaPlayer, Integer, Integer, Boolean> infoListener;

    @NotNull
    public final Function5<IMediaPlayer, Integer, Integer, Integer, Integer, Unit> videoSizeListener;

    @NotNull
    public final CoverImageLoadListener controllerListener;

    /**
     * dataReporter, awesomeCacheCallback and firstFrameListener are attached only when initPlayer
     * builds a player; setting them later does not reach an existing player.
     */
    @Nullable
    public DataReporter dataReporter;

    @Nullable
    public AwesomeCacheCallback awesomeCacheCallback;

    @Nullable
    public IMediaPlayer.OnFirstFrameRenderingStartListener firstFrameListener;

    @Nullable
    public Consumer<Boolean> coverLoadListener;

    @JvmOverloads
    public PostCoverVideoView(@NotNull Context context) {
        this(context, null, 0);
    }

    @JvmOverloads
    public PostCoverVideoView(@NotNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PostCoverVideoView(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.resetRunnable = new QualityPopupRunnable(this);
        this.playerStatusListeners = new ArrayList<>();
        this.progressListeners = new ArrayList<>();
        this.preparedListener = new CoverPreparedListener(this);
        this.errorListener = new PlayerErrorCallback(this);
        this.infoListener = new PlayerInfoCallback(this);
        this.videoSizeListener = new VideoSizeChangedAction(this);
        this.controllerListener = new CoverImageLoadListener(this);
        // Attributes are read by positional index and the TypedArray is recycled; without attrs
        // the defaults stay: play button shown, zero radius, no drawables.
        if (attrs != null) {
            TypedArray styleArray = context.obtainStyledAttributes(attrs, resources.R.styleable.PostCoverVideoView);
            cornerRadius = styleArray.getDimension(0, 0.0f);
            showPlayButton = styleArray.getBoolean(3, true);
            backgroundDrawable = styleArray.getDrawable(1);
            placeholderDrawable = styleArray.getDrawable(2);
            styleArray.recycle();
        }
        // Inflation must come before the findViewById lookups below; the inflated children attach
        // directly to this FrameLayout.
        LayoutInflater.from(context).inflate(getLayoutRes(), this);
        textureView = (SafeTextureView) findViewById(R.id.record_guide_surface);
        coverImage = (KwaiImageView) findViewById(R.id.record_guide_video_cover);
        loadingView = (LottieAnimationView) findViewById(R.id.record_guide_loading);
        errorView = findViewById(R.id.record_error_contanier);
        playButton = findViewById(R.id.play_btn);
        qualityEntryView = (TextView) findViewById(R.id.post_video_quality_entry);
        qualityDelegate = new VideoQualityDelegate(qualityEntryView, null, new QualityEntryClickListener(this), 2, null);
        // The delegate starts on the field's default Disabled scene until setVideoQualityScene
        // changes it.
        qualityDelegate.setScene(qualityScene);
        if (placeholderDrawable != null) {
            ((com.facebook.drawee.generic.GenericDraweeHierarchy) coverImage.getHierarchy()).setPlaceholderImage(placeholderDrawable, com.facebook.drawee.drawable.ScalingUtils.ScaleType.CENTER_INSIDE);
        }
        PostApi.getInstance().log(TAG, "initSurface: ");
        textureView.setSurfaceTextureListener(new CoverSurfaceListener(this));
        // Only a radius above zero installs the outline; setCornerRadius later changes the field
        // but does not install it.
        if (Float.compare(cornerRadius, 0.0f) > 0) {
            setOutlineProvider(new RoundedOutlineProvider(this));
            setClipToOutline(true);
        }
        // Starts on automatic quality selection until a preference or the player supplies a
        // concrete representation id.
        representationId = -100;
    }

    public final int getLayoutRes() {
        return 2131559298;
    }

    public final void setCoverImageControllerBuilder(@NotNull Function1<? super String, ? extends com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder> builder) {
        coverImageControllerBuilder = builder;
    }

    public final void setOnLoadErrorListener(@NotNull CoverLoadListener listener) {
        loadErrorListener = listener;
    }

    public final void setOnPlayerStatusListener(@NotNull PlayerStatusListener listener) {
        playerStatusListeners.add(listener);
    }

    /**
     * Destroys rather than releases the player and also clears the cache keys;
     * releaseWithoutDestroy does the same but calls release.
     */
    public final void releaseAndDestroy() {
        releasePlayer(true, true);
    }

    /**
     * Clearing manifest first makes buildCacheKey see only the video url, so the key equals that
     * url.
     */
    public final void setVideoUrl(@Nullable String coverUrl, @NotNull String videoUrl) {
        manifest = null;
        bindUrls$default(this, CollectionsKt.arrayListOf(new CDNUrl[]{new CDNUrl("", coverUrl)}), CollectionsKt.arrayListOf(new CDNUrl[]{new CDNUrl("", videoUrl)}), false, 4, null);
    }

    /**
     * The manifest is stored before binding because bindUrls derives the cache key from it; the
     * fallback url becomes the single play url the player is built from.
     */
    public final void setManifestUrls(@Nullable String coverUrl, @NotNull String manifestUrl, @Nullable String fallbackUrl) {
        manifest = manifestUrl;
        bindUrls$default(this, CollectionsKt.arrayListOf(new CDNUrl[]{new CDNUrl("", coverUrl)}), CollectionsKt.arrayListOf(new CDNUrl[]{new CDNUrl("", fallbackUrl)}), false, 4, null);
    }

    /**
     * Rebinds the view to new cover and play urls. Bit 4 of mask makes the guard below false, so
     * setVideoUrl and setManifestUrls, which both pass 4, always rebind; without that bit the
     * guard applies only when force is false.
     */
    public static void bindUrls$default(PostCoverVideoView view, List<? extends CDNUrl> coverUrls, List<? extends CDNUrl> playUrls, boolean force, int mask, Object marker) {
        // Unless forced, skip rebinding when the first play url is unchanged
        if ((mask & 4) != 0 ? false : !force) {
            List<? extends CDNUrl> currentUrls = view.playUrls;
            if (!(currentUrls == null || currentUrls.isEmpty())) {
                CDNUrl currentFirst = currentUrls.get(0);
                String currentUrl = currentFirst != null ? currentFirst.getUrl() : null;
                CDNUrl newFirst = playUrls != null ? playUrls.get(0) : null;
                String newUrl = newFirst != null ? newFirst.getUrl() : null;
                // The comparison is case-sensitive and treats two null urls as equal; on a match
                // the method returns before any state changes.
                if (StringsKt.equals(currentUrl, newUrl, false)) {
                    return;
                }
            }
        }
        // The key is computed from the manifest the caller has already set, before release, and
        // compared with the old cacheKey further down.
        String key = view.buildCacheKey(view.manifest, playUrls);
        view.resetPendingSource();
        view.setVolume(1.0f, 1.0f);
        // hideError reports onSuccess to the load error listener before the release below clears
        // that listener.
        view.hideError();
        // Releasing keeps cacheKey for the comparison below but clears loadErrorListener, so
        // callers must set it again after each bind to hear errors for the new source.
        view.releasePlayer(false, false);
        view.customRepresentations = null;
        view.loadQualityPreference();
        // With no entry whose url is non-empty both lists are cleared, so hasPlayableUrls turns
        // false and initPlayer shows the error view.
        if ((view.currentCdnUrl = view.firstValidCdnUrl(playUrls)) == null) {
            view.coverUrls = null;
            view.playUrls = null;
        } else {
            view.coverUrls = coverUrls;
            view.playUrls = playUrls;
        }
        // An unchanged key keeps manifestCacheKey, which releasePlayer(false, false) left intact.
        if (!Objects.equals(view.cacheKey, key)) {
            view.resetPendingSource();
            view.manifestCacheKey = null;
        }
        view.cacheKey = key;
        view.updateCoverImage();
        view.qualityDelegate.reset();
        view.loadingView.setVisibility(View.VISIBLE);
        // The remote switch defaults to true; when it is off, the player is built later by
        // startPreview.
        if (ValmeDexSwitchManager.INSTANCE.getBoolean("klPlayerBindDataInit", true)) {
            view.initPlayer();
        }
        // Cleared after the possible build so the next startPlayback proceeds even if this view
        // was playing before the bind.
        view.started = false;
    }

    /**
     * The scene is read by initPlayer and pickDefaultRepresentation, so it takes effect at the
     * next build or quality update; reloading the preference also resets representationId to -100.
     */
    public final void setVideoQualityScene(@NotNull VideoQualityScene scene) {
        qualityScene = scene;
        if (qualityDelegate != null) {
            qualityDelegate.setScene(scene);
        }
        loadQualityPreference();
    }

    /**
     * Builds the player if needed, then starts it only when the source is prepared and
     * playWhenReady is set.
     */
    public final void startPreview() {
        initPlayer();
        PostApi.getInstance().log(TAG, "previewPlay() ");
        if (sourcePrepared && playWhenReady) {
            CoverVideoPlayer videoPlayer = player;
            if (videoPlayer != null) {
                videoPlayer.start();
            }
        }
        playing = true;
    }

    /**
     * No-op without play urls or while started. started becomes true only if startPreview left a
     * player, so a failed build lets the next call try again.
     */
    public final void startPlayback() {
        if (!hasPlayableUrls() || started) {
            return;
        }
        playButton.setVisibility(View.INVISIBLE);
        hideError();
        playing = true;
        startPreview();
        if (player != null) {
            started = true;
        }
    }

    /**
     * Mirrors startPlayback: no-op without play urls or when not started; the play button returns
     * only if showPlayButton is set.
     */
    public final void pausePlayback() {
        if (!hasPlayableUrls() || !started) {
            return;
        }
        playing = false;
        CoverVideoPlayer videoPlayer = player;
        if (videoPlayer != null) {
            videoPlayer.pause();
        }
        if (showPlayButton) {
            playButton.setVisibility(View.VISIBLE);
        }
        started = false;
    }

    public final boolean isStarted() {
        return started;
    }

    @Nullable
    public final CoverVideoPlayer getPlayer() {
        return player;
    }

    public final void releaseWithoutDestroy() {
        releasePlayer(false, true);
    }

    /** Releases the player but keeps the source keys, so binding the same source again reuses them. */
    public final void releaseKeepingSource() {
        releasePlayer(false, false);
    }

    /**
     * Uses one of three sources: a cached file from PostImageCache, a controller built from the
     * first cover url by coverImageControllerBuilder, or binding all cover urls with
     * controllerListener. Only the empty and cached-file paths call notifyCoverLoad directly.
     */
    public final void updateCoverImage() {
        List<? extends CDNUrl> urls = this.coverUrls;
        // No cover urls: the image is cleared and the load is reported as successful.
        if (urls == null || urls.isEmpty()) {
            coverImage.clearImage();
            notifyCoverLoad(true);
            return;
        }
        coverImage.setVisibility(View.VISIBLE);
        PostImageCache postImageCache = PostImageCache.INSTANCE;
        if (postImageCache.hasCachedFile(coverUrls)) {
            File file = null;
            File cached = postImageCache.getCacheFile(coverUrls);
            if (cached != null) {
                KwaiBindableImageView bindableImageView = coverImage;
                bindableImageView.bindFile(cached, 0, 0, PostImageCache.buildCallerContext(postImageCache, null, 1, null));
                file = cached;
            }
            // Success means a cache file was returned and still exists; when getCacheFile returns
            // null, false is reported and nothing is bound.
            notifyCoverLoad(file != null && file.exists());
        } else if (coverImageControllerBuilder != null) {
            List<? extends CDNUrl> coverUrlList = this.coverUrls;
            CDNUrl firstUrl = coverUrlList != null ? CollectionsKt.getOrNull(coverUrlList, 0) : null;
            String url = firstUrl != null ? firstUrl.getUrl() : null;
            // A null first url leaves the current controller on the image.
            if (url != null) {
                KwaiBindableImageView bindableImageView2 = coverImage;
                AbstractDraweeController build = null;
                Function1<? super String, ? extends com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder> builderFactory = coverImageControllerBuilder;
                if (builderFactory != null) {
                    com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder requestBuilder = builderFactory.invoke(url);
                    if (requestBuilder != null) {
                        requestBuilder.setControllerListener(controllerListener);
                        build = requestBuilder.build();
                    }
                }
                // build stays null when the factory returns no builder, so a null controller is
                // set.
                bindableImageView2.setController(build);
            }
        } else {
            List<? extends CDNUrl> coverUrlList = this.coverUrls;
            if (coverUrlList != null) {
                KwaiBindableImageView bindableImageView3 = coverImage;
                CDNUrl[] urlArray = coverUrlList.toArray(new CDNUrl[0]);
                bindableImageView3.bindUrls(urlArray, PostImageCache.buildCallerContext(postImageCache, null, 1, null), controllerListener);
            }
        }
    }

    /**
     * Hides loading, closes the quality popup and reports onError; the click listener is replaced
     * on each call and retries playback on tap.
     */
    public final void showErrorView() {
        hideLoading();
        qualityDelegate.dismissQualityPopup();
        CoverLoadListener listener = loadErrorListener;
        if (listener != null) {
            listener.onError();
        }
        errorView.setVisibility(View.VISIBLE);
        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                PostCoverVideoView.this.retryPlayback();
            }
        });
    }

    /**
     * onSuccess is reported on every call, including from bindUrls and retryPlayback, not only
     * after an earlier error.
     */
    public final void hideError() {
        qualityDelegate.dismissQualityPopup();
        errorView.setVisibility(View.GONE);
        CoverLoadListener listener = loadErrorListener;
        if (listener != null) {
            listener.onSuccess();
        }
    }

    public final void hideLoading() {
        loadingView.setVisibility(View.GONE);
        loadingView.cancelAnimation();
    }

    /**
     * Saves the player's representations when any is 4K, chooses a target id for the delegate,
     * then applies a preference default, auto mode or the player's current id to the field, the
     * player and the delegate.
     */
    public final void updateQualityOptions() {
        List<RepInterface> list = player != null ? player.getRepresentations() : null;
        if (!(list == null || list.isEmpty())) {
            boolean hasFourK = false;
            // Types are lowercased with Locale.ROOT, so "4K" matches whatever the device locale
            // is; the first hit stops the scan.
            for (RepInterface rep : list) {
                String qualityType = rep.getQualityType();
                String lowerType = qualityType != null ? qualityType.toLowerCase(Locale.ROOT) : null;
                if (lowerType == null) {
                    lowerType = "";
                }
                if (StringsKt.contains(lowerType, "4k", false)) {
                    hasFourK = true;
                    break;
                }
            }
            // Without a 4K entry, customRepresentations keeps its previous value.
            if (hasFourK) {
                customRepresentations = list;
            }
        }
        Integer currentId = player != null ? player.getCurrentRepresentationId() : null;
        Integer defaultId = pickDefaultRepresentation(list);
        // Target: the preference default if any, else -100 in auto mode, else the player's current
        // id, else getSelectedRepresentationId. Example: no default, not auto, current 3 gives 3.
        Integer targetId = defaultId;
        if (targetId == null) {
            targetId = autoQuality ? Integer.valueOf(-100) : currentId == null ? getSelectedRepresentationId() : currentId;
        }
        // resolveRepresentations gives the delegate customRepresentations only in auto mode.
        qualityDelegate.updateQualities(resolveRepresentations(list), targetId);
        if (defaultId != null) {
            representationId = defaultId.intValue();
            if (player != null) {
                player.setRepresentationId(defaultId);
            }
            qualityDelegate.selectQuality(defaultId);
            // Example: current 2 and default 7 switch the player to 7; equal ids skip the switch.
            if (!Objects.equals(currentId, defaultId)) {
                if (player != null) {
                    player.switchRepresentation(defaultId);
                }
            }
        } else if (autoQuality) {
            representationId = -100;
            if (player != null) {
                player.setRepresentationId(-100);
            }
            qualityDelegate.selectQuality(-100);
        } else if (currentId != null) {
            representationId = currentId.intValue();
            if (player != null) {
                player.setRepresentationId(currentId);
            }
            qualityDelegate.selectQuality(currentId);
        }
    }

    /**
     * Resets representationId to -100 on every call, so an id set with setRepresentation is
     * replaced at the next bind, scene change or initPlayer.
     */
    public final void loadQualityPreference() {
        autoQuality = Objects.equals(getStoredQualityPreference(), "auto");
        representationId = -100;
    }

    @SuppressWarnings("unchecked")
    public final List<RepInterface> resolveRepresentations(List<? extends RepInterface> playerRepresentations) {
        List<? extends RepInterface> customRepresentations2;
        if (!autoQuality || (customRepresentations2 = customRepresentations) == null) {
            return (List<RepInterface>) playerRepresentations;
        }
        return (List<RepInterface>) customRepresentations2;
    }

    public final boolean getDeviceSupports4K() {
        return ValmeDexSwitchManager.INSTANCE.getBoolean("android_4k_device_white_list", false);
    }

    /**
     * Any stored value other than exactly "auto" or "4k", including the empty default, yields
     * null, which pickDefaultRepresentation treats as no preference.
     */
    public final String getStoredQualityPreference() {
        String value = ConfigManager.INSTANCE.getString("kl_video_quality_preference", "");
        return (Objects.equals(value, "auto") || Objects.equals(value, "4k")) ? value : null;
    }

    public final boolean isAssetDetail4k() {
        return qualityScene == VideoQualityScene.AssetDetail && getDeviceSupports4K();
    }

    /**
     * Falls back in order: the delegate's selection, a representationId other than -100, the
     * player's default id, then null. Example: no selection and representationId -100 asks the
     * player.
     */
    public final Integer getSelectedRepresentationId() {
        QualityOption selectedQuality = qualityDelegate.getSelectedQuality();
        Integer id = selectedQuality != null ? selectedQuality.getRepresentationId() : null;
        if (id != null) {
            return id;
        }
        Integer num = representationId;
        if (!(num.intValue() != -100)) {
            num = null;
        }
        if (num != null) {
            return num;
        }
        CoverVideoPlayer videoPlayer = player;
        if (videoPlayer != null) {
            return videoPlayer.getDefaultRepresentationId();
        }
        return null;
    }

    /**
     * The id is stored and forwarded as given; -100 selects automatic mode.
     */
    public final void setRepresentation(int id) {
        representationId = id;
        CoverVideoPlayer videoPlayer = player;
        if (videoPlayer != null) {
            videoPlayer.setRepresentationId(Integer.valueOf(id));
        }
        qualityDelegate.selectQuality(Integer.valueOf(id));
    }

    @Nullable
    public final AwesomeCacheCallback getMAwesomeCacheCallback() {
        return awesomeCacheCallback;
    }

    public final void setMAwesomeCacheCallback(@Nullable AwesomeCacheCallback awesomeCacheCallback2) {
        awesomeCacheCallback = awesomeCacheCallback2;
    }

    @Nullable
    public final DataReporter getMDataReporter() {
        return dataReporter;
    }

    public final void setMDataReporter(@Nullable DataReporter dataReporter2) {
        dataReporter = dataReporter2;
    }

    @Nullable
    public final IMediaPlayer.OnFirstFrameRenderingStartListener getMFirstFrameRenderingStartListener() {
        return firstFrameListener;
    }

    public final void setMFirstFrameRenderingStartListener(@Nullable IMediaPlayer.OnFirstFrameRenderingStartListener onFirstFrameRenderingStartListener) {
        firstFrameListener = onFirstFrameRenderingStartListener;
    }

    public final void setAwesomeCacheCallback(@NotNull AwesomeCacheCallback awesomeCacheCallback) {
        this.awesomeCacheCallback = awesomeCacheCallback;
    }

    public final void setFirstFrameListener(@NotNull IMediaPlayer.OnFirstFrameRenderingStartListener listener) {
        this.firstFrameListener = listener;
    }

    /**
     * The stored listener is cleared whichever listener is passed; only the passed one is removed
     * from the current player.
     */
    public final void removeFirstFrameListener(@NotNull IMediaPlayer.OnFirstFrameRenderingStartListener listener) {
        this.firstFrameListener = null;
        CoverVideoPlayer videoPlayer = player;
        if (videoPlayer != null) {
            videoPlayer.removeOnFirstFrameRenderingStartListener(listener);
        }
    }

    /**
     * Reaches only the current player; with no player the listener is dropped, and a later player
     * does not receive it.
     */
    public final void addProgressChangeListener(@NotNull OnProgressChangeListener listener) {
        CoverVideoPlayer videoPlayer = player;
        if (videoPlayer != null) {
            videoPlayer.addOnProgressChangeListener(listener);
        }
    }

    public final void removeProgressChangeListener(@NotNull OnProgressChangeListener listener) {
        CoverVideoPlayer videoPlayer = player;
        if (videoPlayer != null) {
            videoPlayer.removeOnProgressChangeListener(listener);
        }
    }

    public final void setDataReporter(@NotNull DataReporter reporter) {
        this.dataReporter = reporter;
    }

    /**
     * The stored reporter is cleared whichever reporter is passed; only the passed one is removed
     * from the current player.
     */
    public final void removeDataReporter(@NotNull DataReporter reporter) {
        this.dataReporter = null;
        CoverVideoPlayer videoPlayer = player;
        if (videoPlayer != null) {
            videoPlayer.removeDataReporter(reporter);
        }
    }

    public final void setOnCoverLoadListener(@NotNull Consumer<Boolean> listener) {
        this.coverLoadListener = listener;
    }

    /**
     * Consumer.accept declares Exception, so any throwable is rethrown unchanged through
     * sneakyThrow instead of being wrapped.
     */
    public final void notifyCoverLoad(boolean isSuccess) {
        try {
            Consumer<Boolean> consumer = this.coverLoadListener;
            if (consumer != null) {
                consumer.accept(Boolean.valueOf(isSuccess));
            }
        } catch (Throwable th) {
            throw PostCoverVideoView.<RuntimeException>sneakyThrow(th);
        }
    }

    // Rethrows the given throwable unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Shows loading, clears the error and reloads the cover before dropping the old player;
     * startPreview then builds a fresh one through initPlayer.
     */
    public final void retryPlayback() {
        loadingView.setVisibility(View.VISIBLE);
        hideError();
        updateCoverImage();
        if (player != null) {
            releasePlayer(false, false);
        }
        startPreview();
    }

    /**
     * Creates the player from currentCdnUrl with looping and caching, or refreshes an existing one
     * that is not created yet; without play urls or a valid entry it shows the error view.
     */
    public final void initPlayer() {
        PostApi.getInstance().log(TAG, "initPlayer() called");
        loadQualityPreference();
        // An existing player that is already created is kept unchanged.
        if (player != null) {
            if (player.isCreated()) {
                PostApi.getInstance().log(TAG, "initPlayer: mediaPlayer is created");
                return;
            }
        }
        if (!(playUrls == null || playUrls.isEmpty())) {
            // Here an existing player is never created, so it only gets the current manifest and a
            // quality refresh instead of a rebuild.
            if (player != null) {
                if (!player.isCreated()) {
                    CoverVideoPlayer videoPlayer = player;
                    if (videoPlayer != null) {
                        videoPlayer.setManifest(manifest);
                    }
                    updateQualityOptions();
                    return;
                }
            }
            CDNUrl cdnUrl = currentCdnUrl;
            if (cdnUrl == null) {
                showErrorView();
                return;
            }
            String targetUrl = cdnUrl.getUrl();
            Context context = getContext();
            CoverVideoPlayerBuilder builder = new CoverVideoPlayerBuilder(targetUrl, context);
            builder.setLooping(true);
            builder.setUseCache(true);
            builder.setOnErrorListener(new ErrorListenerAdapter(errorListener));
            builder.setOnPreparedListener(preparedListener);
            builder.setOnInfoListener(new InfoListenerAdapter(infoListener));
            builder.setOnVideoSizeChangedListener(new VideoSizeListenerAdapter(videoSizeListener));
            builder.setManifest(manifest);
            // loadQualityPreference above has just reset representationId, so a new player starts
            // at -100 and updateQualityOptions picks the concrete id.
            builder.setRepresentationId(representationId);
            // The cap is lifted only in the AssetDetail scene on a device enabled by the 4K switch
            // and outside auto mode; otherwise the builder is capped at level 5.
            boolean fourKEnabled = qualityScene == VideoQualityScene.AssetDetail && getDeviceSupports4K() && !autoQuality;
            Integer num = fourKEnabled ? null : 5;
            if (num != null) {
                builder.setMaxQualityLevel(num.intValue());
            }
            player = builder.build();
            // When the texture view has no texture yet, no surface is set here.
            SurfaceTexture texture = textureView.getSurfaceTexture();
            if (texture != null && player != null) {
                player.setSurfaceTexture(texture);
            }
            // Order: quality options first, then onPlayerCreated for status listeners, then the
            // stored progress listeners, reporter and callbacks are attached.
            updateQualityOptions();
            for (PlayerStatusListener listener : playerStatusListeners) {
                listener.onPlayerCreated();
            }
            for (OnProgressChangeListener listener2 : progressListeners) {
                if (player != null) {
                    player.addOnProgressChangeListener(listener2);
                }
            }
            DataReporter reporter = dataReporter;
            if (reporter != null && player != null) {
                player.addDataReporter(reporter);
            }
            AwesomeCacheCallback callback = awesomeCacheCallback;
            if (callback != null && player != null) {
                player.addAwesomeCacheCallback(callback);
            }
            IMediaPlayer.OnFirstFrameRenderingStartListener firstFrame = firstFrameListener;
            if (firstFrame != null && player != null) {
                player.addOnFirstFrameRenderingStartListener(firstFrame);
            }
            PostApi.getInstance().log(TAG, "initPlayer");
            return;
        }
        // Reached when playUrls is null or empty, for example after a bind whose urls were all
        // empty.
        PostApi.getInstance().log(TAG, "initPlayer: url is null");
        showErrorView();
    }

    public final void setVolume(float leftVolume, float rightVolume) {
        CoverVideoPlayer videoPlayer = player;
        if (videoPlayer != null) {
            videoPlayer.setVolume(leftVolume, rightVolume);
        }
    }

    /**
     * With preference "auto", returns the first representation whose id is -100 or whose
     * lowercased type is exactly "auto"; with "4k", only in the AssetDetail scene on an enabled
     * device, the first whose type contains "4k"; otherwise null. A null or empty list gives null.
     */
    public final Integer pickDefaultRepresentation(List<? extends RepInterface> reps) {
        if (reps == null || reps.isEmpty()) {
            return null;
        }
        String preference = getStoredQualityPreference();
        RepInterface match = null;
        if (Objects.equals(preference, "auto")) {
            for (RepInterface rep : reps) {
                if (rep.getId() == -100) {
                    match = rep;
                    break;
                }
                String qualityType = rep.getQualityType();
                String lowerType = qualityType != null ? qualityType.toLowerCase(Locale.ROOT) : null;
                if (Objects.equals(lowerType, "auto")) {
                    match = rep;
                    break;
                }
            }
            if (match != null) {
                return Integer.valueOf(match.getId());
            }
            return null;
        } else if (!Objects.equals(preference, "4k") || !isAssetDetail4k()) {
            return null;
        } else {
            for (RepInterface rep : reps) {
                String qualityType = rep.getQualityType();
                if (qualityType != null && StringsKt.contains(qualityType.toLowerCase(Locale.ROOT), "4k", false)) {
                    match = rep;
                    break;
                }
            }
            if (match != null) {
                return Integer.valueOf(match.getId());
            }
            return null;
        }
    }

    /**
     * Blank url or manifest counts as absent. Url u with a manifest hashing to 42 gives "u#42";
     * manifest only gives "manifest#42"; url only gives u; neither gives null.
     */
    public final String buildCacheKey(String manifestUrl, List<? extends CDNUrl> fallbackCandidates) {
        CDNUrl candidate = firstValidCdnUrl(fallbackCandidates);
        String manifestHash = null;
        String candidateUrl = candidate != null ? candidate.getUrl() : null;
        String cdnUrl = (candidateUrl == null || StringsKt.isBlank(candidateUrl)) ? null : candidateUrl;
        if (manifestUrl != null) {
            if (StringsKt.isBlank(manifestUrl)) {
                manifestUrl = null;
            }
            if (manifestUrl != null) {
                manifestHash = String.valueOf(manifestUrl.hashCode());
            }
        }
        if (cdnUrl == null || manifestHash == null) {
            if (cdnUrl == null) {
                return manifestHash != null ? "manifest#" + manifestHash : null;
            }
            return cdnUrl;
        }
        return cdnUrl + "#" + manifestHash;
    }

    /**
     * Called on every bind and release so a stale sourceKey or queued resetRunnable never carries
     * over to a new source.
     */
    public final void resetPendingSource() {
        sourceKey = null;
        removeCallbacks(resetRunnable);
    }

    /**
     * Returns the first element whose url is non-null and non-empty; blank urls pass here although
     * buildCacheKey then treats them as absent. A null list gives null.
     */
    public final CDNUrl firstValidCdnUrl(List<? extends CDNUrl> urls) {
        if (urls == null) {
            return null;
        }
        int size = urls.size();
        for (int i = 0; i < size; i++) {
            CharSequence charSequence = urls.get(i).getUrl();
            if (!(charSequence == null || charSequence.length() == 0)) {
                return urls.get(i);
            }
        }
        return null;
    }

    public final boolean hasPlayableUrls() {
        return !(playUrls == null || playUrls.isEmpty());
    }

    /**
     * The field is nulled before release or destroy, so methods called meanwhile see no player.
     * Every call also drops loadErrorListener and the prepared and playing flags; clearSource also
     * clears cacheKey and manifestCacheKey, and destroy selects destroy over release.
     */
    public final void releasePlayer(boolean destroy, boolean clearSource) {
        PostApi.getInstance().log(TAG, "releasePlayer() called");
        qualityDelegate.dismissQualityPopup();
        resetPendingSource();
        CoverVideoPlayer videoPlayer = player;
        player = null;
        sourcePrepared = false;
        playing = false;
        loadErrorListener = null;
        if (clearSource) {
            resetPendingSource();
            cacheKey = null;
            manifestCacheKey = null;
        }
        if (videoPlayer != null) {
            if (destroy) {
                videoPlayer.destroy();
            } else {
                videoPlayer.release();
            }
        }
    }

    /** True once a player exists and has prepared its source. */
    public final boolean isPlayerReady() {
        CoverVideoPlayer videoPlayer = player;
        return videoPlayer != null && videoPlayer.isReady();
    }

    public final boolean isPlayerPlaying() {
        CoverVideoPlayer videoPlayer = player;
        return videoPlayer != null && videoPlayer.isPlaying();
    }

    public final void seekTo(long positionMillis) {
        CoverVideoPlayer videoPlayer = player;
        if (videoPlayer != null) {
            videoPlayer.seekTo(positionMillis);
        }
    }

    /**
     * Returns zero when there is no player or no underlying player API.
     */
    public final long getActualPlayedDuration() {
        CoverVideoPlayer videoPlayer = player;
        IMediaPlayerApi api = videoPlayer != null ? videoPlayer.getMediaPlayerApi() : null;
        if (api != null) {
            return api.getActualPlayedDuration();
        }
        return 0;
    }

    public final void setCornerRadius(float cornerRadius2) {
        cornerRadius = cornerRadius2;
    }

    public final void setIsOpenResizeVideo(boolean isOpenResizeVideo2) {
        isOpenResizeVideo = isOpenResizeVideo2;
    }

    /**
     * A resId of -1 keeps the current placeholder.
     */
    public final void setCoverPlaceHolder(int resId) {
        if (resId != -1) {
            ((com.facebook.drawee.generic.GenericDraweeHierarchy) coverImage.getHierarchy()).setPlaceholderImage(resId, com.facebook.drawee.drawable.ScalingUtils.ScaleType.CENTER_INSIDE);
        }
    }

    /**
     * onError is called from showErrorView and onSuccess from hideError; releasePlayer clears the
     * registered listener.
     */
    public interface CoverLoadListener {
        void onError();

        void onSuccess();
    }

    /**
     * onPlayerCreated fires after each new player is built in initPlayer, once its quality options
     * are set; onPlayerAttached has an empty default.
     */
    public interface PlayerStatusListener {
        default void onPlayerAttached() {
        }

        void onPlayerCreated();
    }
}
