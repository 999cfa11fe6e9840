/*
 * FrameLayout that shows live video through one of two interchangeable surface providers, a
 * TextureView or a LivePlaySurfaceView, and forwards transform, opacity, bitmap, snapshot and
 * video-size calls to whichever provider is active. Both providers report surface events through
 * this class's SurfaceTextureListener methods: the TextureView calls them directly, while the
 * surface-view provider translates its SurfaceHolder callbacks into them. Those events then fan
 * out to the registered listener set. In surface-view mode the view stays hidden until the first
 * frame has rendered and the view and video aspect ratios match, and show listeners are told each
 * time it is shown.
 */
package live.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.SurfaceTexture;
import android.util.Pair;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.TextureView;
import android.widget.FrameLayout;

import app.log4.LiveLog;

import com.kwai.player.KwaiPlayerConfig;
import com.velbeno.gifshow.live.widget.SurfaceSnapshotController;

import androidx.annotation.NonNull;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

@SuppressWarnings("UnusedReturnValue")
public class LivePlayTextureView extends FrameLayout implements TextureView.SurfaceTextureListener {
    /**
     * Copy-on-write sets let listeners be added or removed while a dispatch loop is iterating, and
     * they ignore duplicate registrations.
     */
    public final Set<SurfaceTextureListener> surfaceTextureListeners = new CopyOnWriteArraySet<>();
    public final Set<ShowListener> showListeners = new CopyOnWriteArraySet<>();

    public int waynePlayerId = -1;
    /**
     * Appended to getLogTag, so the empty default gives the plain tag.
     */
    public String logTail = "";
    public boolean viewShowIgnoreRatio = false;

    /**
     * Points at one of the two providers below once the constructor has run; every forwarding
     * method dereferences it.
     */
    public SurfaceProvider surfaceProvider;

    public SurfaceProvider textureViewProvider;
    public SurfaceProvider surfaceViewProvider;

    public LivePlayTextureView(Context context) {
        super(context, null, 0);
        textureViewProvider = new TextureViewProvider();
        surfaceViewProvider = new SurfaceViewProvider();
        // Starts on the TextureView provider, so a new view holds a TextureView child until it is
        // switched.
        switchSurfaceProvider(TextureViewProvider.class);
    }

    public void setTransform(Matrix transform) {
        surfaceProvider.setTransform(transform);
    }

    @SuppressWarnings("SameParameterValue")
    public void setOpaque(boolean opaque) {
        surfaceProvider.setOpaque(opaque);
    }

    public void setRemainSnapShot(boolean result) {
        surfaceProvider.setRemainSnapshot(result);
    }

    public void setEnableHideInTrans(boolean isEnable) {
        surfaceProvider.setEnableHideInTrans(isEnable);
    }

    public <T extends Class<? extends SurfaceProvider>> void switchSurfaceProvider(T providerType) {
        // isAssignableFrom checks whether the given type is a supertype of the provider, so
        // passing SurfaceProvider.class also selects the TextureView provider, because this branch
        // is tested first.
        if (providerType.isAssignableFrom(TextureViewProvider.class)) {
            // Re-selecting the active provider does nothing; a switch calls attachView, which
            // removes all children before adding its own view.
            if (surfaceProvider != textureViewProvider) {
                surfaceProvider = textureViewProvider;
                textureViewProvider.attachView();
            }
        } else if (providerType.isAssignableFrom(SurfaceViewProvider.class)) {
            if (surfaceProvider != surfaceViewProvider) {
                surfaceProvider = surfaceViewProvider;
                surfaceViewProvider.attachView();
            }
        } else {
            // Any other SurfaceProvider subtype fails here at runtime.
            throw new RuntimeException("LivePlayTextureView.switchSurfaceProvider, not a support type");
        }
    }

    public boolean isUsingSurfaceView() {
        return surfaceProvider instanceof SurfaceViewProvider;
    }

    public void onFirstFrameRender() {
        LiveLog.log(getLogTag(), "onFirstFrameRender");
        surfaceProvider.onFirstFrameRendered();
    }

    public Bitmap getBitmap() {
        return surfaceProvider.getBitmap();
    }

    @Override
    public void setLayerType(int layerType, Paint paint) {
        surfaceProvider.setLayerType(layerType, paint);
    }

    public Bitmap getLastSnapshotBitmap() {
        if (isUsingSurfaceView()) {
            // Only surface-view mode keeps snapshots, so texture mode always yields null.
            return ((SurfaceViewProvider) surfaceProvider).surfaceView.getLastSnapshotBitmap();
        } else {
            return null;
        }
    }

    public SurfaceProvider getSurfaceViewProvider() {
        return surfaceViewProvider;
    }

    public SurfaceProvider getTextureViewProvider() {
        return textureViewProvider;
    }

    public void setLogTail(String tail) {
        logTail = tail;
    }

    public void dispatchVideoSizeChanged(int width, int height) {
        surfaceProvider.onVideoSizeChanged(width, height);
    }

    public void setViewShowIgnoreRatio(boolean ignoreRatio) {
        viewShowIgnoreRatio = ignoreRatio;
        // The provider's copy changes only after attachView has created its surface view; before
        // that, only the outer field is set.
        if (surfaceViewProvider instanceof SurfaceViewProvider) {
            SurfaceViewProvider provider = (SurfaceViewProvider) surfaceViewProvider;
            if (provider.surfaceView != null) {
                provider.viewShowIgnoreRatio = ignoreRatio;
                LiveLog.log(getLogTag(), String.format("setViewShowIgnoreRatio %b", provider.viewShowIgnoreRatio));
            }
        }
    }

    public void setViewShowRatioTolerance(float tolerance) {
        // Same guard as above, but with no outer field, so a tolerance set before the surface view
        // exists is dropped.
        if (surfaceViewProvider instanceof SurfaceViewProvider) {
            SurfaceViewProvider provider = (SurfaceViewProvider) surfaceViewProvider;
            if (provider.surfaceView != null) {
                provider.viewShowRatioTolerance = tolerance;
                LiveLog.log(getLogTag(), String.format("setViewShowRatioTolerance %f", provider.viewShowRatioTolerance));
            }
        }
    }

    public String getLogTag() {
        return "[" + waynePlayerId + "] " + "LivePlayTextureView" + logTail;
    }

    @Override
    public String toString() {
        return "LivePlayTextureView{" +
                "mCurrentSurfaceProvider=" + surfaceProvider +
                '}';
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        for (SurfaceTextureListener listener : surfaceTextureListeners) {
            if (listener != null) {
                listener.onSurfaceTextureAvailable(surface, width, height);
            }
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        for (SurfaceTextureListener listener : surfaceTextureListeners) {
            if (listener != null) {
                listener.onSurfaceTextureSizeChanged(surface, width, height);
            }
        }
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // Starts true, so an empty listener set reports true; & does not short-circuit, so every
        // listener still gets the callback. Example: listeners returning true and false give
        // false.
        boolean result = true;
        for (SurfaceTextureListener listener : surfaceTextureListeners) {
            if (listener != null) {
                result &= listener.onSurfaceTextureDestroyed(surface);
            }
        }
        return result;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
        for (SurfaceTextureListener listener : surfaceTextureListeners) {
            if (listener != null) {
                listener.onSurfaceTextureUpdated(surface);
            }
        }
    }

    public void setWaynePlayerId(int id) {
        waynePlayerId = id;
        // attachView copies the id when it creates the surface view, so an id set before then
        // still reaches it.
        if (surfaceViewProvider instanceof SurfaceViewProvider) {
            LivePlaySurfaceView liveSurfaceView = ((SurfaceViewProvider) surfaceViewProvider).surfaceView;
            if (liveSurfaceView != null) {
                liveSurfaceView.setWaynePlayerId(id);
            }
        }
    }

    public interface ShowListener {
        void onShow();
    }

    public interface SurfaceProvider {
        /**
         * Returns the Surface to render into, or null when none is available yet.
         */
        Surface createSurface(boolean needDecoderSurface);

        void attachView();

        default Bitmap getBitmap() {
            return null;
        }

        /**
         * The default ignores needCheckSurface and delegates to createSurface; of the two
         * providers here, only the texture provider overrides it.
         */
        default Surface obtainSurface(boolean needDecoderSurface, boolean needCheckSurface) {
            return createSurface(needDecoderSurface);
        }

        default void onVideoSizeChanged(int width, int height) {
        }

        default void onFirstFrameRendered() {
        }

        default void setOpaque(boolean opaque) {

        }

        @NonNull
        default Bitmap copyBitmap(@NonNull Bitmap dest) {
            return dest;
        }

        default void setRemainSnapshot(boolean result) {
        }

        default void prepareForStartAnim() {

        }

        @SuppressWarnings("unused")
        default void prepareForStopAnim() {

        }

        default void setEnableHideInTrans(boolean isEnable) {

        }

        default void setTransform(Matrix transform) {

        }

        default void release() {

        }

        default void setLayerType(int layerType, Paint paint) {

        }
    }

    public class SurfaceViewProvider implements SurfaceProvider, SurfaceHolder.Callback {
        @SuppressWarnings("deprecation")
        public SurfaceTexture surfaceTexture = new SurfaceTexture(0);
        /**
         * Gates showing: size changes before the first frame only record the size.
         */
        public boolean firstFrameRendered = false;
        public int viewWidth;
        public int viewHeight;
        public int videoWidth;
        public int videoHeight;
        public boolean viewShowIgnoreRatio = false;
        public LivePlaySurfaceView surfaceView;
        public boolean enableHideInTrans = false;

        public boolean forceHideInTrans = false;

        /**
         * Zero or NaN selects the rounded-ratio comparison in tryShowSurfaceView.
         */
        public float viewShowRatioTolerance = 0;

        public SurfaceViewProvider() {
            // Read once here from a boolean keyed forceHideInTrans, false by default, so later
            // changes to the flag do not affect an existing provider.
            forceHideInTrans = KwaiPlayerConfig.m().getBoolean("forceHideInTrans", false);
        }

        @Override
        public void attachView() {
            // Created lazily once; the provider registers as a second holder callback next to the
            // view's own.
            if (surfaceView == null) {
                surfaceView = new LivePlaySurfaceView(getContext(), LivePlayTextureView.this);
                surfaceView.getHolder().addCallback(this);
                surfaceView.setWaynePlayerId(waynePlayerId);
            }
            // Hidden before being added so it stays invisible until tryShowSurfaceView or
            // prepareForStopAnim shows it.
            removeAllViews();
            hideSurfaceView();
            addView(surfaceView, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            SurfaceSnapshotController controller = surfaceView.snapshotController;
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            controller.snapshotView.setLayoutParams(params);
            // The controller's parent is this view, so the snapshot image is added after the
            // surface view and FrameLayout draws it on top; removeAllViews above removes any
            // earlier copy first.
            controller.parent.addView(controller.snapshotView);
            controller.updateSnapshotView();
        }

        @Override
        public void setRemainSnapshot(boolean result) {

            surfaceView.setRemainSnapshot(result);
        }

        @Override
        public void setEnableHideInTrans(boolean isEnable) {
            enableHideInTrans = isEnable;
        }

        @Override
        public Surface createSurface(boolean needDecoderSurface) {
            SurfaceHolder holder = surfaceView.getHolder();
            Surface surface = holder.getSurface();
            // needDecoderSurface is ignored here; an invalid holder surface yields null rather
            // than an unusable Surface.
            return surface.isValid() ? surface : null;
        }

        @Override
        public void onVideoSizeChanged(int width, int height) {
            videoWidth = width;
            videoHeight = height;
            // Before the first frame the size is only recorded, and onFirstFrameRendered uses it
            // later.
            if (firstFrameRendered) {
                tryShowSurfaceView();
            }
        }

        @Override
        public void onFirstFrameRendered() {
            firstFrameRendered = true;
            SurfaceSnapshotController controller = surfaceView.snapshotController;
            LiveLog.log(controller.getLogTag(), "onFirstFramedRender");
            controller.updateSnapshotView();
            tryShowSurfaceView();
        }

        @Override
        public void prepareForStartAnim() {
            hideSurfaceView();
            // The view is hidden first and the snapshot result is only logged, so a failed
            // snapshot does not undo the hide.
            if (surfaceView.snapshotController.takeSnapshot()) {
                LiveLog.log(surfaceView.getLogTag(), "prepareForStartAnim success");
            } else {
                LiveLog.log(surfaceView.getLogTag(), "prepareForStartAnim failed");
            }
        }

        @Override
        public void prepareForStopAnim() {
            // Reverses prepareForStartAnim by restoring position and scale, with no ratio check.
            showSurfaceView();
            surfaceView.snapshotController.updateSnapshotView();
        }

        @Override
        public void surfaceCreated(@NonNull SurfaceHolder holder) {
            viewWidth = surfaceView.getWidth();
            viewHeight = surfaceView.getHeight();
            // Uses the view's current layout size, which may still be zero; surfaceChanged updates
            // it later.
            onSurfaceTextureAvailable(surfaceTexture, viewWidth, viewHeight);
        }

        @Override
        public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height) {
            // A size change is forwarded only when it differs from the last known size, but every
            // call counts as a texture update and, after the first frame, retries showing.
            if (width != viewWidth || height != viewHeight) {
                viewWidth = width;
                viewHeight = height;
                onSurfaceTextureSizeChanged(surfaceTexture, width, height);
            }
            onSurfaceTextureUpdated(surfaceTexture);
            if (firstFrameRendered) {
                tryShowSurfaceView();
            }
        }

        @Override
        public void surfaceDestroyed(@NonNull SurfaceHolder holder) {
            // Zeroed so the next surfaceChanged always reports a size change, and any ratio check
            // before then sees no view size.
            viewWidth = 0;
            viewHeight = 0;
            onSurfaceTextureDestroyed(surfaceTexture);
        }

        public void showSurfaceView() {
            LiveLog.log(getLogTag(), "showSurfaceView");
            surfaceView.setTranslationX(0);
            surfaceView.setTranslationY(0);
            surfaceView.setScaleX(1f);
            surfaceView.setScaleY(1f);
        }

        public void hideSurfaceView() {
            LiveLog.log(getLogTag(), "hideSurfaceView ForceHideInTrans: " + forceHideInTrans + " EnableHideInTrans: " + enableHideInTrans);
            // Forced hiding moves the view 10000 px away every time. The one-shot flag does the
            // same once and then clears itself, so later hides fall back to scaling to zero.
            if (forceHideInTrans) {
                surfaceView.setTranslationX(10000f);
                surfaceView.setTranslationY(10000f);
            } else if (enableHideInTrans) {
                surfaceView.setTranslationX(10000f);
                surfaceView.setTranslationY(10000f);
                enableHideInTrans = false;
            } else {
                surfaceView.setScaleX(0);
                surfaceView.setScaleY(0);
            }
        }

        public final void tryShowSurfaceView() {
            // A non-positive height yields -1 instead of dividing by zero.
            final float currentViewRatio = viewHeight > 0 ? viewWidth * 1.0F / viewHeight : -1;
            final float currentVideoRatio = videoHeight > 0 ? videoWidth * 1.0F / videoHeight : -1;
            boolean sameRatio;
            // Tolerance mode applies when the tolerance is a number with magnitude at least 1e-6.
            // The ratios must then differ by less than it, and the view ratio must be positive.
            // Example: a 1080x1920 view and a 720x1280 video both give 0.5625, a difference of 0,
            // so they are shown with a tolerance of 0.05.
            if (!Float.isNaN(viewShowRatioTolerance) && Math.abs(viewShowRatioTolerance) >= 1.0e-6f) {
                sameRatio = (Math.abs(currentViewRatio - currentVideoRatio) < viewShowRatioTolerance) && currentViewRatio > 0;
            } else {
                // Compare ratios rounded to 0.1 precision.
                float r1 = Math.round(currentViewRatio * 10f) / 10f;
                // Example: 0.5625 becomes 5.625, rounds to 6 and gives 0.6, so a 1080x1920 view
                // matches a 540x960 video but not a 1280x720 one, which gives 1.8. With both
                // heights zero, both sides are -1.0 and count as equal.
                float r2 = Math.round(currentVideoRatio * 10f) / 10f;
                sameRatio = Float.compare(r1, r2) == 0;
            }
            LiveLog.log(getLogTag(), String.format("tryShowSurfaceView viewWidth:%d viewHeight:%d videoWidth:%d videoHeight:%d viewShowIgnoreRatio:%b sameRatio:%b, tolerance: %.3f",
                    viewWidth, viewHeight, videoWidth, videoHeight, viewShowIgnoreRatio, sameRatio, viewShowRatioTolerance));
            // Show listeners fire on every successful call, so they can be notified more than
            // once, for example by later surfaceChanged calls after the first frame.
            if (sameRatio || viewShowIgnoreRatio) {
                showSurfaceView();
                for (ShowListener listener : showListeners) {
                    if (listener != null) {
                        listener.onShow();
                    }
                }
            }
        }

        @Override
        public String toString() {
            return "SurfaceViewProvider{" +
                    "mViewWidth=" + viewWidth +
                    ", mViewHeight=" + viewHeight +
                    ", mVideoWidth=" + videoWidth +
                    ", mVideoHeight=" + videoHeight +
                    '}';
        }
    }

    public class TextureViewProvider implements SurfaceProvider {
        public TextureView textureView;
        /**
         * Holds a SurfaceTexture and the Surface made from it, so later calls can hand back the
         * same Surface.
         */
        public Pair<SurfaceTexture, Surface> surfaceTexturePair;

        public TextureViewProvider() {
        }

        public void attachView() {
            // Created lazily once, with the outer view as its listener so TextureView events reach
            // the outer dispatch methods; the view then replaces all other children.
            if (textureView == null) {
                textureView = new TextureView(getContext());
                textureView.setSurfaceTextureListener(LivePlayTextureView.this);
            }
            removeAllViews();
            addView(textureView, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        }

        @Override
        public Bitmap getBitmap() {
            return textureView.getBitmap();
        }

        @Override
        @NonNull
        public Bitmap copyBitmap(@NonNull Bitmap dest) {
            // TextureView.getBitmap(Bitmap) draws into dest and returns it, so no new bitmap is
            // allocated.
            return textureView.getBitmap(dest);
        }

        @Override
        public void setOpaque(boolean opaque) {
            textureView.setOpaque(opaque);
        }

        @Override
        public void setLayerType(int layerType, Paint paint) {
            textureView.setLayerType(layerType, paint);
        }

        @Override
        public Surface createSurface(boolean needDecoderSurface) {
            return obtainSurface(needDecoderSurface, false);
        }

        @Override
        public Surface obtainSurface(boolean needDecoderSurface, boolean needCheckSurface) {
            // When the caller asks for a check, an invalid cached Surface causes its texture to be
            // released and the pair dropped, so a fresh Surface is built below.
            if (needCheckSurface && null != surfaceTexturePair && !surfaceTexturePair.second.isValid()) {
                LiveLog.log(getLogTag(), "render needCheckSurface and surface is invalid! should be new surface ");
                release();
            }
            Surface surface = null;
            if (needDecoderSurface) {
                if (null != surfaceTexturePair) {
                    // If the same texture is still on the view, the cached Surface is reused as
                    // is.
                    if (surfaceTexturePair.first == textureView.getSurfaceTexture()) {
                        surface = surfaceTexturePair.second;
                    } else {
                        try {
                            // 尝复用已经释放掉的的Texture surface
                            textureView.setSurfaceTexture(surfaceTexturePair.first);
                            // If reattaching throws, surface stays null and a new Surface is made
                            // from the view's current texture below.
                            surface = surfaceTexturePair.second;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
            // Every call with needDecoderSurface false reaches here, wraps the current texture in
            // a new Surface and replaces the cached pair; the result is null while the view has no
            // texture yet.
            if (surface == null) {
                SurfaceTexture surfaceTexture = textureView.getSurfaceTexture();
                if (surfaceTexture != null) {
                    surface = new Surface(surfaceTexture);
                    surfaceTexturePair = new Pair<>(surfaceTexture, surface);
                }
            }
            return surface;
        }

        public void setTransform(Matrix transform) {
            textureView.setTransform(transform);
        }

        @Override
        public void release() {
            if (surfaceTexturePair != null) {
                // Releases the cached SurfaceTexture; clearing the pair makes the next
                // obtainSurface build a new Surface from the view's current texture.
                surfaceTexturePair.first.release();
            }
            surfaceTexturePair = null;
        }
    }
}
