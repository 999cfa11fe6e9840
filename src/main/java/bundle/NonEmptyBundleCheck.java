/*
 * Accepts a bundle only when its install directory exists and lists at least one entry; a path
 * that is a plain file makes listFiles return null and is rejected.
 */
package bundle;

import java.io.File;

import obvilio.ObviLioInfo;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * bundle安装目录下是否存在实际文件
 */
public final class NonEmptyBundleCheck implements BundleFilter {

    @Override
    public boolean accept(@NotNull ObviLioInfo bundleEntity) {
        Intrinsics.checkNotNullParameter(bundleEntity, "bundleEntity");
        File file = new File(bundleEntity.getInstallDirPath());
        if (!file.exists()) {
            return false;
        }
        File[] files = file.listFiles();
        return files != null && files.length != 0;
    }
}
