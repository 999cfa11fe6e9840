/*
 * Immutable request that holds only the Uri of the image to load.
 */
package bitmap.loader;

import android.net.Uri;

public final class ImageRequest2 {
    public final Uri uri;

    public ImageRequest2(Uri uri) {
        this.uri = uri;

    }
}
