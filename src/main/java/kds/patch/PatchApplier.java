package kds.patch;

import com.kwai.kxb.update.log.KxbException;
import com.kwai.kxb.update.log.KxbExceptionCode;

import java.io.File;

import io.reactivex.functions.Function;

/**
 * Turns a downloaded patch into the full zip of the new version. No kdsdiff patch engine is
 * loaded, so every patch is refused; the updater then
 * downloads the full zip, which it tries next anyway.
 */
public final class PatchApplier<T, R> implements Function<File, File> {
    public final RemoteBundleUpdater updater;
    public final RemoteBundleConfig config;

    public PatchApplier(RemoteBundleUpdater updater, RemoteBundleConfig config) {
        this.updater = updater;
        this.config = config;
    }

    @Override
    public File apply(File patch) {
        throw new KxbException(KxbExceptionCode.DOWNLOAD_ERROR,
                "cannot apply " + this.config.getDiffMode() + " patch " + patch.getName(), null, 4, null);
    }
}
