/*
 * Tracks image assets for an animation drawable. The constructor ensures the image folder ends in
 * a slash and, only for a View callback, keeps its Context, the supplied asset map and the
 * delegate. updateBitmap replaces an asset's bitmap under a lock shared by all instances.
 */
package typeface;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import com.airbnb.lottie.LottieImageAsset;
import com.airbnb.lottie.ImageAssetDelegate;

import java.util.HashMap;
import java.util.Map;

public class ImageAssetManager {
    public static final Object lock = new Object();
    public final Context context;
    public final Map<String, LottieImageAsset> imageAssets;
    public String imageFolder;
    public ImageAssetDelegate imageDelegate;

    public ImageAssetManager(Drawable.Callback callback, String imageFolder, ImageAssetDelegate imageDelegate, Map<String, LottieImageAsset> imageAssets) {
        this.imageFolder = imageFolder;
        // For example, "images" becomes "images/", while "images/" is unchanged. A null or empty
        // folder is left as is.
        if (!TextUtils.isEmpty(this.imageFolder)) {
            String folder = this.imageFolder;
            if (folder.charAt(folder.length() - 1) != '/') {
                this.imageFolder = folder + '/';
            }
        }
        // A non-View callback gets an empty map of its own and a null context. The supplied assets
        // and delegate are ignored, so imageDelegate stays null.
        if (!(callback instanceof View)) {
            this.imageAssets = new HashMap();
            this.context = null;
            return;
        }
        this.context = ((View)callback).getContext();
        this.imageAssets = imageAssets;
        this.setImageDelegate(imageDelegate);
    }

    public void setImageDelegate(ImageAssetDelegate imageDelegate) {
        this.imageDelegate = imageDelegate;
    }

    public final Bitmap updateBitmap(String id, Bitmap bitmap) {
        Object object = lock;
        // The lock is static, so bitmap updates from every instance are serialized together.
        synchronized (object) {
            // An id with no entry in the map throws NullPointerException.
            this.imageAssets.get(id).setBitmap(bitmap);
            return bitmap;
        }
    }
}
