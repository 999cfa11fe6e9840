/*
 * Abstract store of file-name lists kept under a directory name. It keeps two lists, selected by
 * the expired flag, and can clear everything.
 */
package app.logfile;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public abstract class LogFileStore {

    @NotNull
    public abstract String getDirName();

    public abstract void clearAll();

    @NotNull
    public abstract List<String> listFiles(boolean expired);

    public abstract void saveFiles(boolean expired, @NotNull List<String> files);
}
