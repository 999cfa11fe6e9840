package app.jaltaria;

public class DiskSizeLimitConfig {
    /**
     * Both limits are plain longs with defaults 10 and 1024.
     */
    @qj.c_2("fileSizeLimit")
    public long fileSizeLimit = 10;

    @qj.c_2("dupFileSizeLimit")
    public long dupFileSizeLimit = 1024;
}
