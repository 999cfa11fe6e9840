package config;

/** The privacy kit's config, as {@link PrivacyService#getConfig()} hands it out. */
public class PrivacyConfig {
}
