/*
 * Unpacks a downloaded zip into the resource location named after the zip file and returns that
 * location. It throws YodaException when unpacking yields nothing usable.
 */
package yoda.loading;

import com.kwai.yoda.bridge.YodaException;

import com.kwai.yoda.util.YodaFileUtils;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.Callable;

import log.Logger2;
import common.FileReader2;
import kotlin.jvm.internal.Intrinsics;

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
        // Removes any earlier output first, so files from a previous package cannot mix with the
        // new contents or let a failed unzip pass the checks below.
        if (resourceFile.exists()) {
            FileReader2.delete(resourceFile);
        }
        // Fails if unzip fails, the output is missing, or its size is zero or less.
        boolean unzipped;
        try {
            YodaFileUtils.INSTANCE.unzip(this.zipFile.getAbsolutePath(), resourceFile.getAbsolutePath());
            unzipped = true;
        } catch (IOException e) {
            // An IOException is not rethrown; it joins the single failure path below, so callers
            // always see the same error code.
            unzipped = false;
        }
        if (!unzipped || !resourceFile.exists() || FileReader2.getSize(resourceFile) <= 0) {
            Logger2.INSTANCE.log("Unzip " + this.zipFile.getName() + " fail.");
            throw new YodaException(125002, "Unzip package fail.");
        }
        Logger2.INSTANCE.log("Unzip " + this.zipFile.getName() + " success.");
        return resourceFile;
    }
}
