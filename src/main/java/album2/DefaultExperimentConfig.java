package album2;

/**
 * The album's experiment switches, handed to AlbumConfig by the app's album wrapper. The album
 * reads none of them yet, so the default holds no settings.
 */
public class DefaultExperimentConfig {
}
