/*
 * Creates GeoPoint instances of type T from a latitude, a longitude and an accuracy string.
 */
package geo.factory;

import location.GeoPoint;

public interface PointFactory<T extends GeoPoint> {
    T createPoint(double latitude, double longitude, String accuracy);
}
