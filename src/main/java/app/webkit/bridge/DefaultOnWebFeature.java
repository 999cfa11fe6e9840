package app.webkit.bridge;

/**
 * Interface for web features that are enabled by default
 */
public interface DefaultOnWebFeature {
    
    /**
     * Check if this web feature is enabled
     * 
     * @return true if enabled, false otherwise
     */
    default boolean isEnabled() {
        // Implementers that do not override this are always treated as enabled.
        return true;
    }
}
