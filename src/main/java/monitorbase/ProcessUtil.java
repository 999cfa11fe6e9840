package monitorbase;

import com.velbeno.utility.SystemUtil;

/**
 * Which process the performance monitors run in, asked of the application they were set up with
 * (see AppContext).
 */
public final class ProcessUtil {
    private ProcessUtil() {
    }

    public static String getProcessName() {
        return SystemUtil.getProcessName(AppContext.getApplication());
    }

    /** True in the process named after the package (and while no application is known yet). */
    public static boolean isMainProcess() {
        return SystemUtil.isInMainProcess(AppContext.getApplication());
    }
}
