/*
 * Static lookup tables keyed by CameraX DynamicRange values. They map bit depth to a set of
 * integers, encoding to a set of integers, and, for each video MIME type, each DynamicRange to one
 * integer. Lookups return an empty set or -1 instead of null when a key is missing. The tables are
 * public HashMaps filled in static initializers, and no code in this class changes them
 * afterwards.
 */
package media.util;

import android.media.MediaFormat;

import androidx.camera.core.DynamicRange;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CodecCapabilityTable {
    public static final Map<Integer, Set<Integer>> codecProfiles = new HashMap<>();
    public static final Map<Integer, Set<Integer>> codecLevels = new HashMap<>();

    static {
        // Keys and values are the raw numbers from DynamicRange.getBitDepth(); profile 0
        // accepts both 8 and 10.
        codecProfiles.put(8, new HashSet<>(Collections.singletonList(8)));
        codecProfiles.put(10, new HashSet<>(Collections.singletonList(10)));
        codecProfiles.put(0, new HashSet<>(Arrays.asList(8, 10)));

        // Keyed by DynamicRange.getEncoding(): key 0 allows 0 through 4, key 2 allows 1 through 4,
        // and keys 1 and 3 to 6 each allow one value.
        codecLevels.put(0, new HashSet<>(Arrays.asList(0, 1, 2, 3, 4)));
        codecLevels.put(1, new HashSet<>(Collections.singletonList(0)));
        codecLevels.put(2, new HashSet<>(Arrays.asList(1, 2, 3, 4)));
        codecLevels.put(3, new HashSet<>(Collections.singletonList(1)));
        codecLevels.put(4, new HashSet<>(Collections.singletonList(2)));
        codecLevels.put(5, new HashSet<>(Collections.singletonList(3)));
        codecLevels.put(6, new HashSet<>(Collections.singletonList(4)));
    }

    /**
     * Links codecLevels keys into chains: starting at 0 gives 0→1→3→5, and starting at 2 gives
     * 2→4→6.
     */
    public static final Map<Integer, Integer> nextLevel = new HashMap<>();
    static {
        nextLevel.put(0, 1);
        nextLevel.put(1, 3);
        nextLevel.put(2, 4);
        nextLevel.put(3, 5);
        nextLevel.put(4, 6);
    }

    @androidx.annotation.NonNull
    public static Set<Integer> getProfiles(@androidx.annotation.NonNull DynamicRange key) {
        // Looks up by bit depth, so a depth of 10 yields {10} and an unlisted depth yields the
        // empty set. A hit returns the table's own HashSet, so any change the caller makes to it
        // stays in the table.
        Set<Integer> profiles = codecProfiles.get(key.getBitDepth());
        if (profiles == null) {
            return Collections.emptySet();
        }
        return profiles;
    }

    @androidx.annotation.NonNull
    public static Set<Integer> getLevels(@androidx.annotation.NonNull DynamicRange key) {
        // Looks up by encoding rather than by bit depth, so it uses a different key space from
        // getProfiles.
        Set<Integer> levels = codecLevels.get(key.getEncoding());
        if (levels == null) {
            return Collections.emptySet();
        }
        return levels;
    }

    /**
     * Integer value of each key, per codec MIME type.
     */
    public static final Map<String, Map<DynamicRange, Integer>> keyValuesByMime = new HashMap<String, Map<DynamicRange, Integer>>();
    static {
        // HEVC and AV1 hold the same values, while VP9 below differs for HLG and HDR10+.
        Map<DynamicRange, Integer> hevcMap = new HashMap<>();
        hevcMap.put(DynamicRange.SDR, 1);
        hevcMap.put(DynamicRange.HLG_10_BIT, 2);
        hevcMap.put(DynamicRange.HDR10_10_BIT, 4096);
        hevcMap.put(DynamicRange.HDR10_PLUS_10_BIT, 8192);

        Map<DynamicRange, Integer> av1Map = new HashMap<>();
        av1Map.put(DynamicRange.SDR, 1);
        av1Map.put(DynamicRange.HLG_10_BIT, 2);
        av1Map.put(DynamicRange.HDR10_10_BIT, 4096);
        av1Map.put(DynamicRange.HDR10_PLUS_10_BIT, 8192);

        Map<DynamicRange, Integer> vp9Map = new HashMap<>();
        vp9Map.put(DynamicRange.SDR, 1);
        vp9Map.put(DynamicRange.HLG_10_BIT, 4);
        vp9Map.put(DynamicRange.HDR10_10_BIT, 4096);
        vp9Map.put(DynamicRange.HDR10_PLUS_10_BIT, 16384);

        Map<DynamicRange, Integer> dvMap = new HashMap<>();
        // Dolby Vision has only these two entries, so SDR or HDR10 with this MIME type gives -1.
        dvMap.put(DynamicRange.DOLBY_VISION_10_BIT, 256);
        dvMap.put(DynamicRange.DOLBY_VISION_8_BIT, 512);

        keyValuesByMime.put(MediaFormat.MIMETYPE_VIDEO_HEVC, hevcMap);
        keyValuesByMime.put(MediaFormat.MIMETYPE_VIDEO_AV1, av1Map);
        keyValuesByMime.put(MediaFormat.MIMETYPE_VIDEO_VP9, vp9Map);
        keyValuesByMime.put(MediaFormat.MIMETYPE_VIDEO_DOLBY_VISION, dvMap);
    }

    public static int getValue(@androidx.annotation.NonNull String mime, @androidx.annotation.NonNull DynamicRange key) {
        // Example: getValue(MIMETYPE_VIDEO_VP9, HLG_10_BIT) returns 4, while MIMETYPE_VIDEO_AVC is
        // not in the table and returns -1. A key only matches if it equals one of the stored
        // DynamicRange constants.
        Map<DynamicRange, Integer> keyValues = keyValuesByMime.get(mime);
        if (keyValues != null) {
            Integer value = keyValues.get(key);
            if (value != null) {
                return value;
            }
        }

        return -1;
    }
}
