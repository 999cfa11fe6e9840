package app.lifecycle;

import java.io.File;
import java.io.FileFilter;

import org.jetbrains.annotations.NotNull;

public final class ZipFileFilter implements FileFilter {
    public static final ZipFileFilter INSTANCE = new ZipFileFilter();

    // Accepts non-empty files with a ".zip" suffix
    @Override
    public final boolean accept(@NotNull File file) {
        String name = file.getName();

        // file.length() is 0 for missing files too, so those are rejected.
        return kotlin.text.StringsKt.endsWith(name, ".zip", false) && file.length() > 0;
    }
}
