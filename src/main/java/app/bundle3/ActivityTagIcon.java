package app.bundle3;

/**
 * What a BundleFactory builds for an album list from its context and list config.
 */
public class ActivityTagIcon {
}
