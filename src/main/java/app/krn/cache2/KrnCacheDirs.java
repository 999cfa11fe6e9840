/*
 * Lazily builds two cache subdirectories, download and symlink, inside a react_native folder under
 * the app context's cache directory. Each Lazy field runs its provider object on first read. The
 * provider gets the context from KrnManager and builds the parent and then the child through
 * ensureDir. The symlink provider also passes its directory to b_2.b and returns that directory
 * whether or not the call throws.
 */
package app.krn.cache2;

import android.content.Context;

import java.io.File;
import java.io.IOException;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import krn.KrnManager;

import ng2.b_2;

import org.jetbrains.annotations.NotNull;

public final class KrnCacheDirs {
    public static final KrnCacheDirs INSTANCE;

    @NotNull
    public static final Lazy<File> downloadDir;

    public static final Lazy<File> symlinkDir;

    static {
        INSTANCE = new KrnCacheDirs();
        // Nothing touches the disk until a Lazy is first read; after that the same File object is
        // returned on every read.
        downloadDir = LazyKt.lazy(DownloadDirProvider.INSTANCE);
        symlinkDir = LazyKt.lazy(SymlinkDirProvider.INSTANCE);
    }

    /**
     * b_2.s is called only when the path does not exist yet. An IOException is printed and
     * swallowed, so the File comes back even if the directory was not created, and callers cannot
     * rely on it existing.
     */
    public final File ensureDir(final File file) {
        if (!file.exists()) {
            try {
                b_2.s(file);
            }
            catch (IOException ex) {
                ex.printStackTrace();
            }
        }
        return file;
    }

    public static final class SymlinkDirProvider extends Lambda implements Function0<File> {
        public static final SymlinkDirProvider INSTANCE = new SymlinkDirProvider();

        public SymlinkDirProvider() {
            super(0);
        }

        @Override
        @NotNull
        public final File invoke() {
            final KrnCacheDirs instance = KrnCacheDirs.INSTANCE;
            final KrnManager value = KrnManager.get();
            final Context context = value.getContext();
            final File file = new File(context.getCacheDir(), "react_native");
            // The return value is dropped here; only the child File built on this parent is kept
            // and returned.
            instance.ensureDir(file);
            final File ensureDir = instance.ensureDir(new File(file, "symlink"));
            try {
                b_2.b(ensureDir);
                return ensureDir;
            }
            catch (Throwable t) {
                return ensureDir;
            }
        }
    }

    public static final class DownloadDirProvider extends Lambda implements Function0<File> {
        public static final DownloadDirProvider INSTANCE = new DownloadDirProvider();

        public DownloadDirProvider() {
            super(0);
        }

        @Override
        @NotNull
        public final File invoke() {
            final KrnCacheDirs instance = KrnCacheDirs.INSTANCE;
            final KrnManager value = KrnManager.get();
            final Context context = value.getContext();
            final File file = new File(context.getCacheDir(), "react_native");
            instance.ensureDir(file);
            return instance.ensureDir(new File(file, "download"));
        }
    }
}
