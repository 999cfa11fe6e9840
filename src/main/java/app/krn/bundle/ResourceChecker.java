package app.krn.bundle;

import java.io.File;

import org.jetbrains.annotations.NotNull;

import app.cache.clear.StorageSizeUtil;
import bundle.BundleFilter;
import config.FeatureFlags;
import obvilio.ObviLioInfo;
import kotlin.jvm.internal.Intrinsics;

/**
 * Accepts a bundle only if its resource.tex is a file and, when the size check is enabled, is not empty.
 */
public final class ResourceChecker implements BundleFilter {
    /**
     * Rejects the bundle when resource.tex is missing or is a directory; the size check applies
     * only after that.
     */
    @Override
    public boolean accept(@NotNull ObviLioInfo bundleInfo) {
        Intrinsics.checkNotNullParameter(bundleInfo, "bundleInfo");
        // 检查resource.tex文件是否存在
        File dir = new File(bundleInfo.getInstallDirPath());
        File resFile = new File(dir, "resource.tex");
        if (!resFile.isFile()) {
            return false;
        }
        // The flag is read on every call, so toggling it changes the outcome without rebuilding
        // the checker.
        if (!FeatureFlags.resourceSizeCheckEnabled.getValue()) {
            // With the size check off, an empty resource.tex is still accepted.
            return true;
        }
        // 检查resource.tex文件大小是否大于0
        return StorageSizeUtil.getFileSize(resFile) > 0;
    }
}
