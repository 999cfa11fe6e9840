package app.video.quality;

import android.graphics.SurfaceTexture;
import android.view.TextureView;

import androidx.annotation.NonNull;

import com.velbeno.gifshow.widget.PostCoverVideoView;

import app.exception.PostApi;

/**
 * Hands the texture view's surface to the cover video's player when it becomes available, and
 * forgets it when it is destroyed.
 */
public final class CoverSurfaceListener implements TextureView.SurfaceTextureListener {
    public final PostCoverVideoView view;

    public CoverSurfaceListener(PostCoverVideoView view) {
        this.view = view;
    }

    @Override
    public void onSurfaceTextureAvailable(@NonNull SurfaceTexture surfaceTexture, int width, int height) {
        PostApi.getInstance().log("CoverVideoView", "onSurfaceTextureAvailable: ");
        view.surfaceTexture = surfaceTexture;
        if (view.player != null) {
            view.player.setSurfaceTexture(surfaceTexture);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(@NonNull SurfaceTexture surfaceTexture, int width, int height) {
    }

    /** Returning true lets the TextureView release the SurfaceTexture itself. */
    @Override
    public boolean onSurfaceTextureDestroyed(@NonNull SurfaceTexture surfaceTexture) {
        view.surfaceTexture = null;
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(@NonNull SurfaceTexture surfaceTexture) {
    }
}
