package app.webkit.bridge;

/**
 * Interface for tracking and displaying progress
 */
public interface ProgressTracker {
    
    /**
     * Add a progress listener to observe progress changes
     * 
     * @param listener the progress listener to add
     */
    void addProgressListener(ProgressListener listener);

    /**
     * Set the current progress value
     * 
     * @param value the progress value to set
     */
    void setProgressValue(int value);

    /**
     * Get the current progress value
     * 
     * @return the progress value
     */
    int getProgressValue();

    /**
     * Remove a progress listener
     * 
     * @param listener the progress listener to remove
     */
    void removeProgressListener(ProgressListener listener);
    
    /**
     * Interface for progress change callbacks
     */
    interface ProgressListener {
        /**
         * Called when the progress value changes
         * 
         * @param progress the new progress value
         */
        void onProgressChanged(int progress);
    }
}
