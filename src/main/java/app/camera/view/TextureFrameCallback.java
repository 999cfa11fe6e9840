/*
 * Resolver that passes the completer, with the held l_2, to l_2.l when CallbackToFutureAdapter
 * builds a future. The returned string serves only as the future's debug tag.
 */
package app.camera.view;

import androidx.camera.view.l_2;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class TextureFrameCallback implements CallbackToFutureAdapter.Resolver {
    public final l_2 textureView;

    public TextureFrameCallback(l_2 textureView) {
        this.textureView = textureView;
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        l_2.l(this.textureView, completer);
        return "textureViewImpl_waitForNextFrame";
    }
}
