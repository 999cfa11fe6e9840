/*
 * Declares a shared default size point of 420 by 420 and four empty nested interfaces with no
 * members.
 */
package app.display;

import android.graphics.Point;

public interface DisplayConstants {
    Point defaultSize = new Point(420, 420);

    interface Marker {
    }

    interface Unused {
    }

    interface Flag {
    }

    interface Placeholder {
    }
}
