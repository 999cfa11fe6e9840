/*
 * DexoptPolicy implementation for one package, with fixed keys for the stored count, time and
 * state. Its limits are a 12-hour interval, 10 attempts, a 60 KB profile and 80 MB of free space.
 * hasProfile checks the package's primary.prof through reflective calls, and runDexopt runs a
 * speed-profile package compile through the shell and reports the outcome. With the interface
 * defaults, reachedMaxRetry(10) is true and isIntervalElapsed requires lastTime plus 43,200,000
 * ms.
 */
package dexopt;

import android.text.TextUtils;

import com.velbeno.utility.ShellUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import boost.BoostLog;
import boost.BoostTag;
import reflect.FieldReader;
import util.StringUtils2;

public class DexoptProcessor implements DexoptPolicy {

    public final String packageName;

    public DexoptProcessor(@androidx.annotation.NonNull String packageName) {
        this.packageName = packageName;
    }

    @Override
    public String getCountKey() {
        return "dexoptCount";
    }

    @Override
    public String getTimeKey() {
        return "lastDexoptTime";
    }

    @Override
    public String getStateKey() {
        return "dexoptState";
    }

    @Override
    public long getIntervalHours() {
        return 12;
    }

    @Override
    public int getMaxRetry() {
        return 10;
    }

    @Override
    public long getMinProfileSize() {
        return 60 * 1024L; // 60KB
    }

    @Override
    public long getMinFreeSpace() {
        // This is 83,886,080 bytes, compared against the data directory's free space by the
        // inherited hasFreeSpace.
        return 80 * 1024 * 1024L; // 80MB
    }

    @Override
    public boolean hasProfile() {
        // An empty or null package name returns false before any reflection runs.
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }

        try {
            // Profile directory of the package, looked up through reflection
            File profileDir = (File) FieldReader.callStatic("android.os.Environment",
                    "getDataProfilesDePackageDirectory",
                    (int) FieldReader.callStatic("android.os.UserHandle", ""),
                    packageName);
            File primaryProf = new File(profileDir, "primary.prof");
            // 61440 is 60 * 1024, the same figure that getMinProfileSize returns, so the two must
            // change together; the file must also exist and be readable.
            return primaryProf.exists() && primaryProf.canRead()
                    && primaryProf.length() >= 61440L;
        } catch (Throwable e) {
            // Any Throwable from the reflective lookup counts as no profile.
            return false;
        }
    }

    @Override
    public boolean runDexopt() {
        boolean executed = false;
        if (!StringUtils2.isEmpty(packageName)) {
            long start = System.currentTimeMillis();
            try {
                BoostLog.debug("BoostEngine", "" + packageName);
                // Runs a speed-profile package compile for the package
                List<String> execResult = (ArrayList<String>) ShellUtils.exec(
                        new String[]{BoostTag.resolve(""), "package", "compile", "", "speed-profile", "", packageName},
                        1);
                // Only the first output line is checked. Exactly "Success" sets executed, any
                // other text is reported as a failure, and empty output returns false with no
                // result report.
                if (!execResult.isEmpty()) {
                    BoostLog.debug("BoostEngine", "result:" + execResult.get(0));
                    if ("Success".equals(execResult.get(0))) {
                        executed = true;
                    } else {
                        BoostLog.report("dex2oat_result_fail", execResult.get(0));
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
                BoostLog.report("", "Fail execOptCommand " + e.getMessage());
            } catch (RuntimeException e) {
                e.printStackTrace();
                BoostLog.report("dex2oat_exec_fail Runtime", "Fail execOptCommand " + e.getMessage());
            } finally {
                // The finally block reports elapsed whole seconds by integer division, e.g. 2,900
                // ms gives 2, on every path including the caught exceptions.
                BoostLog.report("",
                        "" + (System.currentTimeMillis() - start) / 1000);
            }
        }
        return executed;
    }
}
