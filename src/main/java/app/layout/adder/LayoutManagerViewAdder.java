/*
 * Base for adders that insert children through a RecyclerView layout manager; subclasses get it
 * from getLayoutManager and choose the insert call and the position.
 */
package app.layout.adder;

import androidx.recyclerview.widget.RecyclerView;

public abstract class LayoutManagerViewAdder implements ViewAdder {
    public RecyclerView.LayoutManager layoutManager;

    public RecyclerView.LayoutManager getLayoutManager() {
        return layoutManager;
    }

    public LayoutManagerViewAdder(RecyclerView.LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }
}
