package render;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.view.TextureView;

import androidx.annotation.Nullable;

import com.kwai.video.wayne.player.main.IWaynePlayer;

/**
 * The texture a player draws its video into: the player is handed the texture once it is
 * available and loses it when it goes.
 */
public class TextureRenderView extends TextureView implements TextureView.SurfaceTextureListener {

    @Nullable
    private IWaynePlayer player;

    @Nullable
    private SurfaceTexture surfaceTexture;

    public TextureRenderView(Context context) {
        super(context);
        setSurfaceTextureListener(this);
    }

    /** Binds the player (null to unbind); a texture already there is handed over at once. */
    public void bindPlayer(@Nullable IWaynePlayer player) {
        this.player = player;
        if (player != null && surfaceTexture != null) {
            player.setSurfaceTexture(surfaceTexture);
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        surfaceTexture = surface;
        if (player != null) {
            player.setSurfaceTexture(surface);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        surfaceTexture = null;
        if (player != null) {
            player.setSurfaceTexture(null);
        }
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }
}
