/*
 * Holds what one preview session needs: the items, current index, options, bounds and host. Only
 * the list and the index are initialised, to an empty list and 0; the other fields start null, and
 * release does nothing.
 */
package app.mediapreview;

import android.graphics.Rect;

import app.options.PreviewOptions;
import app.previewmodel.PreviewItem;
import app.ui.Releasable;

import java.util.ArrayList;
import java.util.List;

public class PreviewTransitionState implements Releasable {
    public int currentIndex;
    public List<PreviewItem> items;
    public PreviewOptions options;
    public Rect bounds;
    public PreviewHost host;

    public PreviewTransitionState() {
        List<PreviewItem> list = new ArrayList();
        this.items = list;
        this.currentIndex = 0;
    }


    @Override
    public void release() {

    }
}
