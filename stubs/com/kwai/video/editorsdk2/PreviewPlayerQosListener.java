// Stand-in for the video editor engine (NorsaTra2 / editor SDK), which no registry serves; its
// native engine is not part of this build: no decoding/rendering here.
package com.kwai.video.editorsdk2;

/** Receives a preview player's realtime quality-of-service reports (as JSON). */
public interface PreviewPlayerQosListener {
    void onQosStatReady(String qosJson);
}
