/*
 * One scroll sample for Gson: a score, a scroll flag and a time in milliseconds.
 */
package app.session3;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.Nullable;

public final class ScrollRecord {

    @SerializedName("score")
    @Nullable
    public Double score;

    @SerializedName("scroll")
    @Nullable
    public Boolean scroll;

    @SerializedName("time")
    @Nullable
    public Long timeInMillis;

    /**
     * The no-argument form leaves all three fields null, which Gson omits by default.
     */
    public ScrollRecord() {
        this(null, null, null);
    }

    public ScrollRecord(@Nullable Double score, @Nullable Boolean scroll, @Nullable Long timeInMillis) {
        this.score = score;
        this.scroll = scroll;
        this.timeInMillis = timeInMillis;
    }
}
