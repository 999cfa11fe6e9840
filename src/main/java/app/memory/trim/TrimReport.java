/*
 * Serializable holder for before and after sizes in KB, a file, a process name, a stack trace and
 * a string-to-integer map.
 */
package app.memory.trim;

import java.io.Serializable;
import java.util.Map;

public class TrimReport implements Serializable {
    public long mAfterTrimKb;
    public long mBeforeTrimKb;
    public String mFile;
    public String mProcessName;
    public String mStackTrace;
    public Map<String, Integer> mValueSizeMap;
}
