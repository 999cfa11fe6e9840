package frescoloader;

/**
 * Loads the Lottie views' pictures through the host's Fresco image library.
 */
public class FrescoImageLoader {
}
