/*
 * Holds font lookup state for animation text. It keeps an AssetManager taken from the callback's
 * View, a FontAssetDelegate, Typeface maps keyed by a string pair and by name, a single pair
 * instance and a default file extension.
 */
package typeface;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.airbnb.lottie.FontAssetDelegate;

import com.airbnb.lottie.model.MutablePair;

import java.util.HashMap;
import java.util.Map;

public class TypefaceCache {
    public FontAssetDelegate delegate;
    public final AssetManager assets;
    /**
     * Both maps start empty, and nothing in this class fills them.
     */
    public final Map<MutablePair<String>, Typeface> typefaceCache = new HashMap();
    public final Map<String, Typeface> typefaceByName = new HashMap();
    public final MutablePair<String> fileKey = new MutablePair();
    /**
     * Defaults to ".ttf", the extension used when none is chosen.
     */
    public String fileExtension = ".ttf";

    public TypefaceCache(Drawable.Callback callback, FontAssetDelegate typefaceDelegate) {
        // Any callback that is not a View leaves assets null, so asset-based lookups have no
        // AssetManager to use.
        if (callback instanceof View) {
            Context context = ((View)callback).getContext();
            this.assets = context.getAssets();
        } else {
            this.assets = null;
        }
        this.delegate = typefaceDelegate;
    }
}
