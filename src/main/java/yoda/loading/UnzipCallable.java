package yoda.loading;

import com.kwai.yoda.bridge.YodaException;

import java.io.File;
import java.util.concurrent.Callable;

import archive.PostMaskPresenter;
import log.Logger2;
import common.FileReader2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Unpacks a downloaded package into the resource path named after the zip file.
 */
public final class UnzipCallable<V> implements Callable<File> {
    public final File zipFile;

    public UnzipCallable(File file) {
        this.zipFile = file;
    }

    @Override // java.util.concurrent.Callable
    public File call() throws YodaException {
        String name = this.zipFile.getName();
        Intrinsics.checkExpressionValueIsNotNull(name, "zipFile.name");
        File resourceFile = LoadingManager.getResourceFile(name);
        // The old output is cleared first so files from an earlier unzip are not mixed in.
        if (resourceFile.exists()) {
            FileReader2.delete(resourceFile);
        }
        // Fails if unzip reports false, the output is missing, or its size is zero or less.
        if (!PostMaskPresenter.unzip(this.zipFile.getAbsolutePath(), resourceFile.getAbsolutePath()) || !resourceFile.exists() || FileReader2.getSize(resourceFile) <= 0) {
            Logger2.INSTANCE.log("Unzip " + this.zipFile.getName() + " fail.");
            throw new YodaException(125002, "Unzip package fail.");
        }
        Logger2.INSTANCE.log("Unzip " + this.zipFile.getName() + " success.");
        return resourceFile;
    }
}
