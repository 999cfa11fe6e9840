package bridgemodel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The version name of an installed app (installedAppVersion).
 */
public class AppVersionInfo implements Serializable {
    @SerializedName("versionName")
    public String versionName;

    public AppVersionInfo(String versionName) {
        this.versionName = versionName;
    }
}
