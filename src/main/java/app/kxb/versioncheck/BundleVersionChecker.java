/*
 * Runs a bundle through a list of version rules in list order and stops at the first rule whose
 * check returns false, throwing a KxbException whose message names that rule; a null or empty list
 * passes.
 */
package app.kxb.versioncheck;

import com.kwai.kxb.update.log.KxbException;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import obvilio.ObviLioInfo;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class BundleVersionChecker {
    public static final BundleVersionChecker INSTANCE = new BundleVersionChecker();

    public final boolean checkAll(@NotNull ObviLioInfo bundleInfo, @Nullable List<? extends BundleVersionRule> checkList) {
        Intrinsics.checkNotNullParameter(bundleInfo, "bundleInfo");
        if (checkList != null) {
            for (BundleVersionRule rule : checkList) {
                if (!rule.check(bundleInfo)) {
                    throw new KxbException(null, "check " + rule.getName() + " failed", null, 5, null);
                }
            }
        }
        // Never returns false: a failed rule surfaces only as the exception above.
        return true;
    }
}
