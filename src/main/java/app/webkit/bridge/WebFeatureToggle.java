package app.webkit.bridge;

/**
 * Interface for toggling web features
 */
public interface WebFeatureToggle {
    
    /**
     * Check if the web feature is enabled
     * 
     * @return true if the feature is enabled, false otherwise
     */
    boolean isEnabled();
}
