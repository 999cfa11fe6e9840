package animation;

import android.graphics.Bitmap;

public interface IccSegmentIdentifier
{
    /**
     * Called with one KeyConfigStore and returns the Bitmap to use for it.
     */
    Bitmap decodeBitmap(final KeyConfigStore keyConfigStore);
}
