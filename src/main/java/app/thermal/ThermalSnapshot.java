/*
 * A Gson-serializable snapshot of device thermal and battery conditions at one moment: last and
 * current thermal status and time, battery level, charging state and temperature, device model,
 * current activity, and an open map of extra values.
 */
package app.thermal;

import android.os.Build;

import com.google.gson.annotations.SerializedName;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.JvmField;

import org.jetbrains.annotations.NotNull;

public final class ThermalSnapshot {

  /**
   * Read from Build.MODEL when the object is constructed, not when it is serialized.
   */
  @SerializedName("model")
  @JvmField
  public String model = Build.MODEL;

  @SerializedName("thermalTime")
  @JvmField
  public long thermalTime;

  @SerializedName("lastThermalTime")
  @JvmField
  public long lastThermalTime;

  @SerializedName("lastThermalStatus")
  @JvmField
  public int lastThermalStatus;

  @SerializedName("currentThermalStatus")
  @JvmField
  public int currentThermalStatus;

  @SerializedName("batteryLevel")
  @JvmField
  public int batteryLevel;

  @SerializedName("isCharging")
  @NotNull
  @JvmField
  public String isCharging = "Unknown";

  @SerializedName("batteryTemperature")
  @JvmField
  public int batteryTemperature;

  @SerializedName("currentActivity")
  @NotNull
  @JvmField
  public String currentActivity = "";

  /**
   * LinkedHashMap keeps insertion order, so extra entries are iterated, and serialized, in the
   * order they were added.
   */
  @SerializedName("extraMap")
  @NotNull
  @JvmField
  public Map<String, Object> extraMap = new LinkedHashMap<String, Object>();
}
