package settings;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Answer of startAppSystemSettings once the app's settings page is opened.
 */
public class SettingsOpenedResult implements Serializable {
    @SerializedName("result")
    public int mResult = 1;
}
