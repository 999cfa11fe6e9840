package feature;

/**
 * Posted on the RxBus after the user's feature flags are stored, so listeners read the new values.
 */
public final class FeaturesUpdatedEvent {
}
