package typeface;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;

import assets.TypefaceDelegate;

import keys.Key;

import java.util.HashMap;
import java.util.Map;

public class TypefaceCache {
    public TypefaceDelegate delegate;
    public final AssetManager assets;
    public final Map<Key<String>, Typeface> typefaceCache = new HashMap();
    public final Map<String, Typeface> typefaceByName = new HashMap();
    /**
     * One key instance per cache, reused for lookups into typefaceCache.
     */
    public final Key<String> fileKey = new Key();
    public String fileExtension = ".ttf";

    public TypefaceCache(Drawable.Callback callback, TypefaceDelegate typefaceDelegate) {
        // Assets come only from a View callback; any other callback, including null, leaves assets
        // null.
        if (callback instanceof View) {
            Context context = ((View)callback).getContext();
            this.assets = context.getAssets();
        } else {
            this.assets = null;
        }
    }
}
