package animation;

import android.graphics.Bitmap;

public interface ImageAssetDelegate
{
    /**
     * Called with one image asset and returns the Bitmap to use for it.
     */
    Bitmap decodeBitmap(final com.airbnb.lottie.LottieImageAsset asset);
}
