/*
 * Looks up a MediaPageViewModel by index. It tries the optional IccSegmentIdentifier first when
 * that holds the index, and otherwise falls back to an insertion-ordered map keyed by the boxed
 * index.
 */
package album;

import java.util.LinkedHashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import media.IccSegmentIdentifier;
import media.MediaPageViewModel;

public final class ResourceCache {
    @Nullable
    public final IccSegmentIdentifier byteCache;
    @NotNull
    public final Map<Integer, MediaPageViewModel> cache;

    @Nullable
    public final MediaPageViewModel get(int index) {
        IccSegmentIdentifier byteCache = this.byteCache;
        // A null byteCache, or one without this index, sends the lookup to the map, which gives
        // null for an absent key.
        if (byteCache != null && byteCache.contains(index)) {
            return byteCache.get(index);
        } else {
            return this.cache.get(Integer.valueOf(index));
        }
    }

    public ResourceCache(@Nullable IccSegmentIdentifier byteCache) {
        this.byteCache = byteCache;
        this.cache = new LinkedHashMap();
    }
}
