/*
 * Gson-mapped sensor settings: an enable flag plus two rates in milliseconds, a rate-conversion
 * switch and a sensor type. Ints default to -1 and the flag to false, both in the initializers and
 * in `getDefaultConfig`. `mergeDefaultConfig` combines each field with a defaults instance through
 * `ConfigManager`, then calls the extension merge.
 */
package camera.config;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

import camera.util.ConfigManager;

public class SensorConfig implements Serializable, Cloneable {
    // 是否启用 sensor 配置
    @SerializedName("enable")
    public boolean enable = false;
    // daenerys sensor rate
    @SerializedName("daenerysSensorRateMs")
    public int daenerysSensorRateMs = -1;
    // Westeros camera sensor rate
    @SerializedName("westerosSensorRateMs")
    public int westerosSensorRateMs = -1;
    // 关闭 Westeros 速率转换
    @SerializedName("disableWesterosRateConvert")
    public int disableWesterosRateConvert = -1;
    // camera sensor type
    @SerializedName("defaultWesterosSensorType")
    public int defaultWesterosSensorType = -1;

    /**
     * The no-arg constructor lets Gson apply the -1/false initializers to keys absent from the
     * JSON.
     */
    public SensorConfig() {
    }

    /**
     * Matches the field initializers exactly, so a fresh instance and the default instance hold
     * equal values.
     */
    public static SensorConfig getDefaultConfig() {
        SensorConfig defaultConfig = new SensorConfig();
        defaultConfig.enable = false;
        defaultConfig.daenerysSensorRateMs = -1;
        defaultConfig.westerosSensorRateMs = -1;
        defaultConfig.disableWesterosRateConvert = -1;
        defaultConfig.defaultWesterosSensorType = -1;

        return defaultConfig;
    }

    /**
     * A `null` default skips every field merge but still calls the extension hook.
     */
    public void mergeDefaultConfig(SensorConfig defaultConfig) {
        if (defaultConfig != null) {
            enable = ConfigManager.mergeBoolean(enable, defaultConfig.enable);
            daenerysSensorRateMs = ConfigManager.mergeInt(daenerysSensorRateMs, defaultConfig.daenerysSensorRateMs);
            westerosSensorRateMs = ConfigManager.mergeInt(westerosSensorRateMs, defaultConfig.westerosSensorRateMs);
            disableWesterosRateConvert = ConfigManager.mergeInt(disableWesterosRateConvert, defaultConfig.disableWesterosRateConvert);
            defaultWesterosSensorType = ConfigManager.mergeInt(defaultWesterosSensorType, defaultConfig.defaultWesterosSensorType);
        }

        mergeLiveNeedExtendConfig(defaultConfig);
    }

    /**
     * Empty here; since the class is not final, only an override gives this call an effect.
     */
    public void mergeLiveNeedExtendConfig(SensorConfig defaultConfig) {
    }
}
