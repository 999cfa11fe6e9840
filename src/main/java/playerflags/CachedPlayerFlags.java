package playerflags;

/** Player switch values cached between reads, with the time each cached value expires. */
public final class CachedPlayerFlags {

    /** Whether the Gotham player's debug events are reported. */
    public static boolean debugEventReportEnabled;

    /** SystemClock.elapsedRealtime after which debugEventReportEnabled is read again. */
    public static long debugEventReportExpiry;

    private CachedPlayerFlags() {
    }
}
