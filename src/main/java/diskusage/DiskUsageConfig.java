/*
 * Holds the disk usage monitor settings that are read from the switch config by the serialized key
 * names. A freshly constructed instance carries the defaults shown.
 */
package diskusage;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DiskUsageConfig implements Serializable {
    @SerializedName("disable_child_process")
    public boolean disableChildProcess = true;
    @SerializedName("disk_use_random_interval")
    public int diskUseRandomInterval = 28;
    @SerializedName("enable_disk_use_monitor")
    public boolean monitorEnable = false;
    @SerializedName("monitor_dir_depth")
    public int monitorDirDepth = 4;
    @SerializedName("random_dir_level_limit")
    public long randomDirLevelLimit = 2;
    @SerializedName("inner_monitor_dir_array")
    public String[] innerMonitorDirList = new String[0];
    @SerializedName("sdcard_monitor_dir_array")
    public String[] sdcardMonitorDirList = new String[0];
    @SerializedName("black_file_array")
    public String[] blackFileList = new String[0];
    @SerializedName("enable_thread_filter")
    public boolean threadFilterEnable = false;
    @SerializedName("monitor_thread_str")
    public String monitorThreadStr = "";
}
