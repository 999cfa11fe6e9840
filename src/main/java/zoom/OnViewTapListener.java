package zoom;

import android.view.View;

/** Told of a single tap on a zoomable view, at (x, y) in the view. */
public interface OnViewTapListener {
    void onTap(View view, float x, float y);
}
