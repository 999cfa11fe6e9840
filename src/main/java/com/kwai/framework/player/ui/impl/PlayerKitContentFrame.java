/*
 * Hosts a video player's output in a frame layout: a content view (a SurfaceView or a texture
 * view) sits under a cover ImageView that can show a captured frame while the live surface is not
 * showing. The content view type is picked from per-reason surface type requests, with a
 * configured default as fallback. Setting a player detaches the listeners from the old player,
 * creates the content view if there is none, binds its surface to the new player and sets the
 * cover from the new player's state. Cover visibility comes from two bit sets (show reasons and
 * disable reasons) plus a global disable switch, and every change goes through
 * updateCoverVisibility. Frames are captured with TextureView.getBitmap or PixelCopy into a reused
 * bitmap and are pushed into the cover on pause, on stop and when the surface is torn down. Both
 * children are laid out by the CoverInfo strategy when the scaler changes or when a measure-driven
 * strategy sees a new size.
 */
package com.kwai.framework.player.ui.impl;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.PixelCopy;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.kwai.video.player.IMediaPlayer;

import java.util.Arrays;
import java.util.BitSet;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

import mainthread.MainThreadHelper;
import nullness.NonNullable;
import perf.FeatureFlags;
import perf.PerfTracer;
import playerframe.BitmapSetRunnable;
import playerframe.CoverInfo;
import playerframe.CoverVisibilityRunnable;
import playerframe.LayoutChangeListener;
import playerframe.LayoutRunnable;
import playerframe.PerfTracerImpl;
import playerframe.PixelCopyListener;
import playerframe.PlayerCallback;
import playerframe.SurfaceReason;
import playerkit.BitmapLogger;
import playerkit.ContentFrame;
import playerkit.ContentTextureView;
import playerkit.CoverCallback;
import playerkit.Player;
import playerkit.PlayerKitConfig;
import playerkit.SurfaceDetachRunnable;
import surfacetexture.SurfaceTextureHolder;

public class PlayerKitContentFrame extends FrameLayout implements ContentFrame {

    /**
     * Read from several threads through local copies (p = player), so each method works on one
     * consistent reference even if the player is swapped meanwhile.
     */
    public volatile Player player;
    public View contentView;
    public SurfaceTextureHolder textureHolder;
    public SurfaceHolder.Callback2 surfaceCallback;
    public boolean surfaceZOrderMediaOverlay = false;
    public ImageView cover;
    public boolean coverDisabled;
    /**
     * Reused capture target for snapshots. It is replaced when it is missing, recycled or too
     * small, and set to null whenever a new player is set.
     */
    public volatile Bitmap cachedBitmap;
    /**
     * elapsedRealtime of the last snapshot that got past its early checks, used by
     * snapshotDebounced to skip captures within 100 ms.
     */
    public long lastSnapshotTime;
    public CoverInfo scaler = CoverInfo.createDefault();
    public boolean enableAlphaFrame;
    public boolean snapshotOrigin;
    /**
     * One requested surface type per reason index: 0 comes from the player's extra, 2 from
     * setSurfaceType. The first non-zero entry in index order wins, and a value of 0 means no
     * request.
     */
    public final int[] surfaceReasonTypes = new int[3];
    public int surfaceType;
    public int defaultSurfaceType;
    /**
     * Width-to-height ratio used by onMeasure when it is above 0; setScaler resets it to 0.
     */
    public float hintRatio;
    /**
     * Becomes true when a surface is reported created and false on invalidation or a player
     * change. snapshot does nothing while it is false.
     */
    public volatile boolean surfaceValid;
    public PerfTracer perfTracer;
    /**
     * Set after a snapshot taken while the player is paused, so later snapshots are skipped until
     * the player resumes or one of the *AndSet methods clears it.
     */
    public boolean snapshotPending;
    public LifecycleOwner lifecycleOwner;
    public final Set<CoverCallback> frameListeners = new HashSet<>();
    /**
     * Root view width, read once it is positive, used by getCoverBitmapCached to decide when a
     * small cached bitmap is worth recreating.
     */
    public int rootWidth;
    public long createTime = 0L;
    public Rect visibleRect;
    public boolean coverTraceEnabled = false;

    /**
     * Bits are reasons for showing the cover, such as 0 and 2 from showCover. The cover can only
     * be visible while at least one bit is set.
     */
    public BitSet showCoverFlags = new BitSet();
    /**
     * Reasons that suppress the cover. Bit 1 is set from the start (cover on pause off) and bit 2
     * follows setEnableReuseSurfaceBeforeRender.
     */
    public BitSet disableCoverFlags = new BitSet();

    /**
     * Applies the current strategy to the cover, then to the content view, for the given frame
     * size, and then reapplies the player's vpp JSON. Any pending layoutRunnable is dropped first
     * because this call already does its work.
     */
    public final void doScalerDataChanged(int width, int height) {
        if (PlayerKitConfig.getLogger().isVerbose()) {
            logDebug("doScalerDataChanged " + width + " " + height);
        }
        MainThreadHelper.mainHandler.removeCallbacks(layoutRunnable);
        CoverInfo coverInfo = scaler;
        if (coverInfo != null) {
            // The strategy returns null when the cover keeps its current params.
            FrameLayout.LayoutParams coverLayoutParams = coverInfo.strategy.getCoverLayoutParams(width, height);
            if (coverLayoutParams != null) {
                getCover().setLayoutParams(coverLayoutParams);
            }
        }
        CoverInfo contentInfo = scaler;
        View view = contentView;
        if (contentInfo != null && view != null) {
            // Content params depend on shouldUseCover, so SurfaceView playback without custom
            // render can get different sizing from texture playback.
            LayoutParams textureLayoutParams = contentInfo.getContentLayoutParams(width, height, shouldUseCover());
            if (textureLayoutParams != null) {
                view.setLayoutParams(textureLayoutParams);
            }
        }
        Player p = this.player;
        if (p != null) {
            applyVppJson(p);
        }
    }

    public PlayerKitContentFrame(@NonNullable Context context) {
        super(context, null, 0);
        // The cover is added before any content view. Content views are later inserted at index 0,
        // so the cover always draws on top of them.
        cover = PlayerKitConfig.getConfig().createCoverView(context, this);
        perfTracer = new PerfTracerImpl(this);
        addView(cover);
        // Reason 0 starts set and disable bit 1 does not cover it, so a new frame shows its cover
        // until a surface is reported created.
        showCoverFlags.set(0);
        disableCoverFlags.set(1);

        // Debug option only: stamps an 800x800 labelled bitmap as the cover's foreground so the
        // cover can be seen on screen.
        if (PlayerKitConfig.getLogger().showCoverDebugView()) {
            ImageView cover = PlayerKitContentFrame.this.getCover();
            Resources res = getResources();
            Resources r = PlayerKitContentFrame.this.getResources();
            Bitmap bmp = Bitmap.createBitmap(800, 800, Bitmap.Config.ARGB_8888);
            BitmapLogger.drawText(r, bmp, "This is Cover view");
            Drawable coverDrawable = new BitmapDrawable(res, bmp);
            cover.setForeground(coverDrawable);
        }
    }

    public void setScaler(CoverInfo coverInfo) {
        logDebug("setScaler " + coverInfo);
        // Equal scalers return early, which also keeps hintRatio and the current layout as they
        // are.
        if (Objects.equals(scaler, coverInfo)) {
            return;
        }
        hintRatio = 0;
        // Null becomes the default CoverInfo, so scaler is never null after this call.
        scaler = coverInfo != null ? coverInfo : CoverInfo.createDefault();
        // Apply the layout change later while this view or any parent is laying out
        boolean hasRequestedLayout = false;
        ViewParent p = getParent();
        // Walks up every ancestor. One pending layout request anywhere in the chain is enough to
        // defer the update.
        while (p != null) {
            if (p.isLayoutRequested()) {
                hasRequestedLayout = true;
                break;
            }
            p = p.getParent();
        }

        if (isInLayout() || hasRequestedLayout) {
            MainThreadHelper.mainHandler.post(layoutRunnable);
        } else {
            layoutRunnable.run();
        }
    }

    public CoverInfo getScaler() {
        return scaler;
    }

    public void setSurfaceType(int type) {
        // Explicit calls use reason slot 2, the lowest priority, so a type stored in slot 0 from
        // the player extra overrides it.
        setSurfaceReason(new SurfaceReason(type, 2));
    }

    public void setSurfaceReason(SurfaceReason surfaceReason) {
        // Example: slots [0,0,1] and the player extra sets type 2 in slot 0, giving [2,0,1]. The
        // loop stops at index 0 and the target becomes 2.
        surfaceReasonTypes[surfaceReason.reason] = surfaceReason.type;
        logDebug("mSurfaceReasonTypes: " + Arrays.toString(surfaceReasonTypes));
        // If every slot is 0 the target is 0, which means the configured default type.
        int targetType = 0;
        for (int setType : surfaceReasonTypes) {
            if (setType != 0) {
                targetType = setType;
                break;
            }
        }
        setContentSurfaceTypeInternal(targetType);
    }

    public final void setContentSurfaceTypeInternal(int surfaceType) {
        logDebug("setSurfaceType " + surfaceType);
        // These shortcuts only apply once a content view exists. Without one the code always falls
        // through and creates the view.
        if (contentView != null) {
            if (surfaceType == this.surfaceType) {
                logDebug("Abort init, has init same type: " + surfaceType);
                return;
            } else if ((surfaceType == defaultSurfaceType && this.surfaceType == 0 && surfaceType != 0)
                    || (surfaceType == 0 && this.surfaceType == defaultSurfaceType)) {
                // 0 and the default type produce the same real view. Example: default 2, current
                // 0, request 2: only the stored type changes and the existing view is kept.
                logDebug("Abort init, default type is use this: " + surfaceType + " default " + defaultSurfaceType + " now " + this.surfaceType);
                this.surfaceType = surfaceType;
                return;
            }
        }
        this.surfaceType = surfaceType;
        if (contentView != null) {
            // Teardown starts with showing the cover and a snapshot (for a SurfaceView), so the
            // last frame stays visible while the view is swapped.
            handleSurfaceInvalid();
            resetSurfaceScale(contentView, true);
            if (contentView instanceof ContentTextureView) {
                ((ContentTextureView) contentView).renderer.listeners.clear();
                releaseSurfaceTexture();
                textureHolder = null;
            } else if (contentView instanceof SurfaceView) {
                SurfaceView surfaceView = ((SurfaceView) contentView);
                surfaceView.getHolder().removeCallback(surfaceCallback);
                Player p = player;
                if (p != null) {
                    // The player is moved to its dummy decoder output (when that flag is on)
                    // before its surface is cleared, and listeners are told which surface is going
                    // away.
                    setMediacodecDummy(p, true);
                    p.setSurface(null);
                }
                for (CoverCallback l : frameListeners) {
                    l.onSurfaceDestroyed(surfaceView.getHolder().getSurface());
                }
            }
        }
        View previousView = contentView;
        if (previousView != null) {
            // A view that is in the middle of layout is not removed from its parent here. In
            // either case it is still handed to SurfaceDetachRunnable on the main thread.
            if (!previousView.isInLayout()) {
                ViewParent p = previousView.getParent();
                if (p instanceof ViewGroup) {
                    ((ViewGroup) p).removeView(previousView);
                }
            }
            MainThreadHelper.runOnMainThread(new SurfaceDetachRunnable(previousView));
            contentView = null;
            surfaceValid = false;
        }
        // contentView is null at this point, so createContentSurface builds a view of the newly
        // stored type.
        createContentSurface();
    }

    public int getSurfaceType() {
        return surfaceType;
    }

    public int getRealSurfaceType() {
        // Maps the 0 placeholder to the configured default, so the value always names a concrete
        // type, as stored in the player extra.
        return surfaceType == 0 ? defaultSurfaceType : surfaceType;
    }

    public void setSurfaceZOrderMediaOverlay(boolean mediaOverlay) {
        logDebug("setSurfaceZOrderMediaOverlay " + mediaOverlay);
        surfaceZOrderMediaOverlay = mediaOverlay;
        if (contentView instanceof SurfaceView) {
            ((SurfaceView) contentView).setZOrderMediaOverlay(mediaOverlay);
        }
    }

    /**
     * Builds the content view only when none exists: it picks SurfaceView or texture view from the
     * real type, adds it under the cover, wires surface callbacks and binds the current player.
     */
    public final void createContentSurface() {
        if (contentView != null) {
            return;
        }

        // The default is read again from config on each creation. A default of 0 would make the 0
        // placeholder point to itself, so it throws.
        int defaultSurfaceType = PlayerKitConfig.getConfig().getDefaultSurfaceType();
        this.defaultSurfaceType = defaultSurfaceType;
        if (defaultSurfaceType == 0) {
            throw new IllegalArgumentException("default surface type can not be default again");
        }
        logDebug("surface type " + getSurfaceType() + " " + this.defaultSurfaceType);

        logDebug("createContentSurface");
        CoverInfo coverInfo = scaler;
        boolean isSurfaceView = isSurfaceViewType();
        LayoutParams params;
        if (coverInfo != null) {
            // Params are computed from the frame's current size, which is 0x0 before the first
            // layout. A null result falls back to MATCH_PARENT centered.
            params = coverInfo.getContentLayoutParams(getWidth(), getHeight(), shouldUseCover());
        } else {
            params = null;
        }

        if (params == null) {
            params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    Gravity.CENTER);
        }

        if (isSurfaceView) {
            SurfaceView surfaceView = new SurfaceView(getContext());
            contentView = surfaceView;
            // Index 0 places the content view beneath the cover.
            addView(surfaceView, 0, params);

            // Z-order is set only when requested, at creation time; setSurfaceZOrderMediaOverlay
            // handles later changes.
            if (surfaceZOrderMediaOverlay) {
                surfaceView.setZOrderMediaOverlay(surfaceZOrderMediaOverlay);
            }
        } else {
            contentView = new ContentTextureView(getContext());
            addView(contentView, 0, params);
        }
        // Opacity is reapplied because a new view starts with default opacity, whatever
        // enableAlphaFrame says.
        contentView.addOnLayoutChangeListener(layoutChangeListener);
        updateSurfaceOpacity();

        View surfaceView = contentView;
        logDebug("bindContentSurface " + surfaceView);
        if (surfaceView instanceof ContentTextureView) {
            ContentTextureView textureView = (ContentTextureView) surfaceView;
            // The holder links the texture view to the player. bindSurfaceToPlayer later assigns
            // its player and SurfaceTexture under its lock.
            textureHolder = new SurfaceTextureHolder(textureView);
            textureHolder.logId = getLogId();
            textureView.setTextureHolder(textureHolder);

            textureView.addTextureListener(new ContentTextureListener(this));
        } else if (surfaceView instanceof SurfaceView) {
            surfaceCallback = new SurfaceHolderCallback(this);
            ((SurfaceView) surfaceView).getHolder().addCallback(surfaceCallback);
        }
        // Binds whatever player is already set, which may be null. A SurfaceView usually has no
        // valid surface yet, so binding is left to its callback.
        bindSurfaceToPlayer(player);
        setEnableAntiAliasing(true);
    }

    /**
     * Both branches end in updateCoverVisibility; coverDisabled makes the cover GONE whatever the
     * flags say.
     */
    public void setEnableCover(boolean enable) {
        if (enable) {
            logDebug("enableCover");
            coverDisabled = false;
            updateCoverVisibility();
        } else {
            logDebug("disableCover");
            coverDisabled = true;
            updateCoverVisibility();
        }
    }

    public void setSnapshotBitmapOrigin(boolean snapshotOrigin) {
        logDebug("setSnapshotBitmapOrigin: o " + this.snapshotOrigin + ", " + snapshotOrigin);
        if (this.snapshotOrigin == snapshotOrigin) {
            return;
        }
        this.snapshotOrigin = snapshotOrigin;
        // Only an existing cached bitmap is resized to the new mode. Otherwise the next snapshot
        // creates one at the right size.
        if (cachedBitmap != null) {
            cachedBitmap = createCoverBitmap();
        }
    }

    public void setEnableAlphaFrame(boolean enableAlphaFrame) {
        logDebug("setEnableAlphaFrame: o " + this.enableAlphaFrame + ", " + enableAlphaFrame);
        if (this.enableAlphaFrame == enableAlphaFrame) {
            return;
        }
        this.enableAlphaFrame = enableAlphaFrame;
        updateSurfaceOpacity();
    }

    public final void updateSurfaceOpacity() {
        // Alpha frames need a non-opaque texture view, or a translucent SurfaceView placed on top
        // of the window so pixels behind it show through.
        if (enableAlphaFrame) {
            if (contentView instanceof TextureView) {
                ((TextureView) contentView).setOpaque(false);
            } else if (contentView instanceof SurfaceView) {
                ((SurfaceView) contentView).setZOrderOnTop(true);
                ((SurfaceView) contentView).getHolder().setFormat(PixelFormat.TRANSLUCENT);
            }
        } else {
            if (contentView instanceof TextureView) {
                ((TextureView) contentView).setOpaque(true);
            } else if (contentView instanceof SurfaceView) {
                ((SurfaceView) contentView).setZOrderOnTop(false);
                ((SurfaceView) contentView).getHolder().setFormat(PixelFormat.OPAQUE);
            }
        }
    }

    public void setDisableFrame(boolean disableFrame) {
        logDebug("setDisableFrame " + disableFrame);
        if (contentView != null) {
            if (disableFrame) {
                // Hides only the content view. The cover and its flags are left as they are.
                contentView.setVisibility(GONE);
            } else {
                contentView.setVisibility(VISIBLE);
            }
        }
    }

    @Deprecated
    public void setHeightWidthHint(float ratio) {
        hintRatio = ratio;
    }

    public void setPlayerInterface(Player playerInterface) {
        setPlayerInternal(playerInterface, false);
    }

    /**
     * keepSurface true keeps the old player attached to the surface, except that a SurfaceView may
     * be cleared when clearSurfaceOnKeep is on. false always detaches the old player's surface and
     * surface texture.
     */
    public void setPlayerInternal(Player newPlayer, boolean keepSurface) {
        Player preUsePlayer = player;
        if (preUsePlayer != null) {
            if (preUsePlayer.getSurface() == null && !preUsePlayer.isExternalSurface()) {
                logDebug("not set surface until leave: " + contentView);
            }

            if (keepSurface) {
                setMediacodecDummy(preUsePlayer, false);
                if (isSurfaceViewType() && (Boolean) FeatureFlags.clearSurfaceOnKeep.getValue()) {
                    preUsePlayer.setSurface(null);
                }
            }
        }
        if (preUsePlayer != null && !keepSurface) {
            setMediacodecDummy(preUsePlayer, true);
            preUsePlayer.setSurface(null);
            preUsePlayer.setSurfaceTexture(null);
        }
        if (newPlayer == null) {
            // With no new player, the player-extra surface request is cleared, a last frame is
            // captured into the cover and the SurfaceTexture is released.
            surfaceReasonTypes[0] = 0;
            MainThreadHelper.runOnMainThread(this::snapshotDebouncedAndSet);
            logDebug("releaseTextureForReuse");
            releaseSurfaceTexture();
        }
        setPlayerWithoutCleanSurface(newPlayer);
    }

    /**
     * Replaces the player without touching the old player's surface binding. Only its listeners
     * are removed, in releasePlayer.
     */
    public void setPlayerWithoutCleanSurface(Player newPlayer) {
        // Makes sure a content view exists (a no-op if one does) before the new player is bound.
        MainThreadHelper.runOnMainThread(() -> createContentSurface());
        cachedBitmap = null;
        surfaceValid = false;
        releasePlayer();
        this.player = newPlayer;
        // setupNewPlayer reads this.player, which was just set, so a concurrent swap cannot mix
        // two players in one setup.
        setupNewPlayer(this.player);
    }

    public final void setupNewPlayer(Player newPlayer) {
        perfTracer.begin("setupNewPlayer");
        // A configured foreground colour of 0 means no foreground at all, instead of a transparent
        // drawable.
        int color = PlayerKitConfig.getConfig().getForegroundColor();
        if (color == 0) {
            setForeground(null);
        } else {
            setForeground(new ColorDrawable(color));
        }
        if (newPlayer != null) {
            // The extra is written by bindSurfaceToPlayer, so a player moved between frames brings
            // its surface type along in reason slot 0.
            Object obj = newPlayer.getExtra("KEY_WAYNE_EXTRA_SURFACE_TYPE");
            int currentSurfaceType = getSurfaceType();
            if (obj != null && obj instanceof Integer) {
                logDebug("surface type not match, now: " + currentSurfaceType + ", input: " + obj);
                setSurfaceReason(new SurfaceReason((Integer) obj, 0));
            }
        }
        bindSurfaceToPlayer(newPlayer);

        if (newPlayer != null) {
            // A player that is not playing keeps the cover. Reason 2 is used before its first
            // rendered frame, and it can be suppressed by disable bit 2 (reuse surface before
            // render).
            if (!newPlayer.isPlaying()) {
                if (!newPlayer.isVideoRenderingStart()) {
                    showCover(2);
                } else {
                    showCover(0);
                }
            }
            // Size is sent before the listeners are attached, and onSizeChanged keeps it current
            // afterwards.
            newPlayer.setViewSize(getWidth(), getHeight());
            newPlayer.setStateListener(playerCallback);
            newPlayer.addOnInfoListener(onInfoListener);
            applyVppJson(newPlayer);
        }
        perfTracer.end();
    }

    /**
     * The strategy is told whether this player has already received vpp JSON, using the marker
     * extra. Only a non-empty JSON sets the marker and is sent.
     */
    public final void applyVppJson(@NonNullable Player player) {
        CoverInfo coverInfo = scaler;
        if (coverInfo != null) {
            Object obj = player.getExtra("KEY_WAYNE_EXTRA_VPP_JSON_SET");
            boolean isSet = obj != null;
            String vppJson = coverInfo.strategy.getVppJson(isSet);
            if (!TextUtils.isEmpty(vppJson)) {
                if (obj == null) {
                    player.putExtra("KEY_WAYNE_EXTRA_VPP_JSON_SET", Boolean.TRUE);
                }
                player.setKwaivppExtJson(getLogId(), vppJson);
            }
        }
    }

    /**
     * A cover-aware layout is only used for SurfaceView playback that the player does not render
     * itself.
     */
    public final boolean shouldUseCover() {
        Player p = player;
        boolean customRender = p != null ? p.isCustomRender() : false;
        return isSurfaceViewType() && !customRender;
    }

    public final void bindSurfaceToPlayer(Player newPlayer) {
        logDebug("bindSurfaceToPlayer");
        SurfaceTextureHolder holder = textureHolder;
        String surfaceType;
        if (holder != null) {
            // The holder's lock orders this assignment against releaseSurfaceTexture, which clears
            // the same fields under the same lock.
            synchronized (holder) {
                holder.player = newPlayer;
                if (holder.surfaceTexture == null) {
                    // The SurfaceTexture is fetched lazily from the texture view. It stays null
                    // until the view is available.
                    holder.surfaceTexture = holder.textureView.getSurfaceTexture();
                }
                holder.bindSurface();
                surfaceType = "TextureView";
            }
        } else {
            surfaceType = null;
        }
        if (contentView instanceof SurfaceView && newPlayer != null) {
            Surface surface = ((SurfaceView) contentView).getHolder().getSurface();
            // Invalid or not yet created SurfaceView surfaces are skipped, so the player is left
            // without a surface for now.
            if (surface != null && surface.isValid()) {
                newPlayer.setSurface(surface);
            }
            surfaceType = "SurfaceView";
        }
        if (newPlayer != null) {
            // surfaceType is null when there is no texture holder and the view is not a
            // SurfaceView.
            newPlayer.addTraceKV("surfaceType", surfaceType);
            newPlayer.putExtra("KEY_WAYNE_EXTRA_SURFACE_TYPE", getRealSurfaceType());
        }
    }

    public ImageView getCover() {
        return cover;
    }

    public void setMediacodecDummy(@NonNullable Player player, boolean enableMediacodecDummy) {
        // Gated by a feature flag, and never applied to players that manage an external surface.
        if (!(Boolean) FeatureFlags.enableMediacodecDummy.getValue()) {
            return;
        }
        if (!player.isExternalSurface()) {
            player.enableMediacodecDummy(enableMediacodecDummy);
        }
    }

    public boolean isSurfaceViewType() {
        // 0 means no explicit request and falls back to the default; type 2 is the SurfaceView
        // type.
        if (surfaceType == 0) {
            return defaultSurfaceType == 2;
        }
        return surfaceType == 2;
    }

    public boolean isSurfaceValid() {
        Surface surface = getSurface();
        if (surface != null) {
            return surface.isValid();
        }
        return false;
    }

    public void updateCover(@NonNullable Bitmap bitmap) {
        logDebug("updateCover " + bitmap);
        // A recycled bitmap is logged and ignored.
        if (!bitmap.isRecycled()) {
            // A mutable copy is kept unless the bitmap is already the cache, so callers may
            // recycle their own bitmap afterwards.
            if (cachedBitmap != bitmap) {
                cachedBitmap = bitmap.copy(bitmap.getConfig(), true);
            }
            setBitmapInternal(cachedBitmap);
        } else {
            logDebug("updateCover failed " + bitmap);
        }
    }

    public void tryShowCover() {
        perfTracer.begin("tryShowCover");
        logDebug("tryShowCover");
        showCover(0);
        perfTracer.end();
    }

    public void showCoverIfNeeded() {
        // A SurfaceView that is playing needs no cover. Texture playback can skip the cover
        // through configuration.
        if (isSurfaceViewType()) {
            if (player != null && player.isPlaying()) {
                return;
            }
        } else if (PlayerKitConfig.getConfig().skipTextureCover()) {
            return;
        }
        tryShowCover();
    }

    public Bitmap getCurrentBitmap() {
        // While the cover is visible it already shows the frame, so its content is returned
        // instead of capturing the surface.
        if (getCover().getVisibility() == View.VISIBLE) {
            return getBitmapFromCover();
        }
        // For a SurfaceView, PixelCopy finishes later on the handler, so the returned bitmap may
        // not hold the new frame yet.
        snapshot();
        return cachedBitmap;
    }

    public Bitmap getSnapshotBitmap() {
        snapshot();
        return cachedBitmap;
    }

    public Bitmap getFrameBitmapDebounced() {
        if (getCover().getVisibility() == View.VISIBLE) {
            return getBitmapFromCover();
        }
        perfTracer.begin("tryGetFrameBitmapDebounce");
        // Within 100 ms of the last snapshot the cached bitmap is returned without a new capture.
        snapshotDebounced();
        perfTracer.end();
        return cachedBitmap;
    }

    public final Bitmap createCoverBitmap() {
        // Half size unless snapshotOrigin is set. Example: cover 1080x1920 gives 540x960. A cover
        // not laid out yet (0 size) gives null.
        int width = snapshotOrigin ? getCoverWidth() : getCoverWidth() >> 1;
        int height = snapshotOrigin ? getCoverHeight() : getCoverHeight() >> 1;
        if (width > 0 && height > 0) {
            return Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }
        return null;
    }

    public final int getCoverWidth() {
        if (cover == null) {
            return getWidth();
        } else {
            return cover.getWidth();
        }
    }

    public final int getCoverHeight() {
        if (cover == null) {
            return getHeight();
        } else {
            return cover.getHeight();
        }
    }

    public final Bitmap getBitmapFromCover() {
        Bitmap bitmap;
        // A bitmap drawable is used as it is. Any other drawable is rendered by drawing the whole
        // cover view into a bitmap.
        Drawable drawable = getCover().getDrawable();
        if (drawable instanceof BitmapDrawable) {
            bitmap = ((BitmapDrawable) drawable).getBitmap();
        } else {
            bitmap = createCoverBitmap();
            if (bitmap != null) {
                Canvas canvas = new Canvas(bitmap);
                // Scales the canvas so the full cover fits the smaller bitmap. Example: cover 1080
                // wide into 540 gives a scale of 0.5.
                float scaleX = bitmap.getWidth() * 1.0f / getCover().getWidth();
                float scaleY = bitmap.getHeight() * 1.0f / getCover().getHeight();
                canvas.scale(scaleX, scaleY);
                getCover().draw(canvas);
            }
        }

        if (bitmap != null) {
            // Returns an immutable copy, so callers never hold the cover's own or the cached
            // bitmap.
            return bitmap.copy(bitmap.getConfig(), false);
        } else {
            return null;
        }
    }

    public void setBitmapInternal(Bitmap bitmap) {
        MainThreadHelper.runOnMainThread(new BitmapSetRunnable(this, bitmap));
    }

    /**
     * Captures the current frame into cachedBitmap. It needs a player that has rendered, a valid
     * surface and, while paused, no capture already made since the pause.
     */
    public void snapshot() {
        Player p = player;
        if (p == null) {
            return;
        }
        if (!p.isVideoRenderingStart()) {
            return;
        }
        if (p.isPaused() && snapshotPending) {
            return;
        }
        // Cleared before the surface check, so one paused capture attempt is allowed to reach the
        // capture code.
        snapshotPending = false;
        if (!surfaceValid) {
            return;
        }

        if (contentView instanceof ContentTextureView) {
            ContentTextureView textureView = (ContentTextureView) contentView;
            // The texture view must have its SurfaceTexture available. Otherwise nothing is
            // captured, though the snapshot time is still updated.
            if (textureView.isAvailable()) {
                Bitmap bitmap = getCoverBitmapCached();
                if (bitmap == null) {
                    return;
                }
                textureView.getBitmap(bitmap);

                // Rewrites the first pixel with its own value
                int pixel = bitmap.getPixel(0, 0);
                bitmap.setPixel(0, 0, pixel);
            }
        } else if (contentView instanceof SurfaceView) {
            Bitmap bitmap = getCoverBitmapCached();
            if (bitmap == null) {
                return;
            }
            Handler handler = getHandler();
            // PixelCopy needs a valid surface and a handler, and the handler is null while the
            // view is detached. The copy is delivered to PixelCopyListener on that handler.
            if (((SurfaceView) contentView).getHolder().getSurface().isValid()
                    && handler != null) {
                PixelCopy.request(
                        ((SurfaceView) contentView).getHolder().getSurface(),
                        bitmap, new PixelCopyListener(this), handler);
            } else {
                logWarning("snap image surfaceview is not support", null);
            }
        }

        // Marking the capture as pending while paused stops later snapshots from overwriting it
        // with identical frames.
        if (p.isPaused()) {
            snapshotPending = true;
        }
        lastSnapshotTime = SystemClock.elapsedRealtime();
    }

    public final Bitmap getCoverBitmapCached() {
        Bitmap bitmap = cachedBitmap;
        if (bitmap == null || bitmap.isRecycled()) {
            cachedBitmap = createCoverBitmap();
        } else {
            int coverWidth = getCoverWidth();
            if (rootWidth <= 0) {
                View rootView = getRootView();
                if (rootView != null) {
                    rootWidth = rootView.getWidth();
                }
            }
            // Recreates the bitmap when it is under a quarter of the cover width and the cover is
            // not wider than the root. Example: 200 < 1080>>2 = 270 with root 1080, so it is
            // recreated.
            boolean recreate = bitmap.getWidth() < (coverWidth >> 2) && coverWidth <= rootWidth;
            if (recreate) {
                cachedBitmap = createCoverBitmap();
            }
        }
        return cachedBitmap;
    }

    public Surface getSurface() {
        if (contentView instanceof SurfaceView) {
            return ((SurfaceView) contentView).getHolder().getSurface();
        } else if (contentView instanceof ContentTextureView && textureHolder != null) {
            return textureHolder.getSurface();
        }
        return null;
    }

    public String getCurrentPlayerSessionUuid() {
        Player p = player;
        if (p != null) {
            return p.getSessionUuid();
        }
        // An empty string, not null, when no player is set.
        return "";
    }

    public final void onRenderInfo(int renderInfo) {
        // A SurfaceView with a valid surface treats render info as proof that frames are arriving,
        // and counts it as surface creation.
        if (contentView instanceof SurfaceView && isSurfaceValid()) {
            logDebug("render info come " + renderInfo);
            onSurfaceCreated();
        }
    }

    public void onSurfaceCreated() {
        boolean alreadyValid = this.surfaceValid;
        // Clearing every show reason leaves no bits set, which hides the cover now that the live
        // surface can show frames.
        resetCoverFlags();
        this.surfaceValid = true;
        // Listeners hear only the change from invalid to valid, not repeat calls.
        if (!alreadyValid) {
            for (CoverCallback l : frameListeners) {
                l.onSurfaceAvailable();
            }
        }
    }

    public void handleSurfaceInvalid() {
        logDebug("onSurfaceInvalid");
        // The cover is shown before the flag drops, so the last frame stays visible while there is
        // no surface.
        showCover(0);
        this.surfaceValid = false;
    }

    public void releasePlayer() {
        Player p = player;
        if (p != null) {
            p.setStateListener(null);
            p.removeOnInfoListener(onInfoListener);
        }
    }

    public final void releaseSurfaceTexture() {
        if (this.textureHolder != null) {
            // Listeners get the surface before the texture is released, while it still matches the
            // one they knew.
            for (CoverCallback l : frameListeners) {
                l.onSurfaceDestroyed(textureHolder.getSurface());
            }
            SurfaceTextureHolder holder = this.textureHolder;
            synchronized (holder) {
                holder.player = null;
                synchronized (holder) {
                    SurfaceTexture surfaceTexture = holder.surfaceTexture;
                    if (surfaceTexture != null) {
                        // The SurfaceTexture is released only when the holder owns it. The
                        // reference is cleared in both cases.
                        if (holder.releaseOnDestroy) {
                            surfaceTexture.release();
                        }
                        holder.surfaceTexture = null;
                    }
                }
            }
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int oldw = getWidth();
        int oldh = getHeight();
        int w = widthMeasureSpec;
        int h = heightMeasureSpec;
        // Fits the frame to hintRatio (width/height) inside the given size. Example: 1080x1920
        // with ratio 1 gives hintH 1080 < 1920, so the height becomes 1080. For 1080x500, the
        // width becomes 500.
        if (hintRatio > 0) {
            int mw = MeasureSpec.getSize(w);
            int mh = MeasureSpec.getSize(h);
            int hintH = (int) (((float) mw) / hintRatio);
            if (mh > hintH) {
                h = MeasureSpec.makeMeasureSpec(hintH, MeasureSpec.getMode(heightMeasureSpec));
            } else {
                w = MeasureSpec.makeMeasureSpec((int) (((float) mh) * hintRatio), MeasureSpec.getMode(widthMeasureSpec));
            }
        }
        super.onMeasure(w, h);
        int nw = getMeasuredWidth();
        int nh = getMeasuredHeight();
        // Measure-driven strategies lay the children out again right here when the measured size
        // changes, so the new child params hold in this pass.
        if ((nw != oldw || nh != oldh)
                && ((scaler != null && scaler.strategy.isMeasureDriven()))) {
            if (PlayerKitConfig.getLogger().isVerbose()) {
                logDebug("onSizeChangedFromMeasure: " + nw + " " + nh + " oldw " + oldw + " oldh " + oldh);
            }

            // Children are measured with exact specs at the new size, because their layout params
            // were just replaced.
            int normalW = MeasureSpec.makeMeasureSpec(nw, MeasureSpec.EXACTLY);
            int normalH = MeasureSpec.makeMeasureSpec(nh, MeasureSpec.EXACTLY);
            doScalerDataChanged(nw, nh);

            if (cover != null) {
                measureChild(cover, normalW, normalH);
            }
            if (contentView != null) {
                measureChild(contentView, normalW, normalH);
            }
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (w != oldw || h != oldh) {
            Player p = player;
            if (p != null) {
                // Keeps the player's view size in line with the frame. setupNewPlayer sets the
                // first value.
                p.setViewSize(w, h);
            }
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        unbindLifecycle();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        Context context = getContext();
        LifecycleOwner lifecycleOwner = null;
        // Unwraps the ContextWrapper chain until a LifecycleOwner is found, such as an activity
        // behind wrapper contexts.
        while (context instanceof ContextWrapper) {
            if (context instanceof LifecycleOwner) {
                lifecycleOwner = (LifecycleOwner) context;
                break;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }

        if (lifecycleOwner != null) {
            // Removes the observer from any earlier owner before observing the new one, so events
            // are not delivered twice.
            unbindLifecycle();
            this.lifecycleOwner = lifecycleOwner;
            this.lifecycleOwner.getLifecycle().addObserver(lifecycleObserver);
            logDebug("bind lifecycle owner");
        }
    }

    public final void unbindLifecycle() {
        if (lifecycleOwner != null) {
            lifecycleOwner.getLifecycle().removeObserver(lifecycleObserver);
        }
    }

    public final int getLogId() {
        // The identity hash tags log lines and is the id passed with vpp JSON and to the texture
        // holder.
        return hashCode();
    }

    public void logDebug(String msg) {
        PlayerKitConfig.getLogger().i("PlayerKitContentFrame", getLogId() + " " + player + " " + msg);
    }

    public final void logWarning(String s, Throwable e) {
        String logStr = hashCode() + " " + player + " " + s;
        if (e == null) {
            PlayerKitConfig.getLogger().w("PlayerKitContentFrame", logStr);
        } else {
            PlayerKitConfig.getLogger().w("PlayerKitContentFrame", logStr, e);
        }
    }

    public final LifecycleObserver lifecycleObserver = new LifecycleObserver() {

        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        public void onDestroy() {
            // Drops the player's listeners when the owner is destroyed. The player reference
            // itself is kept.
            releasePlayer();
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
        public void onStop() {
            logDebug("onStop");
            if (PlayerKitConfig.getConfig().enableCoverOnStop()) {
                updateAndTryShowCoverWhenStop();
            }
        }

        private void updateAndTryShowCoverWhenStop() {
            // A cover that is already visible already shows a frame, so no capture is made.
            if (cover.getVisibility() == VISIBLE) {
                logDebug("updateAndTryShowCoverWhenStop. cover already show");
                return;
            }

            // Debounced so a capture taken just before, such as in onPause, is reused.
            Bitmap bitmap = getFrameBitmapDebounced();
            if (bitmap != null) {
                updateCover(bitmap);
            }
            showCoverIfNeeded();
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        public void onPause() {
            // A finishing activity skips the capture and cover work.
            if (lifecycleOwner != null
                    && lifecycleOwner instanceof Activity
                    && ((Activity) lifecycleOwner).isFinishing()) {
                // ignore onPause if activity isFinishing()
                return;
            }
            perfTracer.begin("frameLifeCyclePauseWork");
            Player p = player;
            // Only a player that has rendered a frame is captured. showCoverIfNeeded still runs
            // either way.
            if (p != null && p.isVideoRenderingStart()) {
                Bitmap bitmap = getSnapshotBitmap();
                if (bitmap != null) {
                    updateCover(bitmap);
                }
            }
            showCoverIfNeeded();
            perfTracer.end();
        }
    };

    public final void snapshotAndSet() {
        // Clears the paused-capture guard, so these methods always capture even right after a
        // paused snapshot.
        snapshotPending = false;
        snapshot();
        setBitmapInternal(cachedBitmap);
    }

    public final void snapshotDebouncedAndSet() {
        snapshotPending = false;
        snapshotDebounced();
        setBitmapInternal(cachedBitmap);
    }

    public final void snapshotDebounced() {
        // Example: a call 80 ms after the last snapshot is skipped, one 150 ms after captures.
        if (SystemClock.elapsedRealtime() - lastSnapshotTime > 100) {
            this.snapshot();
        }
    }

    public void setEnableReuseSurfaceBeforeRender(boolean enableReuseSurfaceBeforeRender) {
        logDebug("setEnableReuseSurfaceBeforeRender " + enableReuseSurfaceBeforeRender);
        if (enableReuseSurfaceBeforeRender) {
            // Bit 2 suppresses reason 2 (before first render). This method does not update
            // visibility; the next flag change does.
            disableCoverFlags.set(2);
        } else {
            disableCoverFlags.clear(2);
        }
    }

    public void setEnableUseCoverWhenPause(boolean enableUseCoverWhenPause) {
        logDebug("setEnableUseCoverWhenPause " + enableUseCoverWhenPause);
        if (enableUseCoverWhenPause) {
            // Clearing bit 1 allows reason-1 covers to show, and visibility is recomputed at once.
            disableCoverFlags.clear(1);
        } else {
            disableCoverFlags.set(1);
        }
        updateCoverVisibility();
    }

    public String getCoverFlags() {
        return "show flags: " + showCoverFlags.toString()
                + ", "
                + "disable flags: " + disableCoverFlags.toString();
    }

    public final void updateCoverVisibility() {
        int visibility = VISIBLE;
        // The cover is hidden when disabled globally, when there are no show reasons, or when
        // every show reason is also a disable reason.
        if (coverDisabled || showCoverFlags.cardinality() == 0) {
            visibility = GONE;
        } else if (disableCoverFlags.cardinality() != 0) {
            BitSet temp = (BitSet) showCoverFlags.clone();
            temp.and(disableCoverFlags);
            // Example: show {0}, disable {1} gives an intersection {} that is not show, so
            // VISIBLE. Show {2}, disable {1,2} gives {2} == show, so GONE.
            if (temp.equals(showCoverFlags)) {
                visibility = GONE;
            }
        }

        // The visibility is handed to the main thread only when it differs from the cover's
        // current visibility.
        if (visibility != cover.getVisibility()) {
            logDebug("cover Visibility change " + visibility + " framecover: "+ cover.hashCode() +" " + player + "show " + showCoverFlags + " disable " + disableCoverFlags);
            MainThreadHelper.runOnMainThread(new CoverVisibilityRunnable(this, visibility));
        }
    }

    public final void showCover(@PlayerKitContentFrame$ShowCoverReason int reason) {
        showCoverFlags.set(reason);
        updateCoverVisibility();
    }

    public void setEnableAntiAliasing(boolean enable) {
        if (contentView instanceof ContentTextureView) {
            if (enable) {
                // A scale just above 1 gives the texture view a non-identity transform while
                // looking the same. false restores exactly 1.
                contentView.setScaleX(1.00001f);
            } else {
                contentView.setScaleX(1f);
            }
        }
    }

    public final IMediaPlayer.OnInfoListener onInfoListener = new OnInfoListenerImpl(this);

    public final void resetCoverFlags() {
        showCoverFlags.clear();
        updateCoverVisibility();
    }

    public final void resetSurfaceScale(View contentView, boolean forceShowCover) {
        // SurfaceView only. The cover gets a fresh frame first when forceShowCover is set, then
        // the view is shrunk to a near-zero scale so the cover hides it.
        if (contentView instanceof SurfaceView) {
            if (forceShowCover) {
                snapshotDebouncedAndSet();
            }
            showCover(0);
            contentView.setScaleX(0.001f);
            contentView.setScaleY(0.001f);
        }
    }

    public final View.OnLayoutChangeListener layoutChangeListener = new LayoutChangeListener(this);

    public Runnable layoutRunnable = new LayoutRunnable(this);

    public final Player.StateListener playerCallback = new PlayerCallback(this);

    public Bitmap cropBitmap(Rect srcRect) {
        // srcRect is in frame coordinates. It is scaled by bitmap width / frame width, with 0.5 as
        // the fallback when the frame has no width.
        Bitmap srcBitmap = getCurrentBitmap();
        Bitmap dstBitmap = null;
        if (srcBitmap != null) {
            int bw = srcBitmap.getWidth();
            float scale = 0.5f;
            if (getWidth() > 0) {
                scale = bw * 1.0f / getWidth();
            }
            int x = (int) (srcRect.left * scale);
            int y = (int) (srcRect.top * scale);
            // Example: frame 1080, bitmap 540 (scale 0.5), rect (100,200,500,600) gives x 50, y
            // 100, w 200, h 200.
            int w = (int) (Math.abs(srcRect.right - srcRect.left) * scale);
            int h = (int) (Math.abs(srcRect.bottom - srcRect.top) * scale);

            // The size is clamped to the bitmap's right and bottom edges. Offsets past the bitmap
            // or an empty size make createBitmap throw, which is logged and gives null.
            if (w + x > srcBitmap.getWidth()) {
                w = srcBitmap.getWidth() - x;
            }
            if (h + y > srcBitmap.getHeight()) {
                h = srcBitmap.getHeight() - y;
            }

            try {
                dstBitmap = Bitmap.createBitmap(srcBitmap.copy(srcBitmap.getConfig(), false), x, y, w, h);
            } catch (Exception e) {
                logWarning("bitmap: w " + bw + " h " + srcBitmap.getHeight() +
                        ", x=" + x + ",y=" + y + "new width=" + w + "new height=" + h, e);
            }
        }
        return dstBitmap;
    }

    @Override
    public void onActiveChanged(boolean active) {}
}
