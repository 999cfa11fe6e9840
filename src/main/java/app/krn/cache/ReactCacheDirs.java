/*
 * Gives the React Native download cache directory, computed once through ReactCacheDirProvider and
 * then cached.
 */
package app.krn.cache;

import app.io.FileHelper;

import java.io.File;
import java.io.IOException;

import kotlin.Lazy;
import kotlin.LazyKt;

import org.jetbrains.annotations.NotNull;

public final class ReactCacheDirs {
    @NotNull
    public static final ReactCacheDirs INSTANCE = new ReactCacheDirs();
    @NotNull
    public static final Lazy cacheDirLazy = LazyKt.lazy(ReactCacheDirProvider.INSTANCE);

    @NotNull
    public static final File getCacheDir() {
        return (File) cacheDirLazy.getValue();
    }

    /**
     * Creates missing directories with FileHelper.mkdirs. An IOException is printed and swallowed,
     * so the returned file may still not exist.
     */
    public final File ensureDirectory(File file) {
        if (!file.exists()) {
            try {
                FileHelper.mkdirs(file);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return file;
    }
}
