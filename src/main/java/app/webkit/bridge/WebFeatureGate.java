package app.webkit.bridge;

/**
 * Interface for managing web feature gate state
 */
public interface WebFeatureGate {
    
    /**
     * Check if the web feature is enabled
     * 
     * @return true if the feature is enabled, false otherwise
     */
    boolean isEnabled();
}
