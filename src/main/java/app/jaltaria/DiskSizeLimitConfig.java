/*
 * Gson-mapped size thresholds, defaulting to 10 for single files and 1024 for duplicates when the
 * JSON leaves the keys out.
 */
package app.jaltaria;

public class DiskSizeLimitConfig {
    @com.google.gson.annotations.SerializedName("fileSizeLimit")
    public long fileSizeLimit = 10;

    @com.google.gson.annotations.SerializedName("dupFileSizeLimit")
    public long dupFileSizeLimit = 1024;
}
