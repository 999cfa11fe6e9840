package prefetch.warmup;

import util.CollectionUtils;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.Set;

/**
 * serialVersionUID must stay fixed, or previously serialized instances will no longer deserialize.
 */
public class WarmupConfig implements Serializable {

  public static final long serialVersionUID = -6483780172706606135L;

  @qj.c_2("warmupImages")
  public WarmupFileConfig mWarmupFileConfig;

  @qj.c_2("warmupVideos")
  public WarmupVideoConfig mWarmupVideoConfig;

  @qj.c_2("warmupZips")
  public WarmupZipConfig mWarmupZipConfig;

  @qj.c_2("cleanResourceWarmup")
  public boolean mCleanResourceWarmup;

  @qj.c_2("disableImageWarmup")
  public boolean mDisableFileWarmup;

  @qj.c_2("disableVideoWarmup")
  public boolean mDisableVideoWarmup;

  @qj.c_2("disableZipWarmup")
  public boolean mDisableZipWarmup;

  @qj.c_2("disableResourceWarmup")
  public boolean mDisableResourceWarmup;

  @qj.c_2("enableBusyTimeWarmup")
  public boolean mEnableBusyTimeWarmup;

  @qj.c_2("delayDurationInSeconds")
  public int mDelayDurationInSeconds;

  @qj.c_2("unModifyResourceIds")
  public Set<String> unModifyResourceIds;

  @qj.c_2("minWarmupDiskSize")
  public int mMinWarmupDiskSize;

  public WarmupConfig() {
  }

  public boolean isDisableAllResourceWarmup() {
    // mDisableResourceWarmup alone disables everything. Otherwise all three per-type flags must be
    // set. mCleanResourceWarmup and mEnableBusyTimeWarmup play no part.
    return (mDisableFileWarmup && mDisableVideoWarmup && mDisableZipWarmup) || mDisableResourceWarmup;
  }

  public boolean isWarmupFileConfigValid() {
    // Invalid when the nested config is missing or its list is empty.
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
    // Serializes the whole object, so nested lists are written out in full, unlike the nested
    // toString methods that print only sizes.
    return new Gson().toJson(this);
  }
}
