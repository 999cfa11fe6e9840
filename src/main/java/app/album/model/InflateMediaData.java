/*
 * Holds three maps keyed by AlbumMedia: a validity flag per media item, and a linked media item
 * per item in the live-photo map and in the video map. Any map left out defaults to an empty map
 * through the flag constructor. equals first compares the three map sizes. It then requires each
 * validity entry to have an equal value in the other object. Last, it checks both media maps with
 * sameMapValues, which uses ExifSegmentIdentifier.isSame on the values instead of equals.
 */
package app.album.model;

import kotlin.collections.MapsKt;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.album.media.ExifSegmentIdentifier;

import com.velbeno.gifshow.models.AlbumMedia;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

/*
 * @Description: 合法性、livephoto和视频的映射数据
 */
public final class InflateMediaData {
    @NotNull
    public final Map<AlbumMedia, Boolean> validMap;
    @NotNull
    public final Map<AlbumMedia, AlbumMedia> livephotoMap;
    @NotNull
    public final Map<AlbumMedia, AlbumMedia> videoMap;
    public InflateMediaData() {
        // Flag 7 sets all three bits, so all three maps start out empty.
        this(null, null, null,7, null);
    }

    @NotNull
    public final Map<AlbumMedia, AlbumMedia> getLivephotoMap() {
        return this.livephotoMap;
    }

    @NotNull
    public final Map<AlbumMedia, Boolean> getValidMap() {
        return this.validMap;
    }

    @NotNull
    public final Map<AlbumMedia, AlbumMedia> getVideoMap() {
        return this.videoMap;
    }

    @Override
    @NotNull
    public String toString() {
        return "InflateMediaData(validMap=" + this.validMap.size()
                + ", livephotoMap=" + livephotoMap.size() + ", videoMap="
                + videoMap.size() + ')';
    }

    @Override
    public int hashCode() {
        // The three map hashes are added, so equal maps always give equal hashes and the order of
        // the maps does not affect the sum.
        return this.validMap.hashCode() + this.livephotoMap.hashCode() + this.videoMap.hashCode();
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) return true;
        if (!(other instanceof InflateMediaData)) return false;
        InflateMediaData o = (InflateMediaData) other;
        // The sizes must match first; sameMapValues only walks the left map, so without this check
        // a larger right map could still pass.
        if (this.validMap.size() != o.validMap.size() || livephotoMap.size() != o.livephotoMap.size()
            || videoMap.size() != o.videoMap.size()) return false;

        for (Map.Entry<AlbumMedia, Boolean> entry : validMap.entrySet()) {
            // A key missing from the other map gives null, which areEqual never matches with a
            // stored Boolean, so the objects are unequal.
            if (!Intrinsics.areEqual(o.validMap.get(entry.getKey()), entry.getValue())) return false;
        }

        return sameMapValues(livephotoMap, o.livephotoMap) && sameMapValues(videoMap, o.videoMap);
    }
    /**
     * 判断两个映射中相同key对应的value是否一致
     */
    public final boolean sameMapValues(Map<AlbumMedia, ? extends AlbumMedia> x, Map<AlbumMedia, ? extends AlbumMedia> y) {
        // An empty x matches any y; equals guards this case with the earlier size check.
        if (x.isEmpty()) return true;
        for (Map.Entry<AlbumMedia,? extends  AlbumMedia> entry : x.entrySet()) {
            AlbumMedia k = entry.getKey();
            AlbumMedia v = entry.getValue();
            // A key that is absent from y, or maps to null, falls through to return false, the
            // same as a value that isSame rejects.
            AlbumMedia temp = y.get(k);
            if (temp != null) {
                if (ExifSegmentIdentifier.isSame(v, temp)) continue;
            }
            return false;
        }
        return true;
    }

    public InflateMediaData(@NotNull Map<AlbumMedia, Boolean> validMap, @NotNull Map<AlbumMedia, ? extends AlbumMedia> livephotoMap, @NotNull Map<AlbumMedia, ? extends AlbumMedia> videoMap) {
        // The maps are stored as given, without copying.
        this.validMap = validMap;;
        this.livephotoMap = (Map<AlbumMedia, AlbumMedia>) livephotoMap;
        this.videoMap = (Map<AlbumMedia, AlbumMedia>) videoMap;
    }
    public InflateMediaData(Map<AlbumMedia, Boolean> defaultValidMap, Map<AlbumMedia, AlbumMedia> defaultLiveMap, Map<AlbumMedia, AlbumMedia> defaultVideoMap, int flag, DefaultConstructorMarker marker) {
        // Bits 1, 2 and 4 each replace one map with an empty map. For example, flag 5 keeps only
        // the live-photo map.
        this((flag & 1) != 0 ? MapsKt.emptyMap() : defaultValidMap, (flag & 2) != 0 ? MapsKt.emptyMap() : defaultLiveMap, (flag & 4) != 0 ? MapsKt.emptyMap() : defaultVideoMap);
    }
}
