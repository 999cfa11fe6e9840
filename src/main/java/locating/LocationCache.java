package locating;

import place.ImageFileLimit;

/** The last location the location service found, for pages that preselect by place. */
public final class LocationCache {
    private static volatile ImageFileLimit sLastLocation;

    private LocationCache() {
    }

    /** Null until a location is known. */
    public static ImageFileLimit getLastLocation() {
        return sLastLocation;
    }
}
