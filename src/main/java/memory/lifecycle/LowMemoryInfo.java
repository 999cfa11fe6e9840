/*
 * Mutable holder for the details of a low-memory event. Its fields are boxed, so any field not set
 * stays null and prints as "null" in toString.
 */
package memory.lifecycle;

import com.kwai.performance.stability.oom.leakfix.base.LowMemoryLevel;

public class LowMemoryInfo {
    public LowMemoryLevel level;

    public Float heapRatio;

    public Integer trimMemoryLevel;

    public String reason;

    @Override
    public String toString() {
        return "LowMemoryInfo {" +
                "level=" + level +
                ", heapRatio=" + heapRatio +
                ", trimMemoryLevel=" + trimMemoryLevel +
                ", reason=" + reason +
                '}';
    }
}
