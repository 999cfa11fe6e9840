/*
 * Declares two empty nested interfaces, Flag and Marker, with no methods or constants.
 */
package app.types;

public interface TypeMarkers {
    interface Flag {
    }
    interface Marker {
    }
}
