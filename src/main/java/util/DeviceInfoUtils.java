package util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Process;
import android.os.StatFs;
import android.os.SystemClock;
import android.provider.Settings;

import com.velbeno.utility.SystemUtil;

import java.io.File;

/**
 * Facts about the device and the running process.
 */
public final class DeviceInfoUtils {
    private static long lastCpuTimeMs = -1;
    private static long lastWallTimeMs = -1;

    private DeviceInfoUtils() {
    }

    /** Whether this is the app's main process, the one named after the package. */
    public static boolean isMainProcess(Context context) {
        return SystemUtil.isInMainProcess(context);
    }

    /** Whether the activity can be the page a launch is counted for: there, and not finishing. */
    public static boolean isValidLaunchActivity(Activity activity) {
        return activity != null && !activity.isFinishing();
    }

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager manager = context == null ? null
                : (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static String getAndroidId(Context context) {
        return SystemUtil.getAndroidId(context, "");
    }

    /** The Wi-Fi MAC address; callers check first that it may be read. */
    public static String getMacAddress(Context context) {
        return SystemUtil.getMacAddress(context, true);
    }

    /** The device's memory, in bytes. */
    public static long getTotalMemory(Context context) {
        ActivityManager.MemoryInfo info = memoryInfo(context);
        return info == null ? 0L : info.totalMem;
    }

    /** The memory the system can still give, in bytes. */
    public static long getAvailableMemory(Context context) {
        ActivityManager.MemoryInfo info = memoryInfo(context);
        return info == null ? 0L : info.availMem;
    }

    private static ActivityManager.MemoryInfo memoryInfo(Context context) {
        ActivityManager manager = context == null ? null
                : (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null) {
            return null;
        }
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        manager.getMemoryInfo(info);
        return info;
    }

    public static int getCpuCores() {
        return Runtime.getRuntime().availableProcessors();
    }

    /**
     * This process's share of all cores, in percent, since the last call (the first call: since
     * the process started).
     */
    public static synchronized float getCpuUsage() {
        long cpuTime = Process.getElapsedCpuTime();
        long wallTime = SystemClock.elapsedRealtime();
        long lastCpu = lastCpuTimeMs < 0 ? 0L : lastCpuTimeMs;
        long lastWall = lastWallTimeMs < 0 ? Process.getStartElapsedRealtime() : lastWallTimeMs;
        lastCpuTimeMs = cpuTime;
        lastWallTimeMs = wallTime;
        long wall = wallTime - lastWall;
        if (wall <= 0) {
            return 0F;
        }
        return (cpuTime - lastCpu) * 100F / wall / getCpuCores();
    }

    /** The media volume, from 0 to 1. */
    public static float getVolume(Context context) {
        AudioManager manager = context == null ? null : (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (manager == null) {
            return 0F;
        }
        int max = manager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        return max <= 0 ? 0F : manager.getStreamVolume(AudioManager.STREAM_MUSIC) * 1F / max;
    }

    /** The screen brightness setting, from 0 to 255. */
    public static int getBrightness(Context context) {
        if (context == null) {
            return 0;
        }
        return Settings.System.getInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 0);
    }

    /** The data partition's size, in bytes. */
    public static long getTotalDiskSize() {
        try {
            return new StatFs(Environment.getDataDirectory().getPath()).getTotalBytes();
        } catch (Exception e) {
            return 0L;
        }
    }

    /** The data partition's free bytes. */
    public static long getFreeDiskSize() {
        return SystemUtil.getAvailableDiskSize();
    }

    /** The bytes of the files under the directory (or of the file). */
    public static long getDirSize(File dir) {
        if (dir == null || !dir.exists()) {
            return 0L;
        }
        if (dir.isFile()) {
            return dir.length();
        }
        long size = 0L;
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getDirSize(child);
            }
        }
        return size;
    }
}
