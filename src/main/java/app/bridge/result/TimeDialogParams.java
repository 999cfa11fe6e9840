package app.bridge.result;

import java.io.Serializable;

import qj.c_2;

/**
 * A time picker request. The three timestamps are plain longs, so any absent field reads as 0.
 */
public class TimeDialogParams implements Serializable
{
	@c_2("startTimestamp")
	public long mStartTimestamp;
	@c_2("endTimestamp")
	public long mEndTimestamp;
	@c_2("defaultTimestamp")
	public long mDefaultTimestamp;
	@c_2("style")
	public String mStyle;
	@c_2("timeType")
	public int mTimeType;
	@c_2("title")
	public String mTitle;
	@c_2("forceDialogTop")
	public boolean mForceDialogTop;
	@c_2("useDialogStyle")
	public boolean mUseDialogStyle;
}
