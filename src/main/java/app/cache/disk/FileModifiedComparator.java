package app.cache.disk;

import java.io.File;
import java.util.Comparator;

/** Orders files from the most recently modified to the oldest. */
public class FileModifiedComparator implements Comparator {
    @Override
    public int compare(Object first, Object second) {
        File file = (File) first;
        // signum keeps the result in -1..1, so a large long difference cannot overflow the int
        // cast.
        return (int) Math.signum((float) (((File) second).lastModified() - file.lastModified()));
    }
}
