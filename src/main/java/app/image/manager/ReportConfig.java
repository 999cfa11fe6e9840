package app.image.manager;

/**
 * How the image manager reports its events.
 */
public interface ReportConfig {

    /**
     * Receives each image event by its type.
     */
    interface Reporter {
        void report(String type);
    }
}
