// Stand-in for the video editor engine (NorsaTra2 / editor SDK), which no registry serves; its
// native engine is not part of this build: no decoding/rendering here.
package com.kwai.video.norsatra2;

/** An error inside the editor engine (here: the engine is absent). */
public class NorsaTra2InternalErrorException extends Exception {

    public NorsaTra2InternalErrorException(String message) {
        super(message);
    }
}
