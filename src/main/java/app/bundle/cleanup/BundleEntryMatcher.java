package app.bundle.cleanup;

import com.kwai.kxb.BundleSource;
import com.kwai.kxb.PlatformType;

import java.io.File;

import kxb.storage.KxbPaths;

import org.jetbrains.annotations.Nullable;

/**
 * Whether a stored record still stands for a bundle installed for the platform: its directory
 * exists and, for a downloaded bundle, lies under that platform's install directory.
 */
public final class BundleEntryMatcher {
    private BundleEntryMatcher() {
    }

    public static boolean matches(@Nullable LocalBundleEntry entry, PlatformType platformType) {
        if (entry == null || entry.getInstallPath() == null) {
            return false;
        }
        File dir = new File(entry.getInstallPath());
        if (!dir.isDirectory()) {
            return false;
        }
        if (entry.getSource() != BundleSource.REMOTE) {
            return true;
        }
        return dir.getAbsolutePath().startsWith(KxbPaths.INSTANCE.installDir(platformType).getAbsolutePath());
    }
}
