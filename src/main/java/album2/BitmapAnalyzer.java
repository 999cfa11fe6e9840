/*
 * Declares an analyzer that can be released and checked for readiness, and that turns a bitmap
 * into an integer stream and an album item into a flag-and-view stream.
 */
package album2;

import android.graphics.Bitmap;
import android.view.View;

import app.media.AlbumItem;

public interface BitmapAnalyzer {
    void release();

    boolean isReady();

    io.reactivex.Observable<Integer> analyzeBitmap(Bitmap bitmap);

    io.reactivex.Observable<kotlin.Pair<Boolean, View>> prepareItemView(AlbumItem item);
}
