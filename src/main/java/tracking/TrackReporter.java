package tracking;

/**
 * The reporter of a publish result (its hook is checked before the PUBLISH event is logged).
 */
public final class TrackReporter {
    public static final TrackReporter INSTANCE = new TrackReporter();

    private TrackReporter() {
    }
}
