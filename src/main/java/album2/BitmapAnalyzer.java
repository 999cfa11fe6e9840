package album2;

import android.graphics.Bitmap;
import android.view.View;

import app.media.AlbumItem;

/**
 * Turns bitmaps into an Integer and prepares views for album items.
 */
public interface BitmapAnalyzer {
    void release();

    boolean isReady();

    mh2.t_2<Integer> analyzeBitmap(Bitmap bitmap);

    mh2.t_2<zh2.m0_2<Boolean, View>> prepareItemView(AlbumItem item);
}
