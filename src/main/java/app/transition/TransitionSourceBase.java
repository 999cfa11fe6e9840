package app.transition;

import android.graphics.Rect;
import android.view.View;

/**
 * A view the page was opened from, as the target its drag-to-dismiss flies back into. The outer
 * rect bounds where it shows, offset shifts its screen location, and a null content rect makes
 * the dismiss use the simple (whole-view) animation.
 */
public class TransitionSourceBase extends ViewTransitionTarget {
    public final Rect outerRect;
    public final int[] offset;
    public final Rect contentRect;

    public TransitionSourceBase(View view, Rect outerRect, int[] offset, Rect contentRect) {
        super(view);
        this.outerRect = outerRect;
        this.offset = offset;
        this.contentRect = contentRect;
    }

    public boolean isSnapshotEnabled() {
        return snapshotEnabled;
    }

    @Override
    public Rect getOuterRect() {
        return outerRect;
    }

    @Override
    public int[] getOffset() {
        return offset;
    }

    @Override
    public Rect getContentRect() {
        return contentRect;
    }
}
