// Stand-in for the video editor engine (NorsaTra2 / editor SDK), which no registry serves; its
// native engine is not part of this build: no decoding/rendering here.
package com.kwai.video.editorsdk2;

import java.util.HashMap;
import java.util.Map;

/** A thumbnail generator's statistics: none here, since no thumbnail is made. */
public class ThumbnailStatsInfo {

    public Map<String, Object> serializeToMap() {
        return new HashMap<>();
    }
}
