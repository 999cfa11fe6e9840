package app.player4;

import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.View;

import com.kwai.kds.player.KwaiPlayer;

import g0.a_2;
import kotlin.e_2;

import org.jetbrains.annotations.Nullable;

@e_2
public interface VideoView {
    /**
     * Shared Companion singleton; Companion declares nothing beyond INSTANCE.
     */
    Companion COMPANION = Companion.INSTANCE;

    /**
     * Paired with removeSurfaceCallback; both declare the listener as nullable.
     */
    void addSurfaceCallback(@a_2 @Nullable SurfaceListener listener);

    void setVideoSize(int width, int height);

    boolean isReady();

    void removeSurfaceCallback(@a_2 @Nullable SurfaceListener listener);

    void setVideoSampleRatio(int numerator, int denominator);

    boolean isActive();

    @Nullable
    View getView();

    void setAspectRatio(int aspectRatio);

    void setVideoRotation(int rotation);

    @e_2
    public interface SurfaceHost {
        @a_2
        @Nullable
        VideoView getRenderView();

        @Nullable
        Surface getSurface();

        @Nullable
        SurfaceHolder getSurfaceHolder();

        @Nullable
        SurfaceTexture getSurfaceTexture();

        void setPlayer(@Nullable KwaiPlayer player);
    }

    @e_2
    public interface SurfaceListener {
        void onSurfaceChanged(@a_2 @Nullable SurfaceHost host, int format, int width, int height);

        void onSurfaceCreated(@a_2 @Nullable SurfaceHost host);

        void onSurfaceResized(@a_2 @Nullable SurfaceHost host, int width, int height);
    }

    final class Companion {
        public static final Companion INSTANCE = new Companion();
    }
}
