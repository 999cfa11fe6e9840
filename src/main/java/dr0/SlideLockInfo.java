package dr0;

/** What a KRN page asks of its sliding sheet: locked, the sheet cannot be dragged. */
public class SlideLockInfo {
    public boolean locked;
}
