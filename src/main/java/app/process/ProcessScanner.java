/*
 * Lists running Android app processes by walking the numeric directories under /proc and building
 * an AndroidAppProcess for each PID. It keeps those that are foreground, have no ':' in their
 * name, pass the uid range test and whose package has a launch intent. Read failures go to
 * logError with the PID, and debugEnabled gates both logging helpers.
 */
package app.process;

import android.content.Context;
import android.content.pm.PackageManager;

import com.jaredrummler.android.processes.models.AndroidAppProcess;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ProcessScanner {
    public static boolean debugEnabled;

    public static List<AndroidAppProcess> listProcesses(Context context) {
        ArrayList<AndroidAppProcess> processes = new ArrayList<AndroidAppProcess>();
        File[] files = new File("/proc").listFiles();
        PackageManager packageManager = context.getPackageManager();
        for (File file : files) {
            if (file.isDirectory()) {
                int pid;
                try {
                    // Non-numeric entries such as /proc/self are skipped here.
                    pid = Integer.parseInt(file.getName());
                } catch (NumberFormatException e) {
                    continue;
                }
                try {
                    // Throws NotAndroidAppProcessException for PIDs that are not app processes,
                    // which are skipped silently below.
                    AndroidAppProcess process = new AndroidAppProcess(pid);
                    // Keep launchable app processes outside the 1000-9999 uid range that are not sub-processes
                    if (process.foreground && !process.name.contains(":") && (process.uid < 1000 || process.uid > 9999) && packageManager.getLaunchIntentForPackage(process.getPackageName()) != null) {
                        processes.add(process);
                    }
                } catch (AndroidAppProcess.NotAndroidAppProcessException e) {
                    // Not an app process; skip it.
                } catch (IOException e) {
                    // A process whose files cannot be read is logged with its PID and left out,
                    // and the scan continues with the next entry.
                    logError(e, "Error reading from /proc/%d.", pid);
                }
            }
        }
        return processes;
    }

    public static void logDebug(String message, Object... args) {
        if (debugEnabled && args.length != 0) {
            String.format(message, args);
        }
    }

    public static void logError(Throwable throwable, String message, Object... args) {
        if (debugEnabled && args.length != 0) {
            String.format(message, args);
        }
    }
}
