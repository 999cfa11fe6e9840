/*
 * Holds the RecyclerView whose layout manager load-more checks read, plus flags choosing adapter
 * count and layout position; this constructor sets both flags false.
 */
package app.pagelist;

import androidx.recyclerview.widget.RecyclerView;

public class LoadMoreHelper {
    public final RecyclerView recyclerView;
    public final boolean useViewPosition;
    public final boolean useTotalCount;

    public LoadMoreHelper(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        useTotalCount = false;
        useViewPosition = false;
    }
}
