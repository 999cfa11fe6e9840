/*
 * Shared limits, paths and path patterns, plus the single Gson instance that AnrEnvUtils uses to
 * turn report maps into JSON.
 */
package app.monitor2;

import com.google.gson.Gson;
import com.velbeno.utility.AbiUtil;

import java.io.File;
import java.util.regex.Pattern;

public final class MonitorConstants {
    /**
     * 4096 on a 64-bit runtime, 3072 otherwise.
     */
    public static final long ABI_SIZE_LIMIT = AbiUtil.is64Bit() ? 4096L : 3072L;
    public static final double MAX_MEMORY = Runtime.getRuntime().maxMemory();
    public static final File FD_DIR = new File("/proc/self/fd");
    public static final int MAX_BUFFER = 32768;
    /**
     * 80% of 32768, truncated to 26214.
     */
    public static final int BUFFER_THRESHOLD = (int) (((double) MAX_BUFFER) * 0.8d);
    public static final Pattern DATA_USER_PATTERN = Pattern.compile("/data/user");
    public static final Pattern DATA_PATTERN = Pattern.compile("/data");
    /**
     * Group 1 captures the text between /data/data/ and a later /data/. Because .* is greedy, the
     * last such /data/ ends the group.
     */
    public static final Pattern DATA_DATA_PATTERN = Pattern.compile("/data/data/(.*)/data/.*");
    public static final Pattern USER_DATA_PATTERN = Pattern.compile("/data/user/.*/(.*)/data/.*");
    public static final Gson GSON = new Gson();
}
