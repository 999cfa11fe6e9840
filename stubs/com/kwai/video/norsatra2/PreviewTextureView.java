// Stand-in for the video editor engine (NorsaTra2 / editor SDK), which no registry serves; its
// native engine is not part of this build: no decoding/rendering here.
package com.kwai.video.norsatra2;

import android.content.Context;
import android.view.TextureView;

import com.kwai.video.editorsdk2.PreviewPlayer;

/**
 * The view a preview player draws into: a plain TextureView that keeps the player bound to it.
 * Nothing is ever drawn, since no player renders.
 */
public class PreviewTextureView extends TextureView {

    private PreviewPlayer previewPlayer;

    public PreviewTextureView(Context context) {
        super(context);
    }

    public void setPreviewPlayer(PreviewPlayer previewPlayer) {
        this.previewPlayer = previewPlayer;
    }

    public PreviewPlayer getPreviewPlayer() {
        return previewPlayer;
    }

    /** The host resumed; the bound player is left as it is. */
    public void onResume() {
    }

    /** The host paused: the bound player stops playing. */
    public void onPause() {
        if (previewPlayer != null) {
            previewPlayer.pause();
        }
    }
}
