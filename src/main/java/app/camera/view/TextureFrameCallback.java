package app.camera.view;

import androidx.camera.view.l_2;

import u2.b_2;

/**
 * Passes the completer and the held view to l_2.l, then returns a fixed tag string.
 */
public final class TextureFrameCallback implements b_2.c_2 {
    public final l_2 textureView;

    public TextureFrameCallback(l_2 textureView) {
        this.textureView = textureView;
    }

    @Override
    public final Object a(b_2.a_2 completer) {
        l_2.l(this.textureView, completer);
        return "textureViewImpl_waitForNextFrame";
    }
}
