/*
 * Finds the current process name and whether it is the app's main process, caching both in static
 * fields after the first lookup. getProcessName first searches ActivityManager's running processes
 * for this pid. If that fails, it reads /proc/self/cmdline. isMainProcess compares that name to
 * the package name. getProcessNameWithSuffix builds the "package:suffix" name that a secondary
 * process carries.
 */
package app.logging;

import android.app.ActivityManager;
import android.content.Context;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.List;

public class ProcessUtils {
    public static Boolean cachedIsMainProcess;
    public static String cachedProcessName;

    public static boolean isMainProcess(Context context) {
        if(cachedIsMainProcess == null) {
            String processName = getProcessName(context);
            // If the lookup returns null, equals gives false, and that false stays cached for all
            // later calls.
            cachedIsMainProcess = context.getPackageName().equals(processName);
        }

        return cachedIsMainProcess;
    }

    public static String getProcessNameWithSuffix(Context context, String suffix) {
        // Example: package "app.pkg" with suffix "push" gives "app.pkg:push". An empty suffix
        // gives the bare package name.
        if(suffix.isEmpty()) {
            return context.getPackageName();
        }

        return context.getPackageName() + ":" + suffix;
    }

    public static String getProcessName(Context context) {
        // An empty cached name counts as not cached, so the lookup runs again.
        if(!TextUtils.isEmpty(cachedProcessName)) {
            return cachedProcessName;
        }

        // Try to get the process name through ActivityManager
        try {
            int pid = android.os.Process.myPid();
            ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            if (manager != null) {
                List<ActivityManager.RunningAppProcessInfo> tasks = manager.getRunningAppProcesses();
                if (tasks != null) {
                    for (ActivityManager.RunningAppProcessInfo process : tasks) {
                        if (process.pid == pid) {
                            // The first entry whose pid matches wins.
                            cachedProcessName = process.processName;
                            break;
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Any failure here is printed and leaves the name unset, so the /proc fallback below
            // runs.
            e.printStackTrace();
        }

        // If we can't get through ActivityManager, then we go for it by /proc file handling.
        if (TextUtils.isEmpty(cachedProcessName)) {
            try(BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream("/proc/self/cmdline")))) {
                StringBuilder nameBuilder = new StringBuilder();
                int c;
                // read returns -1 at end of stream, and cmdline separates arguments with NUL
                // bytes. Stopping at the first value not above zero therefore keeps only the first
                // argument, the process name.
                while ((c = reader.read()) > 0) {
                    nameBuilder.append((char) c);
                }
                cachedProcessName = nameBuilder.toString();
            }
            catch (FileNotFoundException exception) {
                exception.printStackTrace();
            }
            catch (IOException exception) {
                exception.printStackTrace();
            }
        }
        // If both routes fail, this returns null or an empty string.
        return cachedProcessName;
    }
}
