// Stand-in for the video editor engine (NorsaTra2 / editor SDK), which no registry serves; its
// native engine is not part of this build: no decoding/rendering here.
package com.kwai.video.editorsdk2;

import com.kwai.video.editorsdk2.model.nano.EditorSdk2;

/** Receives the engine's performance entries. */
public interface PerfEntryConsumer {
    void accept(EditorSdk2.PerfEntry entry);
}
