/*
 * Orders version strings by comparing their dot-separated parts as integers, left to right, and
 * returns -1, 0 or 1.
 */
package app.unzip;

import java.util.List;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class VersionUtilsKt {
    /** Compares two dot-separated numeric versions; a null version sorts before any non-null one. */
    public static final int compareVersions(@Nullable String version, @Nullable String otherVersion) {
        int less = -1;
        if (version == null && otherVersion != null) {
            return -1;
        }
        int greater = 1;
        if (version != null && otherVersion == null) {
            return 1;
        }
        if (version == null && otherVersion == null) {
            return 0;
        }
        Intrinsics.checkNotNull(version);
        // Every part must parse as an int. A part such as "1a", or the empty part from "1..2",
        // throws NumberFormatException.
        List parts = StringsKt.split(version, new String[]{"."}, false, 0);
        Intrinsics.checkNotNull(otherVersion);
        List otherParts = StringsKt.split(otherVersion, new String[]{"."}, false, 0);
        int common = Math.min(parts.size(), otherParts.size());
        // Parts compare numerically, so "1.10" is greater than "1.9" because 10 > 9, although a
        // string comparison would order it first.
        for (int index = 0; index < common; index++) {
            // Leading zeros are ignored, so "1.05" equals "1.5".
            int part = Integer.parseInt((String) parts.get(index));
            int otherPart = Integer.parseInt((String) otherParts.get(index));
            if (part < otherPart) {
                return -1;
            }
            if (part > otherPart) {
                return 1;
            }
        }
        // Extra parts count only when one is non-zero: "1.0" equals "1", and "1.2" is greater than "1".
        if (parts.size() > common) {
            for (int index = common; index < parts.size(); index++) {
                if (Integer.parseInt((String) parts.get(index)) != 0) {
                    return greater;
                }
            }
            return 0;
        }
        // This mirrors the branch above for a longer second version: "2" against "2.0.1" finds a 1
        // at index 2 and returns -1.
        if (otherParts.size() > common) {
            for (int index = common; index < otherParts.size(); index++) {
                if (Integer.parseInt((String) otherParts.get(index)) != 0) {
                    return less;
                }
            }
            return 0;
        }
        return 0;
    }
}
