// Stand-in for the video editor engine (NorsaTra2 / editor SDK), which no registry serves; its
// native engine is not part of this build: no decoding/rendering here.
package com.kwai.video.norsatra2;

/** Why an audio data retriever failed. */
public class AudioDataRetrieverException extends Exception {

    public AudioDataRetrieverException(String message) {
        super(message);
    }
}
