/*
 * Shared state for one probe. Event listeners and ProbeResponseCallback write into it, and waiters
 * are woken through its monitor.
 */
package net.alletec;

import java.util.ArrayList;
import java.util.List;

public class ProbeSession {
    public ProbeResult result = new ProbeResult();
    public long startTime;
    public int totalCostMs;
    public String failureInfo = "";
    public String exceptionInfo = "";
    public List<ProbeAttempt> attempts = new ArrayList<>();
    /**
     * Index into attempts of the attempt treated as final.
     */
    public int finalAttemptIndex = 0;
}
