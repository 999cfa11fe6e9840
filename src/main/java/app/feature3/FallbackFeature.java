package app.feature3;

import feature.ViewModel2;

/**
 * Marker type with no members; FeatureFactory never adds it.
 */
public class FallbackFeature implements ViewModel2{
}
