/*
 * Configuration for a ThermalMonitor: on/off flags for monitoring and the older monitor, the
 * report loop interval, light, severe and critical temperature thresholds, a calibration
 * threshold, and a supplier of custom report parameters. Builder holds settings in public fields,
 * and build passes them to the primary constructor, using an empty-map supplier when none was set.
 * A second constructor takes a bitmask that selects default values, following Kotlin's
 * DefaultConstructorMarker convention. The supplier field carries Expose(serialize = false).
 */
package app.thermal;

import com.kwai.performance.fluency.thermal.monitor.ThermalMonitor;

import monitor.MonitorConfig;

import java.io.Serializable;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.JvmField;

import com.google.gson.annotations.Expose;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

import kotlin.collections.MapsKt;

import kotlin.jvm.functions.Function0;

public final class ThermalMonitorConfig extends MonitorConfig<ThermalMonitor> implements Serializable {
  public static final Companion                  Companion        = new Companion(null);
  @JvmField
  public final        boolean                    enableMonitor;                          // 是否开启监控
  @JvmField
  public final        boolean                    enableOldMonitor;                       // 是否开启原热监控
  @JvmField
  public final        long                       loopInterval;                           // 监控上报间隔时间
  @JvmField
  public              int                        lightStateLowTemperature;               // 轻度态温度阈值
  @JvmField
  public              int                        severeStateLowTemperature;              // 中度态温度阈值
  @JvmField
  public              int                        criticalStateLowTemperature;            // 重度态温度阈值
  @JvmField
  public              int                        adjustTemperature;                      // 校准温度的阈值
  @NotNull
  @Expose(serialize = false)
  @JvmField
  public final        Function0<Map<String, Object>> customParamsInvoker;              // 自定义上报参数

  public ThermalMonitorConfig(boolean enableMonitor, boolean enableOldMonitor, long loopInterval,
      int lightStateLowTemperature, int severeStateLowTemperature, int criticalStateLowTemperature,
      int adjustTemperature, @NotNull Function0<? extends Map<String, ? extends Object>> customParamsInvoker) {
    super();
    this.enableMonitor = enableMonitor;
    this.enableOldMonitor = enableOldMonitor;
    this.loopInterval = loopInterval;
    this.lightStateLowTemperature = lightStateLowTemperature;
    this.severeStateLowTemperature = severeStateLowTemperature;
    this.criticalStateLowTemperature = criticalStateLowTemperature;
    this.adjustTemperature = adjustTemperature;
    // The double cast only changes the static generic type to Map<String, Object>; nothing is
    // copied or checked at runtime.
    this.customParamsInvoker = (Function0<Map<String, Object>>) (Function0) customParamsInvoker;
  }

  // Each argument whose bit is set in defaultMask takes its default value instead
  public ThermalMonitorConfig(boolean enableMonitor, boolean enableOldMonitor, long loopInterval,
      int lightStateLowTemperature, int severeStateLowTemperature, int criticalStateLowTemperature,
      int adjustTemperature, Function0 customParamsInvoker, int defaultMask, DefaultConstructorMarker marker) {
    // Bits 1, 2, 4, 8, 0x10, 0x20 and 0x40 cover the first seven arguments in order, with defaults
    // false, false, 20000, 340, 376, 411 and 20. For example, mask 0x0C replaces loopInterval with
    // 20000 and lightStateLowTemperature with 340 and keeps the rest. customParamsInvoker has no
    // bit and is always passed through as given.
    this((defaultMask & 1) != 0 ? false : enableMonitor,
        (defaultMask & 2) != 0 ? false : enableOldMonitor,
        (defaultMask & 4) != 0 ? 20000L : loopInterval,
        (defaultMask & 8) != 0 ? 340 : lightStateLowTemperature,
        (defaultMask & 0x10) != 0 ? 376 : severeStateLowTemperature,
        (defaultMask & 0x20) != 0 ? 411 : criticalStateLowTemperature,
        (defaultMask & 0x40) != 0 ? 20 : adjustTemperature,
        customParamsInvoker);
  }

  /**
   * Field defaults match the bitmask constructor's defaults, so an untouched builder gives the
   * same values as that constructor with every default bit set.
   */
  public static final class Builder implements MonitorConfig.Builder<ThermalMonitorConfig> {
    // Default setting
    public long                     loopInterval                = 20000L;

    // Optional parameters
    public boolean                        enableMonitor;
    public boolean                        enableOldMonitor;
    /**
     * The thresholds default to ascending values from light to critical: 340 < 376 < 411.
     */
    public int                            lightStateLowTemperature                    = 340;
    public int                            severeStateLowTemperature                   = 376;
    public int                            criticalStateLowTemperature                 = 411;
    public int                            adjustTemperature                           = 20;
    public Function0<? extends Map<String, ? extends Object>> customParamsInvoker;

    @Override
    @NotNull
    public ThermalMonitorConfig build() {
      // Each call copies the current field values into a new config, so later builder changes do
      // not reach configs already built.
      return new ThermalMonitorConfig(
          enableMonitor,
          enableOldMonitor,
          loopInterval,
          lightStateLowTemperature,
          severeStateLowTemperature,
          criticalStateLowTemperature,
          adjustTemperature,
          customParamsInvoker == null ? EmptyCustomParams.INSTANCE : customParamsInvoker
      );
    }

    /**
     * A shared stateless supplier that returns an empty map when no custom parameters were given;
     * super(0) declares zero arity to Kotlin's Lambda base.
     */
    private static final class EmptyCustomParams extends Lambda<Map<String, Object>> implements Function0<Map<String, Object>> {

      public static final EmptyCustomParams INSTANCE = new EmptyCustomParams();

      @Override
      @NotNull
      public final Map<String, Object> invoke() {
        return MapsKt.emptyMap();
      }

      public EmptyCustomParams() {
        super(0);
      }
    }

  }


  /**
   * The companion holds no members. The marker-taking constructor matches the
   * DefaultConstructorMarker call shape used for the static instance.
   */
  public static final class Companion {
    public Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
    }
  }
}
