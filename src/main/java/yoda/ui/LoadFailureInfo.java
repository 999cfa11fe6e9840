/*
 * Immutable record of a failed load, mapped by Gson to the keys url, finished_reason and
 * error_msg. The no-argument constructor sets url to an empty string and leaves the other two
 * fields null.
 */
package yoda.ui;

import org.jetbrains.annotations.Nullable;

public final class LoadFailureInfo {
    @com.google.gson.annotations.SerializedName("url")
    @Nullable
    public final String url;
    @com.google.gson.annotations.SerializedName("finished_reason")
    @Nullable
    public final String finishedReason;
    @com.google.gson.annotations.SerializedName("error_msg")
    @Nullable
    public final String errorMsg;

    public LoadFailureInfo() {
        this("", null, null);
    }

    public LoadFailureInfo(@Nullable String url, @Nullable String finishedReason, @Nullable String errorMsg) {
        this.url = url;
        this.finishedReason = finishedReason;
        this.errorMsg = errorMsg;
    }
}
