/*
 * Holds activity and fragment names and an open source string for Gson; only the activity name has
 * a setter.
 */
package app.session3;

import org.jetbrains.annotations.Nullable;

import com.google.gson.annotations.SerializedName;

public final class SourceInfo {

    @SerializedName("activity")
    @Nullable
    public String activityName;

    @SerializedName("fragment")
    @Nullable
    public String fragmentName;

    @SerializedName("open_source")
    @Nullable
    public String openSource;

    public final void setActivityName(@Nullable String activityName) {
        this.activityName = activityName;
    }
}
