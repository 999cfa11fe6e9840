package app.switchconfig;

import com.google.gson.annotations.SerializedName;

/**
 * The tricky-context config that SwitchHelper keeps under its config name.
 */
public class SwitchConfig {
    @SerializedName("deleteTimeEnable")
    public Boolean deleteTimeEnable;

    /**
     * Whether a package's delete code is stored with the time it was set. Off when absent.
     */
    public boolean isDeleteTimeEnabled() {
        return Boolean.TRUE.equals(deleteTimeEnable);
    }
}
