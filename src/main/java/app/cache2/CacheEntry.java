/*
 * Holds the bookkeeping for one cached item, with a Gson serialized name on each field: file size,
 * access time, hit and miss counters, and a counter of days with a login but no use. The
 * constructor fills selected fields with defaults. updateLoginCount and resetLoginCount change the
 * counters in place, and lastAccessTime is the value AccessTimeComparator sorts by. equals and
 * hashCode cover every field, so both change whenever a counter or timestamp does.
 */
package app.cache2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import util.CachePathBuilder;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.JvmField;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CacheEntry {

    @SerializedName("key")
    @JvmField
    @NotNull
    public final String key;

    @SerializedName("fileSize")
    @JvmField
    public long fileSize;

    @SerializedName("loginNoUseCount")
    @JvmField
    public int loginNoUseCount;

    @SerializedName("lastAccessTime")
    @JvmField
    public long lastAccessTime;

    /**
     * Gson reads and writes this field under the annotation's name, not the field name, so
     * changing the annotation changes which stored JSON key is used.
     */
    @SerializedName("isReNew")
    @JvmField
    public boolean isRewNew;

    @SerializedName("markedClean")
    @JvmField
    public boolean markedClean;

    @SerializedName("loginCountAfterMark")
    @JvmField
    public int loginCountAfterMark;

    @SerializedName("hitCount")
    @JvmField
    public int hitCount;

    @SerializedName("missCount")
    @JvmField
    public int missCount;

    @SerializedName("lastLoginNoUseCountUpdateDate")
    @NotNull
    @JvmField
    public String lastLoginNoUseCountUpdateDate;

    /**
     * Each bit of defaultValue replaces one argument with a default: 4 zeroes loginNoUseCount, 8
     * uses the current time for lastAccessTime, 32 clears markedClean, 64 sets loginCountAfterMark
     * to -1, and 512 uses today's date from CachePathBuilder. For example, 72 (64 + 8) keeps the
     * other arguments but stamps the current time and -1. Other bits and the last parameter are
     * ignored.
     */
    public CacheEntry(String key, long fileSize, int loginNoUseCount, long lastAccessTime, boolean isRewNew, boolean markedClean, int loginCountAfterMark, int hitCount, int missCount, String lastLoginNoUseCountUpdateDate, int defaultValue, DefaultConstructorMarker defaultConstructorMarker) {
        loginNoUseCount = (defaultValue & 4) != 0 ? 0 : loginNoUseCount;
        lastAccessTime = (defaultValue & 8) != 0 ? System.currentTimeMillis() : lastAccessTime;
        markedClean = (defaultValue & 32) != 0 ? false : markedClean;
        loginCountAfterMark = (defaultValue & 64) != 0 ? -1 : loginCountAfterMark;
        // Defaults are applied before the null checks below, so a null date passes when bit 512 is
        // set.
        lastLoginNoUseCountUpdateDate = (defaultValue & 512) != 0 ? CachePathBuilder.INSTANCE.getCurrentDate() : lastLoginNoUseCountUpdateDate;
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(lastLoginNoUseCountUpdateDate, "lastLoginNoUseCountUpdateDate");
        this.key = key;
        this.fileSize = fileSize;
        this.loginNoUseCount = loginNoUseCount;
        this.lastAccessTime = lastAccessTime;
        this.isRewNew = isRewNew;
        this.markedClean = markedClean;
        this.loginCountAfterMark = loginCountAfterMark;
        this.hitCount = hitCount;
        this.missCount = missCount;
        this.lastLoginNoUseCountUpdateDate = lastLoginNoUseCountUpdateDate;
    }

    /**
     * Updates the login count based on the current date.
     * If the current date is different from the last update date, increments the count and stores the current date.
     * 
     * @return true if the count was updated, false otherwise
     */
    public final boolean updateLoginCount() {
        // Dates are compared as strings, so any stored date other than today's, earlier or later,
        // counts as a new day. For example, a count of 2 becomes 3 and today's date is stored, and
        // a second call on the same day returns false.
        String today = CachePathBuilder.INSTANCE.getCurrentDate();
        if (Intrinsics.areEqual(today, this.lastLoginNoUseCountUpdateDate)) {
            return false;
        }

        this.loginNoUseCount++;
        this.lastLoginNoUseCountUpdateDate = today;
        return true;
    }

    /**
     * Stamping lastAccessTime moves the entry to the newest end of AccessTimeComparator's order.
     * The stored date is kept, so if it is already today, updateLoginCount still returns false
     * until the date changes.
     */
    public final void resetLoginCount() {
        this.loginNoUseCount = 0;
        this.lastAccessTime = System.currentTimeMillis();
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CacheEntry)) {
            return false;
        }
        CacheEntry cacheEntry = (CacheEntry) obj;
        // Every field is compared, including the mutable counters, so LruEntryMap.containsValue
        // matches an entry only while all its counters and timestamps agree.
        if (!Intrinsics.areEqual(this.key, cacheEntry.key)) {
            return false;
        }
        if (this.fileSize != cacheEntry.fileSize) {
            return false;
        }
        if (this.loginNoUseCount != cacheEntry.loginNoUseCount) {
            return false;
        }
        if (this.lastAccessTime != cacheEntry.lastAccessTime) {
            return false;
        }
        if (this.isRewNew != cacheEntry.isRewNew) {
            return false;
        }
        if (this.markedClean != cacheEntry.markedClean) {
            return false;
        }
        if (this.loginCountAfterMark != cacheEntry.loginCountAfterMark) {
            return false;
        }
        if (this.hitCount != cacheEntry.hitCount) {
            return false;
        }
        if (this.missCount != cacheEntry.missCount) {
            return false;
        }
        return Intrinsics.areEqual(this.lastLoginNoUseCountUpdateDate, cacheEntry.lastLoginNoUseCountUpdateDate);
    }

    @Override
    @NotNull
    public String toString() {
        return "CacheEntry(key=" + this.key + ", fileSize=" + this.fileSize + ", loginNoUseCount=" + this.loginNoUseCount + ", lastAccessTime=" + this.lastAccessTime + ", isRewNew=" + this.isRewNew + ", markedClean=" + this.markedClean + ", loginCountAfterMark=" + this.loginCountAfterMark + ", hitCount=" + this.hitCount + ", missCount=" + this.missCount + ", lastLoginNoUseCountUpdateDate=" + this.lastLoginNoUseCountUpdateDate + ')';
    }

    @Override
    public int hashCode() {
        // Uses the same fields as equals in a multiply-by-31 chain, so the hash changes after any
        // counter or timestamp update.
        return (((((((((((((((((this.key.hashCode() * 31) + Long.hashCode(this.fileSize)) * 31) + Integer.hashCode(this.loginNoUseCount)) * 31) + Long.hashCode(this.lastAccessTime)) * 31) + (this.isRewNew ? 1 : 0)) * 31) + (this.markedClean ? 1 : 0)) * 31) + Integer.hashCode(this.loginCountAfterMark)) * 31) + Integer.hashCode(this.hitCount)) * 31) + Integer.hashCode(this.missCount)) * 31) + this.lastLoginNoUseCountUpdateDate.hashCode();
    }
}
