// Stands in for the sliding row widget's list helper (see slidelayout.SlidingLayout), which no
// registry serves: it keeps at most one row of a list open, closing the others when one starts
// to slide.
package manager;

import java.util.ArrayList;
import java.util.List;

import slidelayout.SlidingLayout;

public class SlideManager {

    private final List<SlidingLayout> layouts = new ArrayList<>();

    public void register(SlidingLayout layout) {
        if (!layouts.contains(layout)) {
            layouts.add(layout);
        }
    }

    public void unregister(SlidingLayout layout) {
        layouts.remove(layout);
    }

    /** A row started to slide: every other open row slides back. */
    public void onItemSlide(SlidingLayout sliding) {
        for (SlidingLayout layout : layouts) {
            if (layout != sliding && layout.getScrollX() != 0) {
                layout.reset(true);
            }
        }
    }
}
