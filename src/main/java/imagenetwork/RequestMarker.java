package imagenetwork;

/**
 * Marks the time a request is submitted.
 */
public interface RequestMarker {
    /**
     * Implementations stamp the current time as the request's submit moment.
     */
    void markSubmit();
}
