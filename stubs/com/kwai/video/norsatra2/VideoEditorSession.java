// Stand-in for the video editor engine (NorsaTra2 / editor SDK), which no registry serves; its
// native engine is not part of this build: no decoding/rendering here.
package com.kwai.video.norsatra2;

import android.content.Context;

import com.kwai.video.editorsdk2.PreviewPlayer;
import com.kwai.video.editorsdk2.PreviewPlayerInitParams;

/**
 * An editing session that creates players and thumbnail generators and frees them together.
 * The players it creates cannot play (they report an error) and its generators make no
 * thumbnails.
 */
public class VideoEditorSession {

    private boolean released;

    public VideoEditorSession() throws NorsaTra2InternalErrorException {
    }

    public PreviewPlayer createPreviewPlayer(PreviewPlayerInitParams params) throws NorsaTra2InternalErrorException {
        if (released) {
            throw new NorsaTra2InternalErrorException("session released");
        }
        return new PreviewPlayer(params);
    }

    /**
     * A generator of frames every fixedDuration seconds, of width x height, using at most
     * maxInternalTracks decoders.
     */
    public ThumbnailGenerator createThumbnailGenerator(Context context, double fixedDuration, int width, int height,
            int maxInternalTracks) {
        return new ThumbnailGenerator(fixedDuration, width, height);
    }

    public void release() {
        released = true;
    }
}
