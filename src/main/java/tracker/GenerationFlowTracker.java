package tracker;

/**
 * Steps of a generation flow, for its reports. The result page reaches it only through its
 * hot-patch hooks when it reports the page show.
 */
public final class GenerationFlowTracker {

    public static final GenerationFlowTracker INSTANCE = new GenerationFlowTracker();

    private GenerationFlowTracker() {
    }
}
