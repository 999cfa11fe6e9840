package debuginfo;

/**
 * One snapshot of the camera session's debug state, read by the debug pages on each refresh.
 * encodeInfo and realConfig hold JSON text.
 */
public class DebugInfo {
    public boolean recordFinished;
    public String videoPath;
    public String encodeInfo;
    public String realConfig;
}
