/*
 * Top-level warmup settings parsed by Gson, holding separate file, video and zip sub-configs plus
 * on/off switches, a delay, a minimum disk size and a set of resource ids. The JSON keys
 * warmupImages and disableImageWarmup map to the file fields. Callers use the helpers to decide
 * whether any warmup may run and which sub-configs have entries to process.
 */
package prefetch.warmup;

import util.CollectionUtils;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.Set;

public class WarmupConfig implements Serializable {

  public static final long serialVersionUID = -6483780172706606135L;

  @com.google.gson.annotations.SerializedName("warmupImages")
  public WarmupFileConfig mWarmupFileConfig;

  @com.google.gson.annotations.SerializedName("warmupVideos")
  public WarmupVideoConfig mWarmupVideoConfig;

  @com.google.gson.annotations.SerializedName("warmupZips")
  public WarmupZipConfig mWarmupZipConfig;

  @com.google.gson.annotations.SerializedName("cleanResourceWarmup")
  public boolean mCleanResourceWarmup;

  @com.google.gson.annotations.SerializedName("disableImageWarmup")
  public boolean mDisableFileWarmup;

  @com.google.gson.annotations.SerializedName("disableVideoWarmup")
  public boolean mDisableVideoWarmup;

  @com.google.gson.annotations.SerializedName("disableZipWarmup")
  public boolean mDisableZipWarmup;

  @com.google.gson.annotations.SerializedName("disableResourceWarmup")
  public boolean mDisableResourceWarmup;

  @com.google.gson.annotations.SerializedName("enableBusyTimeWarmup")
  public boolean mEnableBusyTimeWarmup;

  @com.google.gson.annotations.SerializedName("delayDurationInSeconds")
  public int mDelayDurationInSeconds;

  @com.google.gson.annotations.SerializedName("unModifyResourceIds")
  public Set<String> unModifyResourceIds;

  @com.google.gson.annotations.SerializedName("minWarmupDiskSize")
  public int mMinWarmupDiskSize;

  public WarmupConfig() {
  }

  public boolean isDisableAllResourceWarmup() {
    // The master switch alone disables everything; otherwise all three kinds must be off, so
    // disabling files and videos but not zips returns false.
    return (mDisableFileWarmup && mDisableVideoWarmup && mDisableZipWarmup) || mDisableResourceWarmup;
  }

  public boolean isWarmupFileConfigValid() {
    // A missing sub-config and one with an empty list are treated the same.
    return mWarmupFileConfig != null && !CollectionUtils.isEmpty(mWarmupFileConfig.mWarmupFiles);
  }

  public boolean isWarmupVideoConfigValid() {
    return mWarmupVideoConfig != null && !CollectionUtils.isEmpty(mWarmupVideoConfig.mWarmupVideoList);
  }

  public boolean isWarmupZipConfigValid() {
    return  mWarmupZipConfig != null && !CollectionUtils.isEmpty(mWarmupZipConfig.mWarmupZips);
  }

  @Override
  public String toString() {
    // Gson serializes fields directly, so the nested configs appear in full rather than through
    // their own toString.
    return new Gson().toJson(this);
  }
}
