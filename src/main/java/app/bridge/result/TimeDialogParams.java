/*
 * Gson-mapped, serializable parameters for a time-picker dialog: start, end and default timestamps
 * bound the range and set the initial value, plus a style string, an integer time type, a title
 * and two display flags.
 */
package app.bridge.result;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class TimeDialogParams implements Serializable
{
	@SerializedName("startTimestamp")
	public long mStartTimestamp;
	@SerializedName("endTimestamp")
	public long mEndTimestamp;
	@SerializedName("defaultTimestamp")
	public long mDefaultTimestamp;
	@SerializedName("style")
	public String mStyle;
	@SerializedName("timeType")
	public int mTimeType;
	@SerializedName("title")
	public String mTitle;
	@SerializedName("forceDialogTop")
	public boolean mForceDialogTop;
	@SerializedName("useDialogStyle")
	public boolean mUseDialogStyle;
}
