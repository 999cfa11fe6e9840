package app.feature3;

import feature.ViewModel2;

/**
 * Marker type with no members; its only role is implementing ViewModel2.
 */
public class DefaultFeature implements ViewModel2 {
}
