package album2;

/**
 * The album's experiment switches, handed to AlbumConfig by the app's album wrapper. By default
 * the album table report and its error report are off, with no sampling.
 */
public class DefaultExperimentConfig {

    public boolean isAlbumTableDataReportEnabled() {
        return false;
    }

    public boolean isAlbumTableDataErrorReportEnabled() {
        return false;
    }

    public float getAlbumTableDataSampleRate() {
        return 0f;
    }

    public float getAlbumTableDataErrorSampleRate() {
        return 0f;
    }
}
