// Stand-in for the video editor engine (NorsaTra2 / editor SDK), which no registry serves; its
// native engine is not part of this build: no decoding/rendering here.
package com.kwai.video.editorsdk2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** A preview player's statistics: with no decoder or renderer, both lists stay empty. */
public class PreviewPlayerDetailedStats {

    private final List<Map<String, Object>> renderStats = new ArrayList<>();
    private final List<Map<String, Object>> decoderStats = new ArrayList<>();

    public List<Map<String, Object>> getRenderStats() {
        return renderStats;
    }

    public List<Map<String, Object>> getDecoderStats() {
        return decoderStats;
    }

    public Map<String, Object> serializeToMap() {
        Map<String, Object> map = new HashMap<>();
        map.put("render_stats", renderStats);
        map.put("decoder_stats", decoderStats);
        return map;
    }
}
