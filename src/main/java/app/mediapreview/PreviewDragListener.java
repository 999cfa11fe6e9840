/*
 * Drag policy for the draggable preview layout: dragging follows whatever the layout reports, and
 * the listener never asks to intercept touches.
 */
package app.mediapreview;

import com.kwai.widget.customer.mediapreview.PreviewMediaFragment;
import com.kwai.widget.customer.mediapreview.widget.KwaiDraggedConstraintLayout;

public class PreviewDragListener implements KwaiDraggedConstraintLayout.OnDragListener {
    public final PreviewMediaFragment fragment;

    public PreviewDragListener(PreviewMediaFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean canDrag(boolean layoutAllows) {
        // Passes the value through: true from the layout allows the drag, and false blocks it.
        return layoutAllows;
    }

    @Override
    public boolean shouldIntercept(boolean z) {
        // Returns false for every input, including true.
        return false;
    }
}
