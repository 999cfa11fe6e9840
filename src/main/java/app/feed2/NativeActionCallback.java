package app.feed2;

/**
 * What the activities feed page may ask of the native screen hosting it.
 */
public interface NativeActionCallback {

    /** Closes the hosting screen. */
    void close();
}
