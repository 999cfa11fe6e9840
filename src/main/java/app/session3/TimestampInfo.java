/*
 * A tagged timestamp with a flag for whether it was taken on the main thread, serialized by Gson.
 */
package app.session3;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.Nullable;

public final class TimestampInfo {

    @SerializedName("onMainThread")
    @Nullable
    public Boolean onMainThread;

    @SerializedName("tag")
    @Nullable
    public String tag;

    @SerializedName("timeStamp")
    @Nullable
    public Long timeStamp;

    /**
     * Arguments go flag, time, tag, which differs from the field order.
     */
    public TimestampInfo(@Nullable Boolean onMainThread, @Nullable Long timeStamp, @Nullable String tag) {
        this.onMainThread = onMainThread;
        this.timeStamp = timeStamp;
        this.tag = tag;
    }
}
