/*
 * A Gson-serializable record of one thermal state transition. It pairs previous and current
 * temperature, thermal state, charging state and page, together with both state timestamps, the
 * previous state's duration and the current device temperature.
 */
package app.thermal;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.JvmField;

import com.google.gson.annotations.SerializedName;

public final class ThermalChangeRecord {

  /**
   * The numeric fields start at -1 and the string fields at "UNKNOWN", marking values that were
   * never filled in.
   */
  @SerializedName("preTemperature")
  @JvmField
  public int preTemperature = -1;

  @SerializedName("curTemperature")
  @JvmField
  public int curTemperature = -1;

  @SerializedName("preThermalState")
  @NotNull
  @JvmField
  public String preThermalState = "UNKNOWN";

  @SerializedName("curThermalState")
  @NotNull
  @JvmField
  public String curThermalState = "UNKNOWN";

  @SerializedName("preIsCharging")
  @NotNull
  @JvmField
  public String preIsCharging = "UNKNOWN";

  @SerializedName("curIsCharging")
  @NotNull
  @JvmField
  public String curIsCharging = "UNKNOWN";

  @SerializedName("thermalChangeState")
  @NotNull
  @JvmField
  public String thermalChangeState = "UNKNOWN";

  @SerializedName("preThermalStateTimestamp")
  @JvmField
  public long preThermalStateTimestamp = -1L;

  @SerializedName("curThermalStateTimestamp")
  @JvmField
  public long curThermalStateTimestamp = -1L;

  @SerializedName("preThermalStateDuration")
  @JvmField
  public long preThermalStateDuration = -1L;

  @SerializedName("curDeviceTemperature")
  @JvmField
  public float curDeviceTemperature = -1f;

  @SerializedName("prePage")
  @NotNull
  @JvmField
  public String prePage = "UNKNOWN";

  @SerializedName("curPage")
  @NotNull
  @JvmField
  public String curPage = "UNKNOWN";

  /**
   * This field has no SerializedName, so Gson uses the field name itself as the key. The flag is
   * kept as the string "false" rather than a boolean.
   */
  @NotNull
  @JvmField
  public String stateChanged = "false";
}
