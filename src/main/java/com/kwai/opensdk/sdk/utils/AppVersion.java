/*
 * Represents a four-part dotted version number and orders versions numerically, part by part.
 * Strings are split on dots and each part is read with safelyParseInt, so missing or non-numeric
 * parts become zero. The int factory then rejects negative parts by returning null instead of
 * throwing. equals, hashCode and compareTo all use the same four fields, so they agree with one
 * another.
 */
package com.kwai.opensdk.sdk.utils;

import android.text.TextUtils;

import androidx.annotation.NonNull;

public class AppVersion implements Comparable<AppVersion> {
    public final int major;
    public final int minor;
    public final int bugfix;
    public final int build;

    public AppVersion(int major, int minor, int bugfix, int build) {
        this.major = major;
        this.minor = minor;
        this.bugfix = bugfix;
        this.build = build;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // All four fields are mixed in, the same set that equals checks, so equal versions always
        // share a hash.
        result = 31 * result + this.bugfix;
        result = 31 * result + this.build;
        result = 31 * result + this.major;
        return 31 * result + this.minor;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(this.major);
        builder.append('.');
        builder.append(this.minor);
        builder.append('.');
        builder.append(this.bugfix);
        if (this.build > 0) {
            builder.append('.');
            builder.append(this.build);
        }

        return builder.toString();
    }

    public static void checkArgument(boolean b) {
        if (!b) {
            throw new IllegalArgumentException();
        }
    }

    @Override
    public int compareTo(AppVersion another) {
        return AppVersion.compare(this, another);
    }

    /**
     * Parses a dotted version string such as "1.2.3.4"; returns null when it is empty
     * or has fewer than two parts.
     */
    public static AppVersion of(String versionString) {
        if (TextUtils.isEmpty(versionString)) {
            return null;
        }
        // split takes a regex, so the dot must be escaped. "1.2" gives two parts and is accepted,
        // while "1" gives one part and returns null.
        final String[] parts = versionString.split("\\.");
        if (parts.length < 2) {
            return null;
        }
        // Non-numeric parts become 0 rather than failing, so "1.x.3" yields 1.0.3. A negative part
        // such as "-1" parses, but then makes the int factory return null.
        final int major = safelyParseInt(parts[0], 0);
        final int minor = safelyParseInt(parts[1], 0);
        final int bugfix = parts.length >= 3 ? safelyParseInt(parts[2], 0) : 0;
        final int build = parts.length >= 4 ? safelyParseInt(parts[3], 0) : 0;
        return AppVersion.of(major, minor, bugfix, build);
    }

    @Override
    public boolean equals(Object another) {
        if (this == another) {
            return true;
        } else if (another == null) {
            return false;
        } else if (!(another instanceof AppVersion)) {
            return false;
        } else {
            AppVersion that = (AppVersion) another;
            if (this.bugfix != that.bugfix) {
                return false;
            } else if (this.build != that.build) {
                return false;
            } else if (this.major != that.major) {
                return false;
            } else {
                return this.minor == that.minor;
            }
        }
    }

    public static int compare(@NonNull AppVersion lhs, @NonNull AppVersion rhs) {
        // Earlier fields decide first. For example, 11.8.0 beats 11.7.31 on minor, so bugfix is
        // never compared. Both arguments must be non-null.
        int result = Integer.compare(lhs.major, rhs.major);
        if (result != 0) {
            return result;
        } else {
            result = Integer.compare(lhs.minor, rhs.minor);
            if (result != 0) {
                return result;

            } else {
                result = Integer.compare(lhs.bugfix, rhs.bugfix);
                if (result != 0) {
                    return result;
                } else {
                    result = Integer.compare(lhs.build, rhs.build);
                    return result != 0 ? result : 0;
                }
            }
        }
    }

    public static AppVersion of(int major, int minor) {
        return of(major, minor, 0, 0);
    }


    public static AppVersion of(int major, int minor, int bugfix, int build) {
        // checkArgument throws on any negative part, and the catch turns that into a null result,
        // so callers of either factory must null-check.
        try {
            checkArgument(major >= 0);
            checkArgument(minor >= 0);
            checkArgument(bugfix >= 0);
            checkArgument(build >= 0);
            return new AppVersion(major, minor, bugfix, build);
        } catch (Throwable e) {
            return null;
        }
    }

    public static int safelyParseInt(String intStr, int defaultValue) {
        // Null or empty strings return the default without parsing. Values beyond the int range
        // also throw NumberFormatException and fall back to the default.
        if (TextUtils.isEmpty(intStr)) {
            return defaultValue;
        } else {
            try {
                return Integer.parseInt(intStr);
            } catch (NumberFormatException e) {
                e.printStackTrace();
                return defaultValue;
            }
        }
    }
}
