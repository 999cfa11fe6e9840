package tracker;

/**
 * Timing of a generation flow, for its reports. The result page reaches it only through its
 * hot-patch hooks when it reports the page show.
 */
public final class GenerationTimingTracker {

    public static final GenerationTimingTracker INSTANCE = new GenerationTimingTracker();

    private GenerationTimingTracker() {
    }
}
