/*
 * Lazy initializer for ReactCacheDirs that returns <app cache dir>/react_native/download. It
 * creates the parent and then the child directory when they are missing; creation errors are only
 * printed.
 */
package app.krn.cache;

import app.context.AppContextHolder;

import java.io.File;

import kotlin.jvm.functions.Function0;

public final class ReactCacheDirProvider implements Function0<File> {
    public static final ReactCacheDirProvider INSTANCE = new ReactCacheDirProvider();

    @Override
    public final File invoke() {
        ReactCacheDirs reactCacheDirs = ReactCacheDirs.INSTANCE;
        File file = new File(AppContextHolder.appContext.getCacheDir(), "react_native");
        reactCacheDirs.ensureDirectory(file);
        File file2 = new File(file, "download");
        reactCacheDirs.ensureDirectory(file2);
        return file2;
    }
}
