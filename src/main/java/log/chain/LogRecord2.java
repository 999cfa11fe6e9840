/*
 * Holds one log entry: the Gson-exposed fields form its JSON under short keys, while the
 * unannotated fields carry local metadata such as pid, timestamp, sync flag and throwable. Builder
 * is a plain field holder whose values the constructor copies once.
 */
package log.chain;

import java.util.HashMap;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LogRecord2 {
  @Expose
  @SerializedName("tags")
  public List<String> mTarget;
  @Expose
  @SerializedName("module")
  public String mModule;
  @Expose
  @SerializedName("desc")
  public String mDescStr;
  @Expose
  @SerializedName("date")
  public String mLogTime;
  @Expose
  @SerializedName("level")
  public String mLevel;
  @Expose
  @SerializedName("thread")
  public String mThreadName;
  /**
   * Not taken from the builder, so it stays null unless assigned directly.
   */
  @Expose
  @SerializedName("stack")
  public String mCallStackInfo;
  @Expose
  @SerializedName("params")
  public HashMap<String, String> mParams;
  @Expose
  @SerializedName("extend")
  public HashMap<String, String> mExtendParams;

  public long mTimestamp;
  public String mProcessName;
  public int mPid;
  public boolean mIsSync;
  public String mTag;
  public Throwable mThrowable;
  public boolean mIsEncrypted;

  /**
   * Starts as the empty string, not null, so callers can append it without a null check.
   */
  public String mTagSuffix = "";

  /**
   * Copies references only, so the tags list and both maps are shared with the builder; later
   * changes through either side show in both.
   */
  public LogRecord2(Builder builder) {
    this.mTag = builder.tag;
    this.mLevel = builder.level;
    this.mTarget = builder.tags;
    this.mDescStr = builder.desc;
    this.mModule = builder.module;
    this.mParams = builder.params;
    this.mExtendParams = builder.extendParams;
    this.mIsSync = builder.isSync;
    this.mThrowable = builder.throwable;
    this.mPid = builder.pid;
    this.mProcessName = builder.processName;
    this.mThreadName = builder.threadName;
    this.mTimestamp = builder.timestamp;
    this.mIsEncrypted = builder.encrypted;
  }

  public String getDesc() {
    return mDescStr;
  }

  public String getModule() {
    return mModule;
  }

  public String getLevel() {
    return mLevel;
  }

  public String getThreadName() {
    return mThreadName;
  }

  public String getProcessName() {
    return mProcessName;
  }

  public void setPid(int pid) {
    this.mPid = pid;
  }

  public Throwable getThrowable() {
    return mThrowable;
  }

  public HashMap<String, String> getParams() {
    return mParams;
  }

  public HashMap<String, String> getExtendParams() {
    return mExtendParams;
  }

  public String getCallStackInfo() {
    return mCallStackInfo;
  }

  public String getTagSuffix() {
    return mTagSuffix;
  }

  public void setModule(String module) {
    this.mModule = module;
  }

  public static class Builder {
    /**
     * Defaults used when not set: tag "KSTLOG" and level "D".
     */
    public String tag = "KSTLOG";
    public String level = "D";
    public List<String> tags;
    public String module;
    public String desc;
    public HashMap<String, String> params;
    public HashMap<String, String> extendParams;
    public boolean isSync;
    public Throwable throwable;
    /**
     * Non-zero default that stays unless the caller sets a pid.
     */
    public int pid = 2;
    public String processName;
    public String threadName;
    /**
     * Zero unless set; the constructor does not fill in the current time.
     */
    public long timestamp;
    public boolean encrypted;
  }

}
