/*
 * Accepts only directories, so listFiles calls that pass the shared instance return only
 * subdirectories.
 */
package diskusage;

import java.io.File;
import java.io.FileFilter;

public final class DirectoryFilter implements FileFilter {
    public static final DirectoryFilter instance = new DirectoryFilter();

    @Override // java.io.FileFilter
    public final boolean accept(File file) {
        return file.isDirectory();
    }
}
