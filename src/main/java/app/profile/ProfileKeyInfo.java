/*
 * Plain holder for the values passed to its constructor: a name and a checksum, a modification
 * time, a size, counts, flags, hot method ids and an index keyed by integer.
 */
package app.profile;

import androidx.annotation.NonNull;

import java.util.TreeMap;

public class ProfileKeyInfo {

    @NonNull
    public final String dexName;

    @NonNull
    public final String dexChecksum;

    public final long lastModified;

    /**
     * size and classCount are not final, unlike the other scalar fields, so they can change after
     * construction.
     */
    public long size;

    public int classCount;

    public final int methodCount;

    public final int flags;

    /**
     * The array is stored as passed, so later changes to it by the caller show through this field.
     */
    @NonNull
    public int[] hotMethodIds;

    /**
     * TreeMap keeps its keys in ascending order, so iterating classIndex visits entries sorted by
     * key.
     */
    @NonNull
    public final TreeMap<Integer, Integer> classIndex;

    public ProfileKeyInfo(@NonNull String dexName,
                          @NonNull String dexChecksum,
                          long lastModified,
                          long size,
                          int classCount,
                          int methodCount,
                          int flags,
                          @NonNull int[] hotMethodIds,
                          @NonNull TreeMap<Integer, Integer> classIndex) {
        this.dexName = dexName;
        this.dexChecksum = dexChecksum;
        this.lastModified = lastModified;
        this.size = size;
        this.classCount = classCount;
        this.methodCount = methodCount;
        this.flags = flags;
        this.hotMethodIds = hotMethodIds;
        this.classIndex = classIndex;
    }
}
