/*
 * Loads a Bitmap off the main thread and passes it to a callback on the main thread.
 * doInBackground ignores its params and reads the source field set in the constructor. A source
 * with a URI scheme is read as a URL stream. Any other source is treated as a drawable name, and
 * its id is looked up once and memoized in a BitmapResourceCache. That cache is created in the
 * constructor, so it only holds ids looked up by this task instance. A failed load gives the
 * callback a null bitmap.
 */
package app.bitmap;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Locale;
import java.util.Objects;

public class BitmapLoadTask extends AsyncTask<String, Void, Bitmap> {
    public final Context context;
    public final String source;
    public final BitmapResourceCache cache;
    public final BitmapCallback callback;

    @Override
    public void onPostExecute(Bitmap bitmap) {
        // A cancelled task never reaches the callback.
        if (!isCancelled()) {
            callback.onBitmapLoaded(bitmap);
        }
    }

    public BitmapLoadTask(String resource, Context context, BitmapCallback listener) {
        source = resource;
        this.context = context;
        cache = new BitmapResourceCache();
        callback = listener;
    }

    @Override
    public Bitmap doInBackground(String... params) {
        int resourceId = 0;
        boolean hasScheme;
        try {
            Uri uri = Uri.parse(source);
            // A null source makes Uri.parse throw, which is caught here, so null takes the
            // drawable branch.
            hasScheme = uri != null && uri.getScheme() != null;
        } catch (Exception e) {
            hasScheme = false;
        }
        Bitmap bitmap;
        if (hasScheme) {
            // Any scheme goes through java.net.URL. A protocol URL cannot handle throws
            // MalformedURLException, an IOException, so the bitmap is null.
            try (InputStream in = new URL(source).openStream()) {
                bitmap = BitmapFactory.decodeStream(in);
            } catch (IOException e) {
                e.printStackTrace();
                bitmap = null;
            }
        } else {
            // Otherwise the source names a drawable resource
            Resources resources = context.getResources();
            Objects.requireNonNull(cache);
            if (source != null && !source.isEmpty()) {
                // Names are lower-cased in the root locale and dashes become underscores, e.g.
                // "Ic-Logo" becomes "ic_logo".
                String validName = source.toLowerCase(Locale.ROOT).replace("-", "_");
                // Misses are cached too, as id 0, so an unknown name is not looked up again.
                if (cache.idCache.containsKey(validName)) {
                    resourceId = cache.idCache.get(validName);
                } else {
                    resourceId = context.getResources().getIdentifier(validName, "drawable", context.getPackageName());
                    cache.idCache.put(validName, resourceId);
                }
            }
            // resourceId is still 0 when the source is null, empty or not found as a drawable.
            bitmap = BitmapFactory.decodeResource(resources, resourceId);
        }
        return bitmap;
    }
}
