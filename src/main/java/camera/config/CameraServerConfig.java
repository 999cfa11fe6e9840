/*
 * Gson-mapped wrapper whose "config" key holds a ConfigBody with abEnable, abLiveEnable and a list
 * of CameraRecordConfig under "cameraConfig"; a new instance always has a body.
 */
package camera.config;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class CameraServerConfig implements Serializable, Cloneable {
    public static final long serialVersionUID = -5351954423604912612L;

    @SerializedName("config")
    public ConfigBody mConfig;

    public static class ConfigBody implements Serializable, Cloneable {
        @SerializedName("abEnable")
        public boolean abEnable;

        @SerializedName("abLiveEnable")
        public boolean abLiveEnable;

        @SerializedName("cameraConfig")
        public List<CameraRecordConfig> serverParam;

        public ConfigBody() {
            this.abEnable = false;
            this.abLiveEnable = false;
            // Starts with three entries: index 0 from getDefaultConfig, and indexes 1 and 2 as
            // bare instances with initializer values. The ArrayList copy can grow or shrink,
            // unlike the fixed-size view that Arrays.asList returns.
            this.serverParam = new ArrayList<>(Arrays.asList(new CameraRecordConfig[]{CameraRecordConfig.getDefaultConfig(), new CameraRecordConfig(), new CameraRecordConfig()}));
        }
    }

    public CameraServerConfig() {
        this.mConfig = new ConfigBody();
    }
}
