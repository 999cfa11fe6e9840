package yodaevents;

/**
 * Told of the web container's init events by name (yoda_init_start, yoda_init_end).
 */
public interface YodaEventListener {
    void onEvent(String eventName);
}
