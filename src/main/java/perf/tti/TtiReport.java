/*
 * Data holder that Gson serializes under the names in its SerializedName annotations. It defaults
 * to version "v1", sample interval 84 and empty strings for the other non-null text fields.
 * sessionState is transient, so Gson leaves it out.
 */
package perf.tti;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.JvmField;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import session.SessionState;

public final class TtiReport {
    @SerializedName("mDataVersion")
    @NotNull
    @JvmField
    public String version = "v1";
    @SerializedName("mFrameTTI")
    @JvmField
    public long frameTTITime;
    @SerializedName("mFPSTTI")
    @JvmField
    public long fpsTTITime;
    @SerializedName("mJankTaskCount")
    @JvmField
    public int jankCount;
    /**
     * Same value as the 84 ms gap threshold in JankFrameTracker.doFrame.
     */
    @SerializedName("mSampleInterval")
    @JvmField
    public int sampleInterval = 84;
    @SerializedName("mCurrentTimeStamp")
    @JvmField
    public long timestamp;
    @SerializedName("mIsTouch")
    @JvmField
    public boolean isTouch;
    @SerializedName("mIswitch")
    @JvmField
    public boolean isSwitch;
    @SerializedName("mPage")
    @NotNull
    @JvmField
    public String page = "";
    @SerializedName("mVersionCode")
    @NotNull
    @JvmField
    public String versionName = "";
    @SerializedName("mTaskId")
    @NotNull
    @JvmField
    public String taskId = "";
    @SerializedName(value = "fileUUID")
    @Nullable
    @JvmField
    public String fileUUID;
    @SerializedName(value = "mJavaBacktraceList")
    @NotNull
    @JvmField
    public String stacktraceJson = "";
    @NotNull
    @JvmField
    public final transient SessionState sessionState = new SessionState();
}
