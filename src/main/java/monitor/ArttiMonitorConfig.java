/*
 * Holds the settings for ArttiMonitor: stack depth, record count, a size range, hook, report, dump
 * and Java-stack switches, and free-form extra text. The Builder collects values through chained
 * setters and build copies them into a new config.
 */
package monitor;

import com.kwai.performance.stability.artti.monitor.ArttiMonitor;


import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ArttiMonitorConfig extends MonitorConfig<ArttiMonitor> {

  /**
   * The Builder defaults this to 5 when its setter is not called.
   */
  public int maxStackDepth;
  /**
   * The Builder defaults this to 100.
   */
  public int maxRecordCount;
  /**
   * The Builder leaves minSize and maxSize at 0 unless set. No code here checks that minSize stays
   * at or below maxSize.
   */
  public int minSize;
  public int maxSize;
  public boolean enableHook;
  public boolean enableReport;
  public boolean enableDump;
  @Nullable
  public String extraInfo;
  public boolean enableJavaStack;

  public final int getMaxStackDepth() {
    return this.maxStackDepth;
  }

  public final int getMaxRecordCount() {
    return this.maxRecordCount;
  }

  public final int getMinSize() {
    return this.minSize;
  }

  public final int getMaxSize() {
    return this.maxSize;
  }

  public final boolean isEnableHook() {
    return this.enableHook;
  }

  public final boolean isEnableReport() {
    return this.enableReport;
  }

  public final boolean isEnableDump() {
    return this.enableDump;
  }

  @Nullable
  public final String getExtraInfo() {
    return this.extraInfo;
  }

  public final boolean isEnableJavaStack() {
    return this.enableJavaStack;
  }

  /**
   * Stores all nine values exactly as given, with no range checks. The fields stay public and
   * non-final, so they can change after build.
   */
  public ArttiMonitorConfig(int maxStackDepth, int maxRecordCount, int minSize, int maxSize,
                            boolean enableHook, boolean enableReport, boolean enableDump, @Nullable String extraInfo,
                            boolean enableJavaStack) {
    this.maxStackDepth = maxStackDepth;
    this.maxRecordCount = maxRecordCount;
    this.minSize = minSize;
    this.maxSize = maxSize;
    this.enableHook = enableHook;
    this.enableReport = enableReport;
    this.enableDump = enableDump;
    this.extraInfo = extraInfo;
    this.enableJavaStack = enableJavaStack;
  }

  public static final class Builder implements MonitorConfig.Builder<ArttiMonitorConfig> {

    /**
     * The unset fields keep Java defaults of 0, false and null. For example, new
     * Builder().setEnableHook(true).build() gives depth 5, 100 records, sizes 0 and the hook on.
     */
    public int maxStackDepth = 5;
    public int maxRecordCount = 100;
    public int minSize;
    public int maxSize;
    public boolean enableHook;
    public boolean enableReport;
    public boolean enableDump;
    /**
     * The Builder has no setter for this field, so build passes null unless the public field is
     * assigned directly.
     */
    @Nullable
    public String extraInfo;
    public boolean enableJavaStack;


    /**
     * Every setter returns this, so calls chain. A later call for the same field overwrites the
     * earlier value.
     */
    @NotNull
    public final Builder setMaxStackDepth(int maxDepth) {
      this.maxStackDepth = maxDepth;
      return this;
    }

    @NotNull
    public final Builder setMaxRecordCount(int maxCount) {
      this.maxRecordCount = maxCount;
      return this;
    }

    @NotNull
    public final Builder setMinSize(int minSize) {
      this.minSize = minSize;
      return this;
    }

    @NotNull
    public final Builder setMaxSize(int maxSize) {
      this.maxSize = maxSize;
      return this;
    }

    @NotNull
    public final Builder setEnableHook(boolean enableHook) {
      this.enableHook = enableHook;
      return this;
    }

    @NotNull
    public final Builder setEnableReport(boolean enableReport) {
      this.enableReport = enableReport;
      return this;
    }

    @NotNull
    public final Builder setEnableDump(boolean enableDump) {
      this.enableDump = enableDump;
      return this;
    }

    @NotNull
    public final Builder setEnableJavaStack(boolean enable) {
      this.enableJavaStack = enable;
      return this;
    }

    /**
     * Each call creates a separate config from the current Builder values. Changing the Builder
     * afterwards does not alter configs already built.
     */
    @Override
    @NotNull
    public ArttiMonitorConfig build() {
      return new ArttiMonitorConfig(this.maxStackDepth, this.maxRecordCount, this.minSize,
              this.maxSize, this.enableHook, this.enableReport, this.enableDump,
              this.extraInfo, this.enableJavaStack
      );
    }
  }
}
