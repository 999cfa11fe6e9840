/*
 * Contract for a video render view. Callers set the video size, sample aspect ratio, aspect ratio
 * and rotation, query readiness and activity, and get the backing Android View, which may be null.
 * Registered SurfaceListener objects receive surface events together with the SurfaceHost
 * involved. That host exposes its Surface, SurfaceHolder or SurfaceTexture, and setPlayer attaches
 * a KwaiPlayer.
 */
package app.player4;

import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.View;

import com.kwai.kds.player.KwaiPlayer;

import androidx.annotation.NonNull;
import kotlin.Metadata;

import org.jetbrains.annotations.Nullable;

@Metadata
public interface VideoView {
    /**
     * Points at an empty singleton that holds no members.
     */
    Companion COMPANION = Companion.INSTANCE;

    void addSurfaceCallback(@NonNull @Nullable SurfaceListener listener);

    void setVideoSize(int width, int height);

    boolean isReady();

    void removeSurfaceCallback(@NonNull @Nullable SurfaceListener listener);

    /**
     * The ratio is passed as numerator and denominator, for example 4 and 3 for 4:3.
     */
    void setVideoSampleRatio(int numerator, int denominator);

    boolean isActive();

    @Nullable
    View getView();

    void setAspectRatio(int aspectRatio);

    void setVideoRotation(int rotation);

    @Metadata
    public interface SurfaceHost {
        @NonNull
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

    @Metadata
    public interface SurfaceListener {
        void onSurfaceChanged(@NonNull @Nullable SurfaceHost host, int format, int width, int height);

        void onSurfaceCreated(@NonNull @Nullable SurfaceHost host);

        void onSurfaceResized(@NonNull @Nullable SurfaceHost host, int width, int height);
    }

    final class Companion {
        public static final Companion INSTANCE = new Companion();
    }
}
