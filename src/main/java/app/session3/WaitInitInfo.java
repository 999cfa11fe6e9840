/*
 * Bounds a wait for initialization with start and end times and records how it ended as a type and
 * a message; with no constructor, all four start null.
 */
package app.session3;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.Nullable;

public final class WaitInitInfo {

    @SerializedName("wait_init_start_time")
    @Nullable
    public Long waitInitStartTime;

    @SerializedName("wait_init_end_time")
    @Nullable
    public Long waitInitEndTime;

    @SerializedName("wait_end_type")
    @Nullable
    public String waitEndType;

    @SerializedName("wait_end_msg")
    @Nullable
    public String waitEndMsg;
}
